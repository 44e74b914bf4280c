package com.raltedex.module_small_video;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.raltedex.live.R;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;
import com.yanzhenjie.permission.runtime.Permission;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The actions on a video playing in the short-video tab.
 */
@RunWith(RobolectricTestRunner.class)
public class SMVVideoDetailsTest
{
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void deleteOwnThenLikeFollowReportDislike()
    {
        final Store store = server.getStore();
        final Store.User me = store.addUser("我");
        final Store.User author = store.addUser("作者");
        SmvTesting.login(server, me);
        final Store.Video video = SmvTesting.addVideo(server, author, "作者的视频");
        final Store.Video mine = SmvTesting.addVideo(server, me, "我的视频");
        final Activity activity = SmvTesting.homeTab().get();
        final View feed = SmvTesting.recommendFeed(activity);

        // my own video: delete it through the share panel
        View page = SmvTesting.currentPage(feed);
        // My video, added last, is expected on the first page; after it is deleted the author's
        // video should take its place.
        StandInServerRule.idleUntil(() -> AppTesting.shows(SmvTesting.currentPage(feed), "我的视频"));
        page.findViewById(R.id.ll_share).performClick();
        // Runs the main looper so the share dialog is laid out before the screenshot.
        shadowOf(Looper.getMainLooper()).idle();
        AppTesting.screenshot(SmvTesting.dialog(), "smv_share_panel");
        AppTesting.click(SmvTesting.dialog(), "删除视频");
        AppTesting.click(SmvTesting.dialog(), "确定");
        StandInServerRule.idleUntil(() -> AppTesting.shows(SmvTesting.currentPage(feed), "作者的视频"));
        assertTrue(mine.deleted);

        // another's video: like, follow
        page = SmvTesting.currentPage(feed);
        page.findViewById(R.id.ll_like).performClick();
        // A final copy for the lambdas, because page is reassigned.
        final View finalPage = page;
        StandInServerRule.idleUntil(() -> video.likes.contains(me.user_id));
        assertEquals("1", ((TextView) finalPage.findViewById(R.id.tv_like_count)).getText().toString());
        page.findViewById(R.id.iv_follow).performClick();
        StandInServerRule.idleUntil(() -> store.isFollowing(me.user_id, author.user_id));
        StandInServerRule.idleUntil(() -> finalPage.findViewById(R.id.iv_follow).getVisibility() == View.GONE);

        // report with a reason from the server's list
        page.findViewById(R.id.ll_share).performClick();
        AppTesting.click(SmvTesting.dialog(), "举报视频");
        StandInServerRule.idleUntil(() -> AppTesting.shows(SmvTesting.dialog(), "垃圾广告"));
        AppTesting.click(SmvTesting.dialog(), "垃圾广告");
        StandInServerRule.idleUntil(() -> store.videoReports.size() == 1);
        // The chosen reason's text is stored as the report's "type".
        assertEquals("垃圾广告", store.videoReports.get(0).get("type"));

        // not interested: gone from the feed
        page.findViewById(R.id.ll_share).performClick();
        AppTesting.click(SmvTesting.dialog(), "不感兴趣");
        StandInServerRule.idleUntil(() -> video.dislikes.contains(me.user_id));
        final RecyclerView.Adapter<?> adapter = ((ViewPager2) feed.findViewById(R.id.vp2)).getAdapter();
        // Disliking removes the only video left, so the pager's adapter ends up empty.
        StandInServerRule.idleUntil(() -> adapter.getItemCount() == 0);
    }

    @Test
    public void saveToAlbumDownloadsTheVideo()
    {
        final Store store = server.getStore();
        final Store.User me = store.addUser("我");
        SmvTesting.login(server, me);
        final Store.Video video = SmvTesting.addVideo(server, store.addUser("作者"), "作者的视频");
        synchronized (store)
        {
            // Serves a small body at the video's URL so the download has content to save.
            store.putFile(video.video_url, "video/mp4", new byte[]{0, 0, 0, 8, 'f', 'r', 'e', 'e'});
        }
        // Storage permission is granted before the activity starts, so saving does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.Group.STORAGE);
        final Activity activity = SmvTesting.homeTab().get();
        final View feed = SmvTesting.recommendFeed(activity);

        SmvTesting.currentPage(feed).findViewById(R.id.ll_share).performClick();
        AppTesting.click(SmvTesting.dialog(), "保存相册");
        StandInServerRule.idleUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void videoDeletedMeanwhileLeavesTheFeedOnResume()
    {
        final Store store = server.getStore();
        SmvTesting.login(server, store.addUser("我"));
        final Store.User author = store.addUser("作者");
        SmvTesting.addVideo(server, author, "旧视频");
        final Store.Video video = SmvTesting.addVideo(server, author, "新视频");
        final ActivityController<BaseActivity> controller = SmvTesting.homeTab();
        final View feed = SmvTesting.recommendFeed(controller.get());
        StandInServerRule.idleUntil(() -> AppTesting.shows(SmvTesting.currentPage(feed), "新视频"));

        synchronized (store)
        {
            // Marked deleted on the server only; the feed is expected to notice on resume.
            video.deleted = true;
        }
        // Pausing and resuming makes the feed drop the deleted newer video and show the older one.
        controller.pause().resume();
        StandInServerRule.idleUntil(() -> AppTesting.shows(SmvTesting.currentPage(feed), "旧视频"));
    }
}
