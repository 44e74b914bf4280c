/*
 * Opens the play page in two ways and checks that it plays the video. One way is the message
 * launcher with a video id. The other is a share-link info view hosted in its own activity, whose
 * button starts the play page and then detaches the view. The second test marks the stored video
 * deleted and expects the info view to show the error toast and detach. Each step waits on
 * StandInServerRule.idleUntil for the server-backed text or started activity before asserting.
 */
package com.raltedex.module_small_video;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.module.msg.stream.MsgStreamPageLauncher;
import com.raltedex.module_small_video.activity.SMVVideoPlayActivity;
import com.raltedex.module_small_video.appview.SMVVideoUrlShareInfoView;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;
import com.sd.lib.progress.seek.FSeekLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A message's video and a shared link open the play page, which plays the video.
 */
@RunWith(RobolectricTestRunner.class)
public class SMVVideoPlayActivityTest
{
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void messageAndShareLinkOpenThePlayPage()
    {
        final Store store = server.getStore();
        SmvTesting.login(server, store.addUser("我"));
        final Store.User sharer = store.addUser("分享人");
        final Store.Video video = SmvTesting.addVideo(server, store.addUser("小明"), "分享的视频");
        // A one-slot array, because the lambda below can only assign into an effectively final
        // holder.
        final SMVVideoUrlShareInfoView[] info = new SMVVideoUrlShareInfoView[1];
        final Activity activity = SmvTesting.host(a -> info[0] = new SMVVideoUrlShareInfoView(a, null));

        // a message's video: the play page plays it
        MsgStreamPageLauncher.DEFAULT.openSMVVideoPlayActivity(activity, video.weibo_id);
        // Peeking leaves the intent queued, so the next line can still take it.
        StandInServerRule.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Taking the intent here removes it from the queue, so the later check sees only the
        // intent that the share button starts.
        final Activity play = Robolectric.buildActivity(SMVVideoPlayActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // Waits until the video pager under the scroll view has bound its current page.
        final View page = SmvTesting.currentPage(play.findViewById(R.id.view_video_scroll));
        StandInServerRule.idleUntil(() -> AppTesting.shows(page, "分享的视频"));
        // Two seconds of looper time let playback advance the seek bar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(AppTesting.find(page, FSeekLayout.class).getProgress() > 0);
        AppTesting.screenshot(play.getWindow().getDecorView(), "smv_play");

        // a shared link: its info view goes to the play page and closes
        info[0].setInfo(video.weibo_id, sharer.user_id);
        StandInServerRule.idleUntil(() -> AppTesting.shows(info[0], "作者：小明") && AppTesting.shows(info[0], "来自分享人的分享"));
        AppTesting.screenshot(activity.getWindow().getDecorView(), "smv_url_share");
        info[0].findViewById(R.id.btn_goto).performClick();
        // Reads the intent that the button click started.
        final Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SMVVideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        // The view removed itself after starting the play page.
        assertFalse(info[0].isAttachedToWindow());
    }

    @Test
    public void deletedVideoLinkShowsTheErrorAndCloses()
    {
        final Store store = server.getStore();
        SmvTesting.login(server, store.addUser("我"));
        final Store.Video video = SmvTesting.addVideo(server, store.addUser("小明"), "分享的视频");
        // Flags the stored video as deleted, so the info view's lookup for it fails.
        video.deleted = true;
        final SMVVideoUrlShareInfoView[] info = new SMVVideoUrlShareInfoView[1];
        SmvTesting.host(a -> info[0] = new SMVVideoUrlShareInfoView(a, null));

        info[0].setInfo(video.weibo_id, "");
        // Runs the app until the view detaches itself.
        StandInServerRule.idleUntil(() -> !info[0].isAttachedToWindow());
        assertEquals("视频已删除", ShadowToast.getTextOfLatestToast());
    }
}
