/*
 * Drives a live room as a viewer and checks the light feature, with the creator's room opened and
 * the viewer logged in and entered through RoomFeatureTesting before any tap. Two taps on the
 * light button each add a heart view. Only one "点亮了" chat line results, and the like count in the
 * server Store rises by one. A CustomMsgLight sent to the room group by a third member adds one
 * more heart. A hierarchy listener on the heart container counts every heart ever added, even
 * those already floated away.
 */
package com.raltedex.module_live.room;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.live.model.custommsg.CustomMsgLight;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.Collections;

import stubs.server.Store;

import static com.raltedex.module_live.room.RoomFeatureTesting.chatTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Taps on the room float hearts; the first one lights the room up (chat line, a like), another
 * member's light floats a heart here.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomLightTest
{
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /**
     * Created inside the test once the users exist, so tearDown relies on the test having got that
     * far.
     */
    private RoomFeatureTesting mRoom;

    @After
    public void tearDown()
    {
        mRoom.logout();
    }

    @Test
    public void tapForHearts()
    {
        final Store.User creator = server.getStore().addUser("主播");
        final Store.User viewer = server.getStore().addUser("观众");
        final Store.User other = server.getStore().addUser("路人");
        mRoom = new RoomFeatureTesting(server);
        final int roomId = mRoom.openRoom(creator);
        mRoom.loginApp(viewer);
        final View page = mRoom.enterRoom(roomId);
        final ViewGroup hearts = page.findViewById(R.id.view_heart);
        // A one-element array lets the anonymous listener increment a count held by the enclosing
        // method.
        final int[] added = new int[1];
        hearts.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener()
        {
            @Override
            public void onChildViewAdded(View parent, View child)
            {
                added[0]++;
            }

            @Override
            public void onChildViewRemoved(View parent, View child)
            {
            }
        });

        // With the choreographer paused no animation frame runs on its own, so both hearts are
        // still children when counted just below.
        ShadowChoreographer.setPaused(true);
        page.findViewById(R.id.view_click_light).performClick();
        page.findViewById(R.id.view_click_light).performClick();
        // One heart per tap, even though only one chat line will follow.
        assertEquals(2, hearts.getChildCount());
        // a heart floats up (frames only as the clock goes on)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(AppTesting.onScreen(hearts.getChildAt(0)));
        AppTesting.screenshot(page.getRootView(), "room_light");
        ShadowChoreographer.setPaused(false);
        // Frames are running again; the light's chat line arrives through the server
        // asynchronously, so the test polls for it.
        StandInServerRule.idleUntil(() -> chatTexts(page).contains("观众：点亮了"));
        // a heart floats away in 2.5 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Three seconds is past the 2.5 s float, so both hearts have been removed.
        assertEquals(0, hearts.getChildCount());
        // the like request runs apart from the chat message
        StandInServerRule.idleUntil(() ->
        {
            // The Store is read under its own lock, as every Store read in these tests is.
            synchronized (server.getStore())
            {
                return server.getStore().rooms.get(roomId).like_count == 1;
            }
        });

        // The third member lights the room through the group "room_" + roomId, not through this
        // page.
        mRoom.sendToGroupAs(other, "room_" + roomId, CustomMsgLight::new);
        StandInServerRule.idleUntil(() -> chatTexts(page).contains("路人：点亮了"));
        // Two hearts from the viewer's own taps plus one from the other member's message.
        assertEquals(3, added[0]);
        // Two taps still give exactly one chat line of the viewer's own.
        assertEquals(1, Collections.frequency(chatTexts(page), "观众：点亮了"));
    }
}
