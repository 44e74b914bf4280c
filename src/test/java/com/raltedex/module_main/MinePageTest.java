package com.raltedex.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.raltedex.live.R;
import com.raltedex.live.activity.LiveFollowActivity;
import com.raltedex.live.activity.LiveMyFocusActivity;
import com.raltedex.live.activity.LiveUserAccountActivity;
import com.raltedex.live.activity.LiveUserEditActivity;
import com.raltedex.live.activity.LiveUserHomeReplayActivity;
import com.raltedex.live.activity.LiveUserSettingActivity;
import com.raltedex.live.activity.LiveWebViewActivity;
import com.raltedex.live.activity.PhotoViewActivity;
import com.raltedex.live.module.avatar.activity.AvatarMallPortActivity;
import com.raltedex.module_live.activity.RoomViewerActivity;
import com.raltedex.module_live.room.RoomFeatureTesting;
import com.raltedex.module_main.appview.LiveMainMineView;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;
import com.sd.lib.pulltorefresh.FPullToRefreshView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubs.server.Store;

/**
 * The mine page shows the user from the server and its entries open their screens (the
 * head photo, the follow and fans lists, the nick name edit).
 */
@RunWith(RobolectricTestRunner.class)
public class MinePageTest
{
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /**
     * The host is built with each test instance, but setup() runs only after the store is seeded
     * and the user logged in.
     */
    private final ActivityController<Activity> mHost = Robolectric.buildActivity(Activity.class);

