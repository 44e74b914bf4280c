package com.raltedex.live.module.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.ViewPager;

import com.raltedex.live.activity.LiveChatC2CActivity;
import com.raltedex.live.dialog.LiveChatC2CDialog;
import com.raltedex.live.dialog.LivePrivateChatDialog;
import com.raltedex.live.module.chat.activity.PrivateChatActivity;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateText;
import com.raltedex.live.module.msg.business.AppMsgBusiness;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.msg.activity.MsgHelperActivity;
import com.raltedex.live.module.msg.activity.MsgUserMessageActivity;
import com.raltedex.module_small_video.activity.SMVVideoPlayActivity;
import com.raltedex.module_main.activity.LiveMainActivity;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;
import com.google.gson.JsonObject;
import com.sd.lib.http.impl.PostRequest;
import com.sd.lib.im.FIMManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message centre lists its entries (system, likes, fans, comments, trades) with their unread counts and the private
 * conversations with their last message and unread count; a conversation opens its chat, the
 * system entry its messages (which reads them), and a long press deletes a conversation.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveChatC2CActivityTest
{
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Before
    public void setUp() throws Exception
    {
        // the message data is a process-wide singleton: a request that an earlier test left
        // unanswered (its reply dropped with that test's looper) would keep it from asking again
        final Field instance = AppMsgBusiness.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        ChatTestSupport.requestInit();
    }

    @Test
    public void conversationsAndSystemMessages()
    {
        final Store.User me = ChatTestSupport.addUser(server, "小明");
        final Store.User peer = ChatTestSupport.addUser(server, "小红");
        synchronized (server.getStore())
        {
            server.getStore().addSystemMessage(me.user_id, "欢迎来到直播");
            server.getStore().addSystemMessage(peer.user_id, "不是给你的");
        }
        ChatTestSupport.loginApp(server, peer);
        final CustomMsgPrivateText hello = new CustomMsgPrivateText();
        hello.setText("你好");
        FIMManager.getInstance().sendMsgC2C(me.user_id, hello, null);
        ChatTestSupport.loginApp(server, me);

        final ActivityController<LiveChatC2CActivity> controller = Robolectric.buildActivity(LiveChatC2CActivity.class).setup();
        final Activity activity = controller.get();
        final RecyclerView menu = activity.findViewById(R.id.rv_menu);
        final RecyclerView conversations = activity.findViewById(R.id.rv_conversation);
        // the system entry, then the likes, fans, comments and trades
        StandInServerRule.idleUntil(() -> textOf(layout(conversations), R.id.tv_nick_name).equals("小红") && layout(menu).getChildCount() == 5);
        assertEquals("你好", textOf(conversations, R.id.tv_content));
        assertEquals("1", textOf(conversations, R.id.view_unread));
        assertEquals("系统消息", textOf(menu, R.id.tv_name));
        assertEquals("1", textOf(menu, R.id.view_unread));
        AppTesting.screenshot(activity.getWindow().getDecorView(), "msg_centre");
        // every entry shows whole, the fifth (交易) too
        assertEquals("交易", ((TextView) menu.getChildAt(4).findViewById(R.id.tv_name)).getText().toString());
        AppTesting.assertOnScreen(menu.getChildAt(4));

        conversations.getChildAt(0).performClick();
        final Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivateChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(peer.user_id, chat.getStringExtra(PrivateChatActivity.EXTRA_USER_ID));

        // the system messages are the user's own, and opening them reads them
        menu.getChildAt(0).performClick();
        final Intent helper = shadowOf(activity).getNextStartedActivity();
        assertEquals(MsgHelperActivity.class.getName(), helper.getComponent().getClassName());
        final Activity helperActivity = Robolectric.buildActivity(MsgHelperActivity.class, helper).setup().get();
        final RecyclerView messages = helperActivity.findViewById(R.id.view_recycler);
        StandInServerRule.idleUntil(() -> layout(messages).getChildCount() == 1);
        assertEquals("欢迎来到直播", textOf(messages, R.id.tv_msg_helper_content));
        AppTesting.screenshot(helperActivity.getWindow().getDecorView(), "msg_system");
        // the read request answered, and no older message-home request left to swallow the new one
        StandInServerRule.idleUntilNoRequest();
        controller.pause().resume();
        StandInServerRule.idleUntil(() -> layout(menu).getChildAt(0).findViewById(R.id.view_unread).getVisibility() == View.GONE);

        // a long press deletes the conversation
        layout(conversations).getChildAt(0).performLongClick();
        final ArrayList<View> delete = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(delete, "删除", View.FIND_VIEWS_WITH_TEXT);
        delete.get(0).performClick();
        StandInServerRule.idleUntil(() -> layout(conversations).getChildCount() == 0);
    }

    /**
     * The room's message dialog: the conversations tab, and the contacts tab (mutual follows)
     * whose friend opens a chat dialog.
     */
    @Test
    public void roomDialogSwitchesToContacts()
    {
        final Store.User me = ChatTestSupport.addUser(server, "小明");
        final Store.User friend = ChatTestSupport.addUser(server, "小红");
        synchronized (server.getStore())
        {
            server.getStore().setFollowing(me.user_id, friend.user_id, true);
            server.getStore().setFollowing(friend.user_id, me.user_id, true);
        }
        ChatTestSupport.loginApp(server, friend);
        final CustomMsgPrivateText hello = new CustomMsgPrivateText();
        hello.setText("你好");
        FIMManager.getInstance().sendMsgC2C(me.user_id, hello, null);
        ChatTestSupport.loginApp(server, me);

        final Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        final LiveChatC2CDialog dialog = new LiveChatC2CDialog(room);
        dialog.show();
        final View root = dialog.getContentView();
        // the five entries (system, likes, fans, comments, trades), then the conversation
        StandInServerRule.idleUntil(() ->
        {
            final RecyclerView conversations = layout(root).findViewById(R.id.rv_conversation);
            return conversations != null && layout(conversations).getChildCount() == 6
                    && "你好".equals(((TextView) conversations.getChildAt(5).findViewById(R.id.tv_content)).getText().toString());
        });

        AppTesting.screenshot(dialog.getWindow().getDecorView(), "msg_room_dialog");
        final ViewPager pager = root.findViewById(R.id.vpg_content);
        root.findViewById(R.id.tab_contacts).performClick();
        assertEquals(1, pager.getCurrentItem());
        final ArrayList<View> found = new ArrayList<>();
        StandInServerRule.idleUntil(() ->
        {
            found.clear();
            layout(root).findViewsWithText(found, "小红", View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        View item = found.get(0);
        while (!item.hasOnClickListeners())
        {
            item = (View) item.getParent();
        }
        AppTesting.screenshot(dialog.getWindow().getDecorView(), "msg_room_dialog_contacts");
        item.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LivePrivateChatDialog);
        AppTesting.screenshot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "msg_room_private_chat");
    }

    /**
     * Others' likes and comments of the user's video and their follows reach its message
     * centre, each list by its entry; a like and a comment's text open its video, a fan is
     * followed back, and opened lists are read.
     */
    @Test
    public void likeCommentAndFanLists()
    {
        final Store.User me = ChatTestSupport.addUser(server, "小明");
        final Store.User red = ChatTestSupport.addUser(server, "小红");
        final Store.User gang = ChatTestSupport.addUser(server, "小刚");
        final Store.Video video = new Store.Video();
        video.weibo_id = "v" + me.user_id;
        video.user_id = me.user_id;
        video.video_url = "/files/v.mp4";
        server.getStore().videos.put(video.weibo_id, video);
        // their own devices: both like the video, 小红 comments on it, 小刚 follows
        for (Store.User fan : new Store.User[]{red, gang})
        {
            server.login(fan);
            post("user", "publish_comment", "type", 2, "weibo_id", video.weibo_id);
        }
        server.login(red);
        post("user", "publish_comment", "type", 1, "weibo_id", video.weibo_id, "content", "好看");
        server.login(gang);
        post("user", "publish_comment", "type", 1, "weibo_id", video.weibo_id, "content", "不错");
        post("user", "follow", "to_user_id", me.user_id);
        ChatTestSupport.loginApp(server, me);

        final ActivityController<LiveChatC2CActivity> controller = Robolectric.buildActivity(LiveChatC2CActivity.class).setup();
        final Activity activity = controller.get();
        final RecyclerView menu = activity.findViewById(R.id.rv_menu);
        StandInServerRule.idleUntil(() -> layout(menu).getChildCount() == 5);
        shot(activity, menu, "msg_centre");

        // the likes, the newest first; one opens its video
        final Activity likes = openEntry(activity, menu, "点赞", "2");
        final RecyclerView likeList = likes.findViewById(R.id.view_recycler);
        StandInServerRule.idleUntil(() -> layout(likeList).getChildCount() == 2);
        assertEquals("小刚", textOf(likeList, R.id.tv_msg_like_nick_name));
        shot(likes, likeList, "msg_likes");
        likeList.getChildAt(1).performClick();
        StandInServerRule.idleUntil(() -> shadowOf(likes).peekNextStartedActivity() != null);
        final Intent play = shadowOf(likes).getNextStartedActivity();
        assertEquals(SMVVideoPlayActivity.class.getName(), play.getComponent().getClassName());

        // the comments; a tap on a comment's text opens its video, as the rest of the row does
        final Activity comments = openEntry(activity, menu, "评论", "2");
        final RecyclerView commentList = comments.findViewById(R.id.view_recycler);
        StandInServerRule.idleUntil(() -> layout(commentList).getChildCount() == 2);
        assertEquals("不错", textOf(commentList, R.id.tv_msg_comment_content));
        for (int i = 0; i < 2; i++)
        {
            AppTesting.tap(commentList, commentList.getChildAt(i).findViewById(R.id.tv_msg_comment_content));
            StandInServerRule.idleUntil(() -> shadowOf(comments).peekNextStartedActivity() != null);
            assertEquals(SMVVideoPlayActivity.class.getName(), shadowOf(comments).getNextStartedActivity().getComponent().getClassName());
        }

        // the fan is followed back
        final Activity fans = openEntry(activity, menu, "粉丝", "1");
        final RecyclerView fanList = fans.findViewById(R.id.view_recycler);
        StandInServerRule.idleUntil(() -> layout(fanList).getChildCount() == 1);
        assertEquals("回关", textOf(fanList, R.id.tv_msg_fan_isfollow));
        shot(fans, fanList, "msg_fans");
        fanList.getChildAt(0).findViewById(R.id.tv_msg_fan_isfollow).performClick();
        StandInServerRule.idleUntil(() -> "已关注".equals(textOf(layout(fanList), R.id.tv_msg_fan_isfollow)));
        synchronized (server.getStore())
        {
            assertTrue(server.getStore().isFollowing(me.user_id, gang.user_id));
        }

        // opened lists are read
        StandInServerRule.idleUntilNoRequest();
        controller.pause().resume();
        StandInServerRule.idleUntil(() -> layout(menu).getChildAt(1).findViewById(R.id.view_unread).getVisibility() == View.GONE);
        controller.pause().stop().destroy();
    }

    /**
     * The page as a user sees it, laid out again at the screen's size (the lists were laid out wider).
     */
    private static void shot(Activity activity, RecyclerView list, String name)
    {
        list.measure(View.MeasureSpec.makeMeasureSpec(activity.getWindow().getDecorView().getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + list.getMeasuredWidth(), list.getTop() + list.getMeasuredHeight());
        AppTesting.screenshot(activity.getWindow().getDecorView(), name);
    }

    /**
     * Taps the message centre's entry, after its unread count shows, and opens the list it starts.
     */
    private static Activity openEntry(Activity centre, RecyclerView menu, String name, String unread)
    {
        final View entry = (View) AppTesting.findText(menu, name).getParent();
        StandInServerRule.idleUntil(() -> unread.equals(((TextView) entry.findViewById(R.id.view_unread)).getText().toString()));
        AppTesting.click(menu, name);
        final Intent intent = shadowOf(centre).getNextStartedActivity();
        assertEquals(MsgUserMessageActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MsgUserMessageActivity.class, intent).setup().get();
    }

    /**
     * A request of another device's user, and its reply.
     */
    private static void post(String ctl, String act, Object... params)
    {
        final PostRequest request = new PostRequest();
        request.getParams().put("ctl", ctl).put("act", act);
        for (int i = 0; i < params.length; i += 2)
        {
            request.getParams().put((String) params[i], params[i + 1]);
        }
        final boolean[] done = new boolean[1];
        request.execute(new AppRequestCallback<JsonObject>()
        {
            @Override
            public void onSuccess()
            {
                done[0] = getActModel().get("status").getAsInt() == 1;
            }
        });
        StandInServerRule.idleUntil(() -> done[0]);
    }

    /**
     * The main screen's 消息 entry counts the unread private messages and opens the message centre.
     */
    @Test
    public void mainScreenCountsUnread()
    {
        final Store.User me = ChatTestSupport.addUser(server, "小明");
        final Store.User peer = ChatTestSupport.addUser(server, "小红");
        ChatTestSupport.loginApp(server, peer);
        for (String text : new String[]{"你好", "在吗"})
        {
            final CustomMsgPrivateText msg = new CustomMsgPrivateText();
            msg.setText(text);
            FIMManager.getInstance().sendMsgC2C(me.user_id, msg, null);
        }
        ChatTestSupport.loginApp(server, me);

        final ActivityController<LiveMainActivity> controller = Robolectric.buildActivity(LiveMainActivity.class).setup();
        final View root = controller.get().getWindow().getDecorView();
        final TextView unread = root.findViewById(com.raltedex.live.R.id.view_total_unread);
        StandInServerRule.idleUntil(() -> unread.isShown() && "2".contentEquals(unread.getText()));
        // the home page's top bar, laid out (the upload card lies over it on the whole screen)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppTesting.screenshot((View) unread.getParent().getParent(), "main_unread");
        AppTesting.click(root, "消息");
        assertEquals(LiveChatC2CActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    private static <V extends View> V layout(V view)
    {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    private static String textOf(RecyclerView list, int id)
    {
        if (list.getChildCount() == 0)
            return "";
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }
}
