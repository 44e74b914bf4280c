/*
 * Checks the my-videos screen. The server is seeded with two works by the logged-in user and one
 * video by another user that this user likes. The test polls until the works titles and tab counts
 * load, then switches to the likes tab. Clicking the liked video starts SMVVideoPlayActivity with
 * a one-item list.
 */
package com.raltedex.module_small_video;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.module_small_video.activity.SMVMyVideoListActivity;
import com.raltedex.module_small_video.activity.SMVVideoPlayActivity;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;
import com.sd.lib.selection.views.FTabUnderline;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * My videos, works and likes, opened on the play page.
 */
@RunWith(RobolectricTestRunner.class)
public class SMVMyVideoListActivityTest
{
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void worksAndLikesOpenThePlayPage()
    {
        final Store store = server.getStore();
        final Store.User me = store.addUser("我");
        SmvTesting.login(server, me);
        SmvTesting.addVideo(server, me, "作品1");
        SmvTesting.addVideo(server, me, "作品2");
        // addVideo returns the stored video; adding my id to its likes puts it under my likes tab
        // and leaves it out of my works.
        SmvTesting.addVideo(server, store.addUser("作者"), "喜欢的视频").likes.add(me.user_id);
        final Activity activity = Robolectric.buildActivity(SMVMyVideoListActivity.class).setup().get();
        final View root = activity.getWindow().getDecorView();
        final FTabUnderline works = activity.findViewById(R.id.tab_works);
        final FTabUnderline likes = activity.findViewById(R.id.tab_likes);

        // Waits for both titles and the works count, so the asserts below see a fully loaded
        // screen.
        StandInServerRule.idleUntil(() -> AppTesting.shows(root, "作品2") && AppTesting.shows(root, "作品1")
                && "2".contentEquals(works.tv_text.getText()));
        assertEquals("2", works.tv_text.getText().toString());
        assertEquals("1", likes.tv_text.getText().toString());
        AppTesting.screenshot(root, "smv_my_videos");
        // 拉黑 shows only where setHasBlack says: not on my own lists
        assertEquals(View.GONE, activity.findViewById(R.id.tv_black).getVisibility());

        likes.performClick();
        StandInServerRule.idleUntil(() -> AppTesting.shows(root, "喜欢的视频"));
        AppTesting.click(root, "喜欢的视频");
        final Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SMVVideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        // The play page receives the tapped tab's list as a serializable extra; the likes tab
        // holds only the one liked video.
        final List<?> list = (List<?>) intent.getSerializableExtra(SMVVideoPlayActivity.EXTRA_KEY_LIST);
        assertEquals(1, list.size());
    }
}
