/*
 * Robolectric tests of the creator's gift vote and wish list as a viewer in the room sees them.
 * setUp gives the viewer 20 diamonds, adds two gifts and opens the creator's room. The creator's
 * requests go through asCreator, which switches the server session and then returns it to the
 * viewer. Checks read visible texts through findViewsWithText and the store's balances under its
 * lock.
 */
package com.raltedex.module_live.room;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import stubs.server.Store;

import static com.raltedex.module_live.room.RoomFeatureTesting.textOf;
import static org.junit.Assert.assertEquals;

/**
 * The creator's gift vote and wish list as a viewer in the room has them: the entrance,
 * voting / fulfilling with a gift, the vote record.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomVoteWishTest
{
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    private RoomFeatureTesting mRoom;
    private Store.User mCreator;
    private Store.User mViewer;
    private Store.Gift mRed;
    private Store.Gift mBlue;
    private int mRoomId;

    @Before
    public void setUp()
    {
        mCreator = server.getStore().addUser("主播");
        mViewer = server.getStore().addUser("观众");
        mViewer.diamonds = 20;
        mRed = server.getStore().addGift("红花", 1, 1);
        mBlue = server.getStore().addGift("蓝花", 2, 2);
        mRoom = new RoomFeatureTesting(server);
        mRoomId = mRoom.openRoom(mCreator);
    }

    @After
    public void tearDown()
    {
        mRoom.logout();
    }

    @Test
    public void voteWithGifts()
    {
        // Vote prop "1" lists 红花 then 蓝花; the left card shows 红花, and sending it counts toward
        // a_theme.
        server.getStore().roomFeature.voteProps.put("1", new String[]{mRed.id, mBlue.id});
        mRoom.loginApp(mViewer);
        final View page = mRoom.enterRoom(mRoomId);

        // Starts a 60-second vote with 唱歌 as side A and 跳舞 as side B.
        asCreator(() -> mRoom.post("deal", "vote_prop_operating", "second", 60, "vote_prop_id", "1", "a_theme", "唱歌", "b_theme", "跳舞"));
        final View entrance = page.findViewById(R.id.fl_vote_prop);
        // Before any votes, the entrance title shows 跳舞; it turns to 唱歌 once side A has a vote.
        StandInServerRule.idleUntil(() -> "跳舞".equals(textOf(entrance, R.id.tv_title)));
        entrance.findViewById(R.id.fl_content).performClick();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        final View content = dialog.findViewById(android.R.id.content);
        assertEquals("红花", textOf(content, R.id.tv_name_left));
        AppTesting.screenshot(page.getRootView(), "vote_entrance");

        dialog.findViewById(R.id.tv_send_left).performClick();
        StandInServerRule.idleUntil(() -> "唱歌".equals(textOf(entrance, R.id.tv_title)));
        assertEquals("1票", textOf(content, R.id.tv_a_theme));
        AppTesting.screenshot(dialog.getWindow().getDecorView(), "vote_progress");
        synchronized (server.getStore())
        {
            // One 红花 sent takes the viewer from 20 to 19 diamonds and gives the creator 1 ticket.
            assertEquals(19, mViewer.diamonds);
            assertEquals(1, mCreator.ticket);
        }

        dialog.findViewById(R.id.tv_record).performClick();
        final View record = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        StandInServerRule.idleUntil(() -> find(record, "观众"));
        assertEquals(true, find(record, "1票"));
        AppTesting.screenshot(record, "vote_record");
    }

    @Test
    public void fulfilWish()
    {
        // The wish is 2 of 蓝花, given as the JSON list the server reads from wish_info.
        asCreator(() -> mRoom.post("deal", "save_wish", "wish_info", "[{\"prop_id\":\"" + mBlue.id + "\",\"num\":2}]"));
        mRoom.loginApp(mViewer);
        final View page = mRoom.enterRoom(mRoomId);
        final View entrance = page.findViewById(R.id.fl_container_wish_entrance);
        // Progress reads sent/wanted, starting at 0/2.
        StandInServerRule.idleUntil(() -> "0/2".equals(textOf(entrance, R.id.tv_num)));
        assertEquals("蓝花", textOf(entrance, R.id.tv_gift_name));

        ((ViewGroup) entrance).getChildAt(0).performClick();
        final View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        StandInServerRule.idleUntil(() -> find(dialog, "赠送"));
        AppTesting.screenshot(page.getRootView(), "wish_entrance");
        final ArrayList<View> send = new ArrayList<>();
        dialog.findViewsWithText(send, "赠送", View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first view that has 赠送 in its text.
        send.get(0).performClick();
        // Both the entrance and the dialog must update to 1/2.
        StandInServerRule.idleUntil(() -> "1/2".equals(textOf(entrance, R.id.tv_num)));
        StandInServerRule.idleUntil(() -> "1/2".equals(textOf(dialog, R.id.tv_num)));
        AppTesting.screenshot(dialog, "wish_gift_viewer");
        synchronized (server.getStore())
        {
            // One 蓝花 sent takes the viewer from 20 to 18 diamonds.
            assertEquals(18, mViewer.diamonds);
        }
    }

    /**
     * The session is switched back to the viewer afterwards, so the app's later requests are made
     * as the viewer.
     */
    private void asCreator(Runnable request)
    {
        server.login(mCreator);
        request.run();
        server.login(mViewer);
    }

    /**
     * findViewsWithText matches text containing the given string, ignoring case, so a true result
     * means some view under root holds it.
     */
    private static boolean find(View root, String text)
    {
        final ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
