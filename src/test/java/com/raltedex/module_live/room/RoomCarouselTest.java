/*
 * Checks that the room's carousel opens each banner type its own way. Two banners are put into the
 * store before the room is entered, and the test waits for the pager to hold both. It clicks the
 * first banner and checks the started web page activity. It then pages to the second and checks
 * that a dialog shows and no activity starts.
 */
package com.raltedex.module_live.room;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.raltedex.live.R;
import com.raltedex.live.activity.LiveWebViewActivity;
import com.raltedex.testing.StandInServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The room's carousel banners: a web page banner opens the web page, a dialog banner the
 * room's web dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomCarouselTest
{
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    private RoomFeatureTesting mRoom;

    @After
    public void tearDown()
    {
        mRoom.logout();
    }

    @Test
    public void openBanners()
    {
        final Store.User creator = server.getStore().addUser("主播");
        final Store.User viewer = server.getStore().addUser("观众");
        // A type 1 banner, which the test expects to start the web page activity with this url.
        server.getStore().roomFeature.carousels.add(Map.of("image", "", "title", "活动", "url", server.getUrl() + "page/event", "type", 1));
        // A type 2 banner, with the ratio and transparent background fields set, which the test
        // expects to open a dialog.
        server.getStore().roomFeature.carousels.add(Map.of("image", "", "title", "抽奖", "url", server.getUrl() + "page/draw", "type", 2,
                "ratio", 1.0, "is_transparent_bg", 1));
        mRoom = new RoomFeatureTesting(server);
        final int roomId = mRoom.openRoom(creator);
        mRoom.loginApp(viewer);
        final View page = mRoom.enterRoom(roomId);
        final ViewPager pager = page.findViewById(R.id.fl_carousel).findViewById(R.id.vpg_content);
        // Both the adapter count and a created page view are needed before a child can be clicked.
        StandInServerRule.idleUntil(() -> pager.getAdapter().getCount() == 2 && pager.getChildCount() > 0);

        pager.getChildAt(0).performClick();
        // getNextStartedActivity takes the intent off the queue, so the later assertNull sees only
        // what the second click started.
        final Intent web = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(LiveWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.getUrl() + "page/event", web.getStringExtra("extra_url"));

        pager.setCurrentItem(1);
        // The second page's view is created only after the pager moves to it, so child 1 exists
        // only once the count reaches 2.
        StandInServerRule.idleUntil(() -> pager.getChildCount() == 2);
        pager.getChildAt(1).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity());
    }
}
