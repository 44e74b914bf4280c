package com.raltedex.module_live.room;

import android.app.Dialog;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Store;

import static com.raltedex.module_live.room.RoomFeatureTesting.textOf;
import static org.junit.Assert.assertEquals;

/**
 * The creator's place in today's anchor rank shows in the room and follows the gifts; a tap
 * opens the rank with the creator's own entry.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomAnchorRankTest
{
    /**
     * Gives each test its own store and server, so users, gifts and contributions never carry
     * over.
     */
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    private RoomFeatureTesting mRoom;

    @After
    public void tearDown()
    {
        // Closes the joined room pages and logs the IM out.
        mRoom.logout();
    }

    @Test
    public void rankFollowsGifts()
    {
        final Store.User creator = server.getStore().addUser("主播");
        final Store.User top = server.getStore().addUser("大主播");
        final Store.User viewer = server.getStore().addUser("观众");
        viewer.diamonds = 10;
        final Store.Gift rose = server.getStore().addGift("玫瑰", 10, 10);
        // Today's 100 from the viewer puts the other creator first, so this creator starts with no
        // rank.
        server.getStore().contributions.add(new Store.Contribution(viewer.user_id, top.user_id, 100, System.currentTimeMillis()));
        mRoom = new RoomFeatureTesting(server);
        final int roomId = mRoom.openRoom(creator);
        mRoom.loginApp(viewer);
        final View page = mRoom.enterRoom(roomId);
        // The rank view is read through textOf, which is null until the view exists, so the equals
        // check simply keeps waiting.
        StandInServerRule.idleUntil(() -> "未上榜".equals(textOf(page.findViewById(R.id.fl_anchor_rank), R.id.tv_rank)));

        // One rose from the viewer gives the creator 10, less than the other creator's 100, so the
        // creator's place becomes 2.
        mRoom.post("deal", "pop_prop", "room_id", roomId, "prop_id", rose.id);
        StandInServerRule.idleUntil(() -> "2".equals(textOf(page.findViewById(R.id.fl_anchor_rank), R.id.tv_rank)));
        AppTesting.screenshot(page.getRootView(), "anchor_rank_room");

        page.findViewById(R.id.fl_anchor_rank).findViewById(R.id.ll_content).performClick();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        final View bottom = dialog.findViewById(R.id.ll_bottom_bar);
        // The bottom bar fills in after the dialog opens, so rank and reward are read only once
        // the name has loaded.
        StandInServerRule.idleUntil(() -> "主播".equals(textOf(bottom, R.id.tv_name)));
        assertEquals("2", textOf(bottom, R.id.tv_rank));
        assertEquals("10票", textOf(bottom, R.id.tv_reward));
        AppTesting.screenshot(dialog.getWindow().getDecorView(), "anchor_rank");
    }

    /**
     * A viewer who follows the creator sees 已关注 in the rank's bar, and a tap there unfollows.
     */
    @Test
    public void followButtonStartsFromTheFollowState()
    {
        final Store.User creator = server.getStore().addUser("主播");
        final Store.User viewer = server.getStore().addUser("观众");
        server.getStore().setFollowing(viewer.user_id, creator.user_id, true);
        // A contribution to this creator alone puts them in first place, which shows the room has
        // loaded its rank.
        server.getStore().contributions.add(new Store.Contribution(viewer.user_id, creator.user_id, 100, System.currentTimeMillis()));
        mRoom = new RoomFeatureTesting(server);
        final int roomId = mRoom.openRoom(creator);
        mRoom.loginApp(viewer);
        final View page = mRoom.enterRoom(roomId);
        StandInServerRule.idleUntil(() -> "1".equals(textOf(page.findViewById(R.id.fl_anchor_rank), R.id.tv_rank)));

        page.findViewById(R.id.fl_anchor_rank).findViewById(R.id.ll_content).performClick();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        final View bottom = dialog.findViewById(R.id.ll_bottom_bar);
        StandInServerRule.idleUntil(() -> "已关注".equals(textOf(bottom, R.id.tv_follow)));
        bottom.findViewById(R.id.tv_follow).performClick();
        // Waits on the store, so the view is checked only after the unfollow request has reached
        // the server.
        StandInServerRule.idleUntil(() -> !server.getStore().isFollowing(viewer.user_id, creator.user_id));
        assertEquals("关注", textOf(bottom, R.id.tv_follow));
        dialog.dismiss();
    }
}