    /**
     * The page's event observers live until its views leave the window.
     */
    @After
    public void tearDown()
    {
        mHost.pause().stop().destroy();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void showsUserAndOpensEntries()
    {
        final Store.User me = server.getStore().addUser("小明");
        me.signature = "每天开心";
        me.diamonds = 50;
        // A second user follows me, which gives the fans count of 1 checked below.
        server.getStore().setFollowing(server.getStore().addUser("粉丝").user_id, me.user_id, true);
        ((Map<String, Object>) server.getStore().config.get("h5_url")).put("url_profit", "/page/profit");
        // Two videos by me give the short video count of 2.
        for (String weiboId : new String[]{"v1", "v2"})
        {
            final Store.Video video = new Store.Video();
            video.weibo_id = weiboId;
            video.user_id = me.user_id;
            server.getStore().videos.put(weiboId, video);
        }
        AppTesting.initAndLogin(server, me);

        final Activity host = mHost.setup().get();
        // Passes a null AttributeSet, as when a view is built in code.
        host.setContentView(new LiveMainMineView(host, null));
        final View root = host.getWindow().getDecorView();
        // Waits until the profit entry is shown before reading the loaded fields.
        StandInServerRule.idleUntil(() -> AppTesting.findText(root, "分润收益") != null);
        assertEquals("每天开心", ((TextView) host.findViewById(R.id.tv_introduce)).getText().toString());
        assertEquals("小明", ((TextView) host.findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals("1", ((TextView) host.findViewById(R.id.tv_fans_count)).getText().toString());
        AppTesting.screenshot(root, "mine");
        // the published short videos and the shown id (the user's id without a luck number)
        assertEquals("2", ((TextView) host.findViewById(R.id.tv_small_video_num)).getText().toString());
        assertEquals(me.user_id, ((TextView) host.findViewById(R.id.tv_user_id)).getText().toString());

        AppTesting.click(root, "50钻石");
        // nextStarted pops the oldest start not yet read, so each click is checked right after it
        // to keep clicks and intents paired.
        assertEquals(LiveUserAccountActivity.class.getName(), nextStarted(host).getComponent().getClassName());
        AppTesting.click(root, "头像框商城");
        assertEquals(AvatarMallPortActivity.class.getName(), nextStarted(host).getComponent().getClassName());
        AppTesting.click(root, "分润收益");
        final Intent web = nextStarted(host);
        assertEquals(LiveWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The /page/profit path from the config comes back as a full url under the server's base.
        assertEquals(server.getUrl() + "page/profit", web.getStringExtra("extra_url"));
        AppTesting.click(root, "设置");
        assertEquals(LiveUserSettingActivity.class.getName(), nextStarted(host).getComponent().getClassName());

        // the head opens the avatar in the photo viewer; a tap closes it
        host.findViewById(R.id.fl_head).performClick();
        // The photo viewer is built from the intent the head tap recorded; its pager holds a
        // single page.
        final PhotoViewActivity photo = Robolectric.buildActivity(PhotoViewActivity.class, nextStarted(host)).setup().get();
        final ViewPager pager = AppTesting.find(photo.getWindow().getDecorView(), ViewPager.class);
        assertEquals(1, pager.getAdapter().getCount());
        pager.getChildAt(0).performClick();
        // Tapping that page finishes the viewer.
        assertTrue(photo.isFinishing());
    }

    @Test
    public void focusAndFansLists()
    {
        final Store store = server.getStore();
        final Store.User me = store.addUser("小明");
        final Store.User star = store.addUser("主播");
        star.signature = "来看我直播";
        store.setFollowing(me.user_id, star.user_id, true);
        store.setFollowing(store.addUser("小红").user_id, me.user_id, true);
        AppTesting.initAndLogin(server, me);
        final Activity host = mHost.setup().get();
        host.setContentView(new LiveMainMineView(host, null));

        host.findViewById(R.id.ll_my_focus).performClick();
        final LiveFollowActivity focus = Robolectric.buildActivity(LiveFollowActivity.class, nextStarted(host)).setup().get();
        final ListView list = focus.findViewById(R.id.list);
        // Waits for exactly one row, carrying the followed user's signature.
        StandInServerRule.idleUntil(() -> list.getChildCount() == 1 && AppTesting.findText(list, "来看我直播") != null);
        AppTesting.screenshot(focus.getWindow().getDecorView(), "mine_focus");
        final TextView button = list.getChildAt(0).findViewById(R.id.cb_focus);
        assertEquals("已关注", button.getText().toString());
        // Tapping 已关注 unfollows through the server; the row's label turns to 关注 once the call
        // returns, and the store then holds no such follow.
        button.performClick();
        StandInServerRule.idleUntil(() -> "关注".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.cb_focus)).getText()));
        synchronized (store)
        {
            assertFalse(store.isFollowing(me.user_id, star.user_id));
        }

        host.findViewById(R.id.ll_my_fans).performClick();
        // The fans list opens as LiveMyFocusActivity, built here from the started intent.
        final LiveMyFocusActivity fans = Robolectric.buildActivity(LiveMyFocusActivity.class, nextStarted(host)).setup().get();
        final ListView fansList = fans.findViewById(R.id.list);
        StandInServerRule.idleUntil(() -> fansList.getChildCount() == 1 && AppTesting.findText(fansList, "小红") != null);
        AppTesting.screenshot(fans.getWindow().getDecorView(), "mine_fans");
    }

    @Test
    public void editNickName()
    {
        final Store.User me = server.getStore().addUser("小明");
        AppTesting.initAndLogin(server, me);
        final Activity host = mHost.setup().get();
        host.setContentView(new LiveMainMineView(host, null));
        host.findViewById(R.id.ll_edit).performClick();
        final LiveUserEditActivity edit = Robolectric.buildActivity(LiveUserEditActivity.class, nextStarted(host)).setup().get();
        final EditText input = edit.findViewById(R.id.et_edit_dialog);
        assertEquals("小明", input.getText().toString());
        AppTesting.screenshot(edit.getWindow().getDecorView(), "mine_edit");

        // A name of a single space is refused with the length toast, and the screen stays open.
        input.setText(" ");
        AppTesting.click(edit.getWindow().getDecorView(), "保存");
        assertEquals("请输入1到20个字的昵称", ShadowToast.getTextOfLatestToast());

        input.setText("小明明");
        AppTesting.click(edit.getWindow().getDecorView(), "保存");
        // A valid name is saved through the server; the screen finishes when the reply arrives,
        // and the store's user then carries the new name.
        StandInServerRule.idleUntil(edit::isFinishing);
        assertEquals("小明明", me.nick_name);
        // back on the mine page it shows the new name
        mHost.pause().resume();
        StandInServerRule.idleUntil(() -> "小明明".contentEquals(((TextView) host.findViewById(R.id.tv_nick_name)).getText()));
    }

    /**
     * 回放: my ended lives from the server (a live one is not a replay), newest or most watched
     * first; one deleted is gone at the next refresh; a tap opens the replay's playback room.
     */
    @Test
    public void replays()
    {
        final Store.User me = server.getStore().addUser("小明");
        // RoomFeatureTesting logs in through its own helper and posts to the server's video
        // endpoints as that user.
        final RoomFeatureTesting rooms = new RoomFeatureTesting(server);
        rooms.loginApp(me);
        // 周末唱歌 ends with 9 watchers and 深夜电台, made later, with 3. So 深夜电台 comes first by time and
        // 周末唱歌 first under 最热.
        final int sing = endedLive(rooms, "周末唱歌", 9);
        endedLive(rooms, "深夜电台", 3);
        // A third room is created and set to status 1 but never ended, so it must not count as a
        // replay.
        rooms.post("video", "video_cstatus", "room_id", rooms.post("video", "add_video", "title", "正在直播").get("room_id").getAsInt(), "status", 1);
        final Activity host = mHost.setup().get();
        host.setContentView(new LiveMainMineView(host, null));
        // 回放 counts them
        StandInServerRule.idleUntil(() -> "2".contentEquals(((TextView) host.findViewById(R.id.tv_video_num)).getText()));

        host.findViewById(R.id.ll_video).performClick();
        final LiveUserHomeReplayActivity replays = Robolectric.buildActivity(LiveUserHomeReplayActivity.class, nextStarted(host)).setup().get();
        final ListView list = replays.findViewById(R.id.lv_content);
        // Two rows: the room still live is left out.
        StandInServerRule.idleUntil(() -> list.getChildCount() == 2);
        assertEquals("深夜电台", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // The begin time is shown as year-month-day hours:minutes.
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tv_begin_time_format)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertTrue(AppTesting.shows(replays.getWindow().getDecorView(), "共2个回放"));
        AppTesting.screenshot(replays.getWindow().getDecorView(), "replays");
        AppTesting.click(replays.getWindow().getDecorView(), "最热");
        StandInServerRule.idleUntil(() -> "周末唱歌".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText()));

        // Deleting on the server does not change the list until a pull refresh, started here from
        // the header.
        rooms.post("video", "del_video", "room_id", sing);
        ((FPullToRefreshView) replays.findViewById(R.id.view_pull_to_refresh)).startRefreshingFromHeader();
        StandInServerRule.idleUntil(() -> list.getChildCount() == 1 && AppTesting.shows(replays.getWindow().getDecorView(), "共1个回放"));
        list.getChildAt(0).performClick();
        final Intent intent = nextStarted(replays);
        assertEquals(RoomViewerActivity.class.getName(), intent.getComponent().getClassName());
        // The replay room is built from the tapped row's intent and waited on until tv_duration
        // appears. The finally block tears the room down and logs out even if that wait fails.
        final ActivityController<RoomViewerActivity> room = Robolectric.buildActivity(RoomViewerActivity.class, intent).setup();
        try
        {
            StandInServerRule.idleUntil(() -> room.get().findViewById(R.id.tv_duration) != null);
        } finally
        {
            room.pause().stop().destroy();
            rooms.logout();
        }
    }

    /**
     * A live of mine that went live and ended, watched by as many.
     */
    private int endedLive(RoomFeatureTesting rooms, String title, int watchers)
    {
        // Creates the room, sets its status to 1 and ends it, in that order.
        final int roomId = rooms.post("video", "add_video", "title", title).get("room_id").getAsInt();
        rooms.post("video", "video_cstatus", "room_id", roomId, "status", 1);
        rooms.post("video", "end_video", "room_id", roomId);
        synchronized (server.getStore())
        {
            // The watch count is set straight in the store, under its lock, to give the 最热 order.
            server.getStore().rooms.get(roomId).watch_number = watchers;
        }
        return roomId;
    }

    /**
     * Pops the next intent the activity started, or null if none is left.
     */
    private static Intent nextStarted(Activity activity)
    {
        return shadowOf(activity).getNextStartedActivity();
    }
}
