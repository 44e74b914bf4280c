package com.raltedex.module_live.room;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.raltedex.live.R;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.im.utils.IMBusiness;
import com.raltedex.live.module_model.common.JoinRoomModel;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_live.activity.RoomViewerActivity;
import com.raltedex.module_live.common.LiveInfo;
import com.raltedex.stream_impl.umeng_share.ShareStreamInfoImpl;
import com.raltedex.testing.StandInServerRule;
import com.sd.lib.http.impl.PostRequest;
import com.sd.lib.im.FIMManager;
import com.sd.lib.im.msg.FIMMsgData;
import com.sd.lib.span.FViewSpan;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.utils.encrypt.FMD5Util;
import com.sd.lib.utils.json.FJson;
import com.tencent.imsdk.TIMManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The room feature tests' steps: a creator's room opened through the API, the app logged in as a
 * user and joined to the room as a viewer, requests as the logged-in user, another member's IM.
 * The shop, fans and viewer tests take the same steps.
 */
public final class RoomFeatureTesting
{
    private final StandInServerRule mServer;
    private final List<ActivityController<RoomViewerActivity>> mRoomActivities = new ArrayList<>();

    public RoomFeatureTesting(StandInServerRule server)
    {
        mServer = server;
        FStreamManager.getInstance().registerDefaultStream(ShareStreamInfoImpl.class);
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

    /**
     * The creator's app opens a live room (video/add_video, video_cstatus 1).
     */
    public int openRoom(Store.User creator)
    {
        loginApp(creator);
        final int roomId = post("video", "add_video", "title", "直播").get("room_id").getAsInt();
        post("video", "video_cstatus", "room_id", roomId, "status", 1);
        return roomId;
    }

    /**
     * The app logged in as the user (stored user, session, IM).
     */
    public void loginApp(Store.User user)
    {
        UserModelDao.insertOrUpdate(FJson.jsonToObject(FJson.objectToJson(user), UserModel.class));
        mServer.login(user);
        IMBusiness.login();
        StandInServerRule.idleUntil(() -> TIMManager.getInstance().getLoginStatus() == 1
                && user.user_id.equals(TIMManager.getInstance().getLoginUser()));
    }

    /**
     * Joins the room by id as the app does (AppRuntimeWorker.joinRoom); the room page closes at
     * logout.
     */
    public RoomViewerActivity joinRoom(int roomId)
    {
        final Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        final JoinRoomModel model = new JoinRoomModel();
        model.roomId = roomId;
        AppRuntimeWorker.joinRoom(model, home);
        final ActivityController<RoomViewerActivity> controller = Robolectric.buildActivity(RoomViewerActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        mRoomActivities.add(controller);
        return controller.get();
    }

    /**
     * Joins the room and waits for its info and video.
     */
    View enterRoom(int roomId)
    {
        final Activity room = joinRoom(roomId);
        final View page = room.findViewById(R.id.view_room_scroll);
        StandInServerRule.idleUntil(() -> LiveInfo.get(room).getRoomInfo() != null
                && page.findViewById(R.id.fl_container_image).getVisibility() == View.GONE);
        return page;
    }

    /**
     * A request of the logged-in user; its reply must be ok.
     */
    public JsonObject post(String ctl, String act, Object... params)
    {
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
        assertEquals(reply.get(0).toString(), 1, reply.get(0).get("status").getAsInt());
        return reply.get(0);
    }

    /**
     * A message to the group from another member's device (that user's IM login), then this
     * device's user again.
     */
    public void sendToGroupAs(Store.User sender, String groupId, Supplier<FIMMsgData> message)
    {
        final String me = TIMManager.getInstance().getLoginUser();
        // a message names as its sender the sending device's stored user
        final UserModel stored = UserModelDao.query();
        UserModelDao.insertOrUpdate(FJson.jsonToObject(FJson.objectToJson(sender), UserModel.class));
        final FIMMsgData data = message.get();
        UserModelDao.insertOrUpdate(stored);
        TIMManager.getInstance().login(sender.user_id, "sig", null);
        StandInServerRule.idleUntil(() -> sender.user_id.equals(TIMManager.getInstance().getLoginUser()));
        FIMManager.getInstance().sendMsgGroup(groupId, data, null);
        TIMManager.getInstance().logout(null);
        TIMManager.getInstance().login(me, "sig", null);
        StandInServerRule.idleUntil(() -> me.equals(TIMManager.getInstance().getLoginUser()));
    }

    /**
     * Another user's device enters the room (video/get_video2 as that user).
     */
    void joinAs(Store.User user, int roomId)
    {
        mServer.login(user);
        post("video", "get_video2", "room_id", roomId, "is_vod", 0,
                "sign", FMD5Util.MD5(AppRuntimeWorker.getSdkappid() + user.user_id + roomId));
        mServer.login(mServer.getStore().getUser(UserModelDao.getUserId()));
    }

    /**
     * The room's chat list, each item's text as its holder shows it.
     */
    public static List<TextView> chatLines(View page)
    {
        final RecyclerView list = page.findViewById(R.id.lv_content);
        final RecyclerView.Adapter adapter = list.getAdapter();
        final List<TextView> lines = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++)
        {
            final RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            lines.add(holder.itemView.findViewById(R.id.tv_content));
        }
        return lines;
    }

    /**
     * The texts of the room's chat list as a user reads them (the sender's tags are images).
     */
    public static List<String> chatTexts(View page)
    {
        final List<String> texts = new ArrayList<>();
        for (TextView line : chatLines(page))
        {
            final SpannableStringBuilder text = new SpannableStringBuilder(line.getText());
            for (ReplacementSpan image : text.getSpans(0, text.length(), ReplacementSpan.class))
            {
                text.delete(text.getSpanStart(image), text.getSpanEnd(image));
            }
            texts.add(text.toString());
        }
        return texts;
    }

    /**
     * Whether the sender's tags before the name in a chat line draw the colour.
     */
    public static boolean tagsDraw(TextView line, int colour)
    {
        final Spanned text = (Spanned) line.getText();
        for (FViewSpan span : text.getSpans(0, text.length(), FViewSpan.class))
        {
            final Bitmap tags = ((BitmapDrawable) span.getDrawable()).getBitmap();
            for (int x = 0; x < tags.getWidth(); x++)
            {
                for (int y = 0; y < tags.getHeight(); y++)
                {
                    if (tags.getPixel(x, y) == colour)
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    static String textOf(View root, int id)
    {
        final View view = root.findViewById(id);
        return view instanceof TextView ? String.valueOf(((TextView) view).getText()) : null;
    }

    /**
     * Clicks the shown view with the text (or the item that holds it).
     */
    public static boolean clickText(View root, String text)
    {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown())
        {
            View item = root;
            while (!item.hasOnClickListeners())
            {
                item = (View) item.getParent();
            }
            item.performClick();
            return true;
        }
        if (root instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
            {
                if (clickText(((ViewGroup) root).getChildAt(i), text))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Leaves: the room page closes (its controls stop listening), the IM logs out.
     */
    public void logout()
    {
        for (ActivityController<RoomViewerActivity> controller : mRoomActivities)
        {
            controller.pause().stop().destroy();
        }
        IMBusiness.logout();
    }

    /**
     * A minimal SVGA 1.x file: a zip holding movie.spec (size, fps, frames; no images).
     */
    static byte[] svga() throws IOException
    {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out))
        {
            zip.putNextEntry(new ZipEntry("movie.spec"));
            zip.write("{\"ver\":\"1.1.0\",\"movie\":{\"viewBox\":{\"width\":100,\"height\":100},\"fps\":20,\"frames\":20},\"images\":{},\"sprites\":[]}"
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
