package com.raltedex.module_small_video;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.raltedex.live.R;
import com.raltedex.live.module_smv_play.appview.SMVFollowListView;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;
import com.sd.lib.progress.seek.FSeekLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The short-video tab's recommend and follow feeds, from the server's published videos.
 */
@RunWith(RobolectricTestRunner.class)
public class SMVVideoHomeViewTest
{
    /**
     * Gives the test its own store; the users, follows and videos added below are what the feeds
     * fetch.
     */
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void recommendPlaysAndPagesThenFollowShowsFollowedAuthors()
    {
        final Store.User me = server.getStore().addUser("观众");
        final Store.User followed = server.getStore().addUser("关注的人");
        final Store.User other = server.getStore().addUser("路人");
        // The viewer follows only this author, so the follow feed must hold just this author's
        // video.
        server.getStore().setFollowing(me.user_id, followed.user_id, true);
        SmvTesting.login(server, me);
        // This video is added before the other eleven, so it is the oldest and comes last in the
        // newest-first feed.
        SmvTesting.addVideo(server, followed, "关注的视频");
        // Eleven stranger videos plus the followed one make 12 in all. That fills a first page of
        // 10 and leaves 2 for the second page.
        for (int i = 1; i <= 11; i++)
        {
            SmvTesting.addVideo(server, other, "推荐" + i);
        }
        final Activity activity = SmvTesting.homeTab().get();
        final View recommend = SmvTesting.recommendFeed(activity);

        // the newest video plays
        StandInServerRule.idleUntil(() -> AppTesting.shows(recommend, "推荐11"));
        // Runs two seconds of the main looper's clock so that playback moves the seek bar past 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        final FSeekLayout seek = AppTesting.find(recommend, FSeekLayout.class);
        assertEquals(15000, seek.getMax());
        assertTrue(seek.getProgress() > 0);
        AppTesting.screenshot(activity.getWindow().getDecorView(), "smv_home_recommend");
        // the right bar (like, comment, share) is on screen, not squeezed to 0 px by the music box
        final View like = SmvTesting.currentPage(recommend).findViewById(R.id.ll_like);
        final int[] at = new int[2];
        like.getLocationInWindow(at);
        // at[1] is the bar's top in the window. Top plus height must not pass the decor view's
        // height, so the bar's bottom edge is inside the window.
        assertTrue(like.isShown() && like.getHeight() > 0 && at[1] + like.getHeight() <= activity.getWindow().getDecorView().getHeight());

        // the second-to-last of the first page loads the next page, the last page ends paging
        final ViewPager2 pager = recommend.findViewById(R.id.vp2);
        assertEquals(10, pager.getAdapter().getItemCount());
        // Index 8 is the second-to-last of 0..9. Passing false jumps without a smooth scroll.
        pager.setCurrentItem(8, false);
        // 10 from the first page plus 2 from the second gives 12.
        StandInServerRule.idleUntil(() -> pager.getAdapter().getItemCount() == 12);
        // Index 11 is the last item and holds the oldest video, the followed one.
        pager.setCurrentItem(11, false);
        StandInServerRule.idleUntil(() -> AppTesting.shows(recommend, "关注的视频"));

        AppTesting.click(activity.getWindow().getDecorView(), "关注");
        final View follow = SmvTesting.await(activity.getWindow().getDecorView(), SMVFollowListView.class);
        StandInServerRule.idleUntil(() -> AppTesting.shows(follow, "关注的视频"));
        // The stranger's newest video must not appear among followed authors.
        assertFalse(AppTesting.shows(follow, "推荐11"));
    }
}
