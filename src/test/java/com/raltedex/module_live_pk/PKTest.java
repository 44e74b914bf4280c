package com.raltedex.module_live_pk;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raltedex.live.R;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.im.utils.IMBusiness;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_common.utils.AppSDKManager;
import com.raltedex.module_live.activity.RoomCreatorVideoActivity;
import com.raltedex.module_live.common.LiveInfo;
import com.raltedex.module_live_pk.appview.PKPlayVideoView;
import com.raltedex.testing.StandInServerRule;
import com.sd.lib.http.RequestManager;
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

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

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
    /**
     * The C2C messages the other creator's device got.
     */
    private final List<JsonObject> mOtherDevice = new ArrayList<>();
    private final List<ActivityController<?>> mPages = new ArrayList<>();

    @Before
    public void setUp()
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
        AppSDKManager.INSTANCE.init(ApplicationProvider.getApplicationContext());

        mCreator = server.getStore().addUser("主播小美");
        mOther = server.getStore().addUser("主播小强");
        TIMManager.getInstance().setOtherDeviceListener(mOther.user_id, msgs ->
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
        TIMManager.getInstance().setOtherDeviceListener(mOther.user_id, null);
        IMBusiness.logout();
        // the pages' last requests end before the server stops (cut off, they fail into a later test's output)
        StandInServerRule.idleUntil(PKTest::noRequestRunning);
    }

    private static boolean noRequestRunning()
    {
        try
        {
            final Field field = RequestManager.class.getDeclaredField("tasks");
            field.setAccessible(true);
            final List<?> tasks = (List<?>) field.get(null);
            synchronized (tasks)
            {
                return tasks.isEmpty();
            }
        } catch (ReflectiveOperationException e)
        {
            throw new AssertionError(e);
        }
    }

    /**
     * K1: the plugin panel's 连麦PK, a chosen creator invited (IM 91 with the room and the time); it
     * accepts (lianmai_pk_start, IM 92): the PK shows with the other creator's stream, the connecting
     * dialog goes.
     */
    @Test
    public void inviteChosenCreatorWhoAccepts()
    {
        openRoomAs(mOther);
        final RoomCreatorVideoActivity activity = startLive();
        final int myRoom = LiveInfo.get(activity).getRoomId();

        clickPlugin(activity, "连麦PK");
        // the PK dialog follows the plugin status reply (another dialog may show before it)
        StandInServerRule.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.iv_invite_user) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_invite_user).performClick();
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
        sendFromOther("{\"type\":92}");

        final View pk = activity.findViewById(R.id.fl_container_room_pk);
        StandInServerRule.idleUntil(() -> findText(pk, "对战时间") != null);
        assertFalse(connecting.isShowing());
        assertNotNull(findText(pk, "主播小强"));
        assertTrue(((ViewGroup) pk.findViewById(R.id.fl_container_pk_other)).getChildAt(0) instanceof PKPlayVideoView);
    }

    // ---------- helpers ----------

    private void login(Store.User user)
    {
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
        StandInServerRule.idleUntil(() -> LiveInfo.get(activity).getRoomInfo() != null);
        return activity;
    }

    private static void clickPlugin(RoomCreatorVideoActivity activity, String name)
    {
        activity.findViewById(R.id.menu_plugin).performClick();
        final View panel = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        StandInServerRule.idleUntil(() -> findText(panel, name) != null);
        final Dialog last = ShadowDialog.getLatestDialog();
        click(findText(panel, name));
        StandInServerRule.idleUntil(() -> ShadowDialog.getLatestDialog() != last);
    }

    /**
     * A C2C message from the other creator's device to this device's creator.
     */
    private void sendFromOther(String json)
    {
        final JsonObject msg = JsonParser.parseString(json).getAsJsonObject();
        msg.add("sender", JsonParser.parseString(FJson.objectToJson(mOther)));
        TIMManager.getInstance().otherDeviceSendC2CMsg(mOther.user_id, mCreator.user_id, msg.toString().getBytes(StandardCharsets.UTF_8));
        shadowOf(Looper.getMainLooper()).idle();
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
        server.login(mCreator);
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
