package com.raltedex.module_live_pk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raltedex.live.R;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.im.utils.IMBusiness;
import com.raltedex.live.module.livesdk.push.IPushSDK;
import com.raltedex.live.module.livesdk.tencent.push.TCPushSDK;
import com.raltedex.live.module_model.common.JoinRoomModel;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_common.utils.AppSDKManager;
import com.raltedex.module_live.activity.RoomCreatorVideoActivity;
import com.raltedex.module_live.activity.RoomViewerActivity;
import com.raltedex.module_live.common.LiveInfo;
import com.raltedex.module_live_pk.appview.PKPlayVideoView;
import com.raltedex.module_live_pk.dialog.PreparePKDialog;
import com.raltedex.module_live_pk.dialog.ReceivePKDialog;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;
import com.sd.lib.http.impl.PostRequest;
import com.sd.lib.utils.json.FJson;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * PK between two creators: this device's creator live in the app, the other creator's app played by
 * the server API and that user's other device in the IM stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PKTest
{
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    private Store.User mCreator;
    private Store.User mOther;
    private Store.User mViewer;
    /**
     * This device's user, and the other device's.
     */
    private Store.User mMe;
    private Store.User mDevice;
    /**
     * The C2C messages the other creator's device got.
     */
    private final List<JsonObject> mOtherDevice = new ArrayList<>();
    private final List<ActivityController<?>> mPages = new ArrayList<>();

    @Before
    public void setUp()
    {
        requestInit();
        AppSDKManager.INSTANCE.init(ApplicationProvider.getApplicationContext());

        mCreator = server.getStore().addUser("主播小美");
        mOther = server.getStore().addUser("主播小强");
        mViewer = server.getStore().addUser("观众小明");
        mViewer.diamonds = 100;
        otherDevice(mOther);
    }

    /**
     * The user's other device, which collects the C2C messages it gets.
     */
    private void otherDevice(Store.User user)
    {
        mDevice = user;
        TIMManager.getInstance().setOtherDeviceListener(user.user_id, msgs ->
        {
            for (TIMMessage msg : msgs)
            {
                mOtherDevice.add(JsonParser.parseString(new String(((TIMCustomElem) msg.getElement(0)).getData(),
                        StandardCharsets.UTF_8)).getAsJsonObject());
            }
            return false;
        });
    }

    @After
    public void tearDown()
    {
        for (ActivityController<?> page : mPages)
        {
            if (!page.get().isDestroyed())
            {
                page.pause().stop().destroy();
            }
        }
        TIMManager.getInstance().setOtherDeviceListener(mDevice.user_id, null);
        IMBusiness.logout();
    }

    /**
     * The plugin panel's 连麦PK, a chosen creator invited (IM 91 with the room and the time); it
     * accepts (lianmai_pk_start, IM 92): the PK shows with the other creator's stream, the connecting
     * dialog goes.
     */
    @Test
    public void inviteChosenCreatorWhoAccepts()
    {
        openRoomAs(mOther);
        final RoomCreatorVideoActivity activity = startLive();
        final int myRoom = LiveInfo.get(activity).getRoomId();

        openPreparePK(activity).findViewById(R.id.iv_invite_user).performClick();
        final View invite = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        StandInServerRule.idleUntil(() -> findText(invite, "主播小强") != null);
        click(findText(invite, "邀请"));

        StandInServerRule.idleUntil(() -> !mOtherDevice.isEmpty());
        assertEquals(91, mOtherDevice.get(0).get("type").getAsInt());
        assertEquals(String.valueOf(myRoom), mOtherDevice.get(0).get("room_id").getAsString());
        assertEquals("5", mOtherDevice.get(0).get("lianmai_time").getAsString());
        final Dialog connecting = ShadowDialog.getLatestDialog();
        assertNotNull(findText(connecting.findViewById(android.R.id.content), "邀请主播"));

        // the other creator's app accepts: the PK starts on the server, then its answer
        post(mOther, "video", "lianmai_pk_start", "room_id", myRoom, "lianmai_time", "5");
        sendFrom(mOther, "{\"type\":92}");

        final View pk = activity.findViewById(R.id.fl_container_room_pk);
        StandInServerRule.idleUntil(() -> findText(pk, "对战时间") != null);
        assertFalse(connecting.isShowing());
        assertNotNull(findText(pk, "主播小强"));
        assertTrue(((ViewGroup) pk.findViewById(R.id.fl_container_pk_other)).getChildAt(0) instanceof PKPlayVideoView);
    }

    /**
     * The invited side of a PK invite: another creator's invite (IM 91) asks to accept; 拒绝 answers IM 93 with
     * the reason; a second invite closes when its sender cancels it (IM 94).
     */
    @Test
    public void receivedInviteRejectedOrCancelled()
    {
        final int otherRoom = openRoomAs(mOther);
        startLive();
        final String invite = "{\"type\":91,\"room_id\":\"" + otherRoom + "\",\"lianmai_time\":\"10\"}";
        sendFrom(mOther, invite);
        StandInServerRule.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ReceivePKDialog);
        final Dialog first = ShadowDialog.getLatestDialog();
        final View content = first.findViewById(android.R.id.content);
        assertNotNull(findText(content, "主播小强 邀请你连麦PK 10分钟"));
        click(findText(content, "拒绝"));
        StandInServerRule.idleUntil(() -> !mOtherDevice.isEmpty());
        assertEquals(93, mOtherDevice.get(0).get("type").getAsInt());
        assertEquals("主播拒绝了你的连麦对战请求", mOtherDevice.get(0).get("msg").getAsString());
        assertFalse(first.isShowing());

        sendFrom(mOther, invite);
        StandInServerRule.idleUntil(() -> ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().isShowing());
        final Dialog second = ShadowDialog.getLatestDialog();
        sendFrom(mOther, "{\"type\":94}");
        StandInServerRule.idleUntil(() -> !second.isShowing());
    }

    /**
     * The inviting side of a PK invite: a random match invites the only free creator; its refusal shows its
     * reason; closing the connecting dialog of the next invite cancels it (IM 94).
     */
    @Test
    public void randomInviteRejectedThenCancelled()
    {
        openRoomAs(mOther);
        final RoomCreatorVideoActivity activity = startLive();
        final Dialog prepare = openPreparePK(activity);
        shadowOf(Looper.getMainLooper()).idle();
        AppTesting.screenshot(prepare.getWindow().getDecorView(), "pk_prepare");
        prepare.findViewById(R.id.iv_invite_random).performClick();
        StandInServerRule.idleUntil(() -> mOtherDevice.size() == 1);
        assertEquals(91, mOtherDevice.get(0).get("type").getAsInt());
        sendFrom(mOther, "{\"type\":93,\"msg\":\"主播正在忙\"}");
        StandInServerRule.idleUntil(() -> findText(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), "主播正在忙") != null);

        prepare.findViewById(R.id.iv_invite_random).performClick();
        StandInServerRule.idleUntil(() -> mOtherDevice.size() == 2);
        click(findText(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), "关闭"));
        StandInServerRule.idleUntil(() -> mOtherDevice.size() == 3);
        assertEquals(94, mOtherDevice.get(2).get("type").getAsInt());
    }

    /**
     * In a PK the creator sees both sides' tickets as gifts come and the PK time count down,
     * then the result with the punishment time; the winner closes the PK.
     */
    @Test
    public void scoresTimerResultAndStop()
    {
        openRoomAs(mOther);
        final RoomCreatorVideoActivity activity = startLive();
        final int myRoom = LiveInfo.get(activity).getRoomId();
        post(mOther, "video", "lianmai_pk_start", "room_id", myRoom, "lianmai_time", "5");
        final ViewGroup pk = activity.findViewById(R.id.fl_container_room_pk);
        StandInServerRule.idleUntil(() -> findText(pk, "对战时间") != null);

        post(mViewer, "deal", "pop_prop", "room_id", myRoom, "prop_id", gift());
        StandInServerRule.idleUntil(() -> findText(pk, "我方 50") != null);
        assertNotNull(findText(pk, "对方 0"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        final String time = String.valueOf(((TextView) pk.findViewById(R.id.tv_pk_time)).getText());
        assertTrue(time, time.matches("04:5\\d"));
        // both sides' videos, the scores, the state and the time on screen
        for (int id : new int[]{R.id.fl_container_pk_my, R.id.fl_container_pk_other, R.id.tv_left_score, R.id.tv_right_score, R.id.tv_pk_state, R.id.tv_pk_time})
        {
            assertTrue(AppTesting.onScreen(pk.findViewById(id)));
        }
        AppTesting.screenshot(activity.getWindow().getDecorView(), "pk");

        // the PK time is up: the next heartbeat brings the result
        synchronized (server.getStore())
        {
            server.getStore().pk.pks.get(myRoom).end_time = System.currentTimeMillis();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        StandInServerRule.idleUntil(() -> findText(pk, "惩罚时间") != null);
        final ImageView mine = pk.findViewById(R.id.iv_pk_result_left);
        assertEquals(R.drawable.pk_ic_result_win, shadowOf(mine.getDrawable()).getCreatedFromResId());
        assertTrue(AppTesting.onScreen(pk.findViewById(R.id.iv_stop_pk)));
        AppTesting.screenshot(activity.getWindow().getDecorView(), "pk_result");

        pk.findViewById(R.id.iv_stop_pk).performClick();
        click(findText(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), "确定"));
        StandInServerRule.idleUntil(() -> pk.getChildCount() == 0);
        synchronized (server.getStore())
        {
            assertTrue(server.getStore().pk.pks.isEmpty());
        }
    }

    /**
     * A PK as a viewer sees it: entering a room in PK shows it (room info) with the other creator; the scores
     * follow the gifts.
     */
    @Test
    public void viewerSeesPKAndScores()
    {
        final int room = openRoomAs(mCreator);
        openRoomAs(mOther);
        post(mOther, "video", "lianmai_pk_start", "room_id", room, "lianmai_time", "5");
        login(mViewer);
        final ViewGroup pk = enterRoom(room).findViewById(R.id.fl_container_room_pk);
        StandInServerRule.idleUntil(() -> findText(pk, "对战时间") != null);
        assertNotNull(findText(pk, "主播小强"));

        post(mViewer, "deal", "pop_prop", "room_id", room, "prop_id", gift());
        StandInServerRule.idleUntil(() -> findText(pk, "我方 50") != null);
        AppTesting.screenshot(pk.getRootView(), "pk_viewer");
    }

    /**
     * The viewer's link mic: the bottom menu's link mic applies (IM 13) after the server's check; the
     * creator accepts (IM 14): the viewer pushes its camera in the small window; 挂断 ends it.
     */
    @Test
    public void viewerAppliesLinkMicAndHangsUp()
    {
        final int room = openRoomAs(mOther);
        login(mViewer);
        final View page = enterRoom(room);
        final View menu = page.findViewById(R.id.menu_apply_link_mic);
        StandInServerRule.idleUntil(menu::isShown);
        menu.performClick();
        click(findText(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), "确定"));
        StandInServerRule.idleUntil(() -> mOtherDevice.size() == 1);
        assertEquals(13, mOtherDevice.get(0).get("type").getAsInt());

        // the creator's app accepts
        final String push = post(mOther, "video", "start_lianmai", "room_id", room, "to_user_id", mViewer.user_id)
                .get("push_rtmp2").getAsString();
        sendFrom(mOther, "{\"type\":14,\"push_rtmp2\":\"" + push + "\"}");
        final ViewGroup linkMic = page.findViewById(R.id.fl_container_room_link_mic);
        StandInServerRule.idleUntil(() -> findText(linkMic, "观众小明") != null);
        assertTrue(TCPushSDK.getInstance().getPushState() != IPushSDK.PushState.Idle);

        click(findText(linkMic, "挂断"));
        StandInServerRule.idleUntil(() -> mOtherDevice.size() == 2);
        assertEquals(16, mOtherDevice.get(1).get("type").getAsInt());
        assertEquals(0, linkMic.getChildCount());
        StandInServerRule.idleUntil(() -> linkMics().isEmpty());
    }

    /**
     * The creator's link mic: a viewer's apply asks to accept; accepting starts the link mic on the server
     * (IM 14 with the viewer's push url) and plays the viewer; the viewer's stop removes it; a
     * second apply refused answers IM 15.
     */
    @Test
    public void creatorAcceptsLinkMicThenRejects()
    {
        otherDevice(mViewer);
        final RoomCreatorVideoActivity activity = startLive();
        final int myRoom = LiveInfo.get(activity).getRoomId();
        post(mViewer, "video", "check_lianmai", "room_id", myRoom);
        sendFrom(mViewer, "{\"type\":13}");
        click(waitText("观众小明申请与你连麦", "接受"));
        StandInServerRule.idleUntil(() -> mOtherDevice.size() == 1);
        assertEquals(14, mOtherDevice.get(0).get("type").getAsInt());
        assertTrue(mOtherDevice.get(0).get("push_rtmp2").getAsString().startsWith("rtmp://"));
        assertEquals(mViewer.user_id, linkMics().get(myRoom));
        final ViewGroup linkMic = activity.findViewById(R.id.fl_container_room_link_mic);
        assertNotNull(findText(linkMic, "观众小明"));

        post(mViewer, "video", "stop_lianmai", "room_id", myRoom, "to_user_id", mViewer.user_id);
        sendFrom(mViewer, "{\"type\":16}");
        StandInServerRule.idleUntil(() -> linkMic.getChildCount() == 0);

        final Dialog accepted = ShadowDialog.getLatestDialog();
        sendFrom(mViewer, "{\"type\":13}");
        StandInServerRule.idleUntil(() -> ShadowDialog.getLatestDialog() != accepted);
        click(waitText("观众小明申请与你连麦", "拒绝"));
        StandInServerRule.idleUntil(() -> mOtherDevice.size() == 2);
        assertEquals(15, mOtherDevice.get(1).get("type").getAsInt());
    }

    // ---------- helpers ----------

    private static void requestInit()
    {
        final boolean[] init = new boolean[1];
        CommonInterface.requestInit(new AppRequestCallback<InitActModel>()
        {
            @Override
            public void onSuccess()
            {
                init[0] = true;
            }
        });
        StandInServerRule.idleUntil(() -> init[0]);
    }

    private Map<Integer, String> linkMics()
    {
        synchronized (server.getStore())
        {
            return new HashMap<>(server.getStore().pk.linkMics);
        }
    }

    private void login(Store.User user)
    {
        mMe = user;
        UserModelDao.insertOrUpdate(FJson.jsonToObject(FJson.objectToJson(user), UserModel.class));
        server.login(user);
        IMBusiness.login();
        StandInServerRule.idleUntil(() -> TIMManager.getInstance().getLoginStatus() == 1
                && user.user_id.equals(TIMManager.getInstance().getLoginUser()));
    }

    /**
     * The user's app opens a live room through the API.
     */
    private int openRoomAs(Store.User user)
    {
        final int roomId = post(user, "video", "add_video", "title", "直播").get("room_id").getAsInt();
        post(user, "video", "video_cstatus", "room_id", roomId, "status", 1);
        return roomId;
    }

    /**
     * This device's creator (logged in) starts a live from the create form.
     */
    private RoomCreatorVideoActivity startLive()
    {
        login(mCreator);
        final ActivityController<RoomCreatorVideoActivity> controller = Robolectric.buildActivity(RoomCreatorVideoActivity.class).setup();
        mPages.add(controller);
        final RoomCreatorVideoActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.et_content_topic)).setText("PK");
        activity.findViewById(R.id.tv_start).performClick();
        click(findText(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), "继续"));
        // live (push begun), and a heartbeat sent before is answered (a late is_lianmai_pk 0 would end a PK)
        StandInServerRule.idleUntil(() -> LiveInfo.get(activity).getRoomInfo() != null && isLive(LiveInfo.get(activity).getRoomId()));
        StandInServerRule.idleUntilNoRequest();
        return activity;
    }

    private boolean isLive(int roomId)
    {
        synchronized (server.getStore())
        {
            final Store.Room room = server.getStore().rooms.get(roomId);
            return room != null && room.live_in == 1;
        }
    }

    /**
     * Waits for a dialog that shows the text, then gives its view with the other text.
     */
    private static TextView waitText(String text, String other)
    {
        StandInServerRule.idleUntil(() -> findText(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), text) != null);
        return findText(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), other);
    }

    /**
     * The plugin panel's 连麦PK: its state asked, the prepare dialog shows.
     */
    private static Dialog openPreparePK(RoomCreatorVideoActivity activity)
    {
        activity.findViewById(R.id.menu_plugin).performClick();
        final View panel = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        StandInServerRule.idleUntil(() -> findText(panel, "连麦PK") != null);
        click(findText(panel, "连麦PK"));
        StandInServerRule.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PreparePKDialog);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * A C2C message from the user's other device to this device's user (the app handles it on its
     * background thread).
     */
    private void sendFrom(Store.User user, String json)
    {
        final JsonObject msg = JsonParser.parseString(json).getAsJsonObject();
        msg.add("sender", JsonParser.parseString(FJson.objectToJson(user)));
        TIMManager.getInstance().otherDeviceSendC2CMsg(user.user_id, mMe.user_id, msg.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Enters the room as a viewer (AppRuntimeWorker.joinRoom) once its info and video are in.
     */
    private View enterRoom(int roomId)
    {
        final Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        final JoinRoomModel model = new JoinRoomModel();
        model.roomId = roomId;
        AppRuntimeWorker.joinRoom(model, home);
        final ActivityController<RoomViewerActivity> controller = Robolectric.buildActivity(RoomViewerActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        mPages.add(controller);
        final View page = controller.get().findViewById(R.id.view_room_scroll);
        StandInServerRule.idleUntil(() -> LiveInfo.get(controller.get()).getRoomInfo() != null
                && page.findViewById(R.id.fl_container_image).getVisibility() == View.GONE);
        return page;
    }

    private String gift()
    {
        synchronized (server.getStore())
        {
            return server.getStore().addGift("火箭", 50, 50).id;
        }
    }

    /**
     * A request as the user through the app's http layer (then this device's session again); its
     * reply must be ok.
     */
    private JsonObject post(Store.User user, String ctl, String act, Object... params)
    {
        server.login(user);
        final PostRequest request = new PostRequest();
        request.getParams().put("ctl", ctl).put("act", act);
        for (int i = 0; i < params.length; i += 2)
        {
            request.getParams().put((String) params[i], params[i + 1]);
        }
        final List<JsonObject> reply = new ArrayList<>();
        request.execute(new AppRequestCallback<JsonObject>()
        {
            @Override
            public void onSuccess()
            {
                reply.add(getActModel());
            }
        });
        StandInServerRule.idleUntil(() -> !reply.isEmpty());
        if (mMe != null)
        {
            server.login(mMe);
        }
        assertEquals(reply.get(0).toString(), 1, reply.get(0).get("status").getAsInt());
        return reply.get(0);
    }

    private static void click(View view)
    {
        while (!view.hasOnClickListeners())
        {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView findText(View view, String text)
    {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText()))
        {
            return (TextView) view;
        }
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                final TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }
}
