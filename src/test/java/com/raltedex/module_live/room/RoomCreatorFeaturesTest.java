/*
 * Checks the creator's side of the gift vote and wish list. startLive logs in, starts a live video
 * room from the create form and waits until the store's room is live. openPlugin opens the bottom
 * bar's plugin panel, clicks a plugin by its text and returns the form dialog. The main test saves
 * a vote and a wish and checks that both show in the creator's room and in the store. The second
 * test checks that a vote form with no gifts sends nothing.
 */
package com.raltedex.module_live.room;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.R;
import com.raltedex.module_live.activity.RoomCreatorVideoActivity;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.RoomFeatureStore;
import stubs.server.Store;

import static com.raltedex.module_live.room.RoomFeatureTesting.clickText;
import static com.raltedex.module_live.room.RoomFeatureTesting.textOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The gift vote and wish list on the creator's side: the plugin panel's vote and wish plugins open their forms; what
 * the creator saves shows in the creator's own room.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomCreatorFeaturesTest
{
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    private RoomFeatureTesting mRoom;
    /**
     * Set by startLive; tearDown closes this activity before logging out.
     */
    private ActivityController<RoomCreatorVideoActivity> mController;

    @After
    public void tearDown()
    {
        mController.pause().stop().destroy();
        mRoom.logout();
    }

    @Test
    public void createVoteAndWish()
    {
        final Store.User creator = server.getStore().addUser("主播");
        final Store.Gift red = server.getStore().addGift("红花", 1, 1);
        final Store.Gift blue = server.getStore().addGift("蓝花", 2, 2);
        // With this one entry of two gifts, the test expects the vote form's gift list to hold one
        // item.
        server.getStore().roomFeature.voteProps.put("1", new String[]{red.id, blue.id});
        final View page = startLive(creator);
        // The fresh store has only the room startLive created, so its first key is that room's id.
        final int roomId = server.getStore().rooms.keySet().iterator().next();

        final Dialog vote = openPlugin(page, "投票", R.id.et_a_theme);
        StandInServerRule.idleUntil(() -> ((RecyclerView) vote.findViewById(R.id.rv_gift)).getAdapter().getItemCount() == 1);
        AppTesting.screenshot(vote.getWindow().getDecorView(), "vote_create");
        ((EditText) vote.findViewById(R.id.et_a_theme)).setText("唱歌");
        ((EditText) vote.findViewById(R.id.et_b_theme)).setText("跳舞");
        vote.findViewById(R.id.tv_confirm).performClick();
        // The vote is in place once the room's vote view shows the B side's theme as its title.
        StandInServerRule.idleUntil(() -> "跳舞".equals(textOf(page.findViewById(R.id.fl_vote_prop), R.id.tv_title)));

        final Dialog wish = openPlugin(page, "心愿", R.id.rv_wish);
        final View wishes = wish.findViewById(R.id.rv_wish);
        // The wish rows load after the dialog shows, so the first gift name view is awaited before
        // it is clicked.
        StandInServerRule.idleUntil(() -> wishes.findViewById(R.id.tv_gift_name) != null);
        AppTesting.screenshot(wish.getWindow().getDecorView(), "wish_save");
        wishes.findViewById(R.id.tv_gift_name).performClick();
        // Tapping the gift name opens a gift picker in a new dialog, so the latest dialog is now
        // the picker.
        final View gifts = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        StandInServerRule.idleUntil(() -> AppTesting.shows(gifts, "蓝花"));
        AppTesting.screenshot(gifts.getRootView(), "wish_gift_pick");
        clickText(gifts, "蓝花");
        StandInServerRule.idleUntil(() -> "蓝花".equals(textOf(wishes, R.id.tv_gift_name)));
        ((EditText) wishes.findViewById(R.id.et_gift_number)).setText("3");
        wish.findViewById(R.id.tv_save).performClick();
        // The entrance reads 0/3, none received of the 3 wished, once the saved wish has reached
        // the room.
        StandInServerRule.idleUntil(() -> "0/3".equals(textOf(page.findViewById(R.id.fl_container_wish_entrance), R.id.tv_num)));
        AppTesting.screenshot(page, "creator_vote_wish");
        // The store is read under its own lock, as in the other tests, while the server may still
        // be writing to it.
        synchronized (server.getStore())
        {
            final RoomFeatureStore.Wish saved = server.getStore().roomFeature.wishes.get(roomId).get(0);
            assertEquals(blue.id, saved.prop_id);
            assertEquals(3, saved.num);
        }
    }

    /**
     * With no vote gifts from the server, the filled form's confirm creates no vote; the form stays.
     */
    @Test
    public void voteFormWithoutGiftsCreatesNoVote()
    {
        final View page = startLive(server.getStore().addUser("主播"));
        final Dialog vote = openPlugin(page, "投票", R.id.et_a_theme);
        // The two time choices show that the form has loaded, while its gift list stays empty as
        // no vote gifts were set.
        StandInServerRule.idleUntil(() -> ((RecyclerView) vote.findViewById(R.id.rv_time)).getAdapter().getItemCount() == 2);
        ((EditText) vote.findViewById(R.id.et_a_theme)).setText("唱歌");
        ((EditText) vote.findViewById(R.id.et_b_theme)).setText("跳舞");
        vote.findViewById(R.id.tv_confirm).performClick();
        // Once no request is pending, any vote request would already be in the store, so its empty
        // list proves none was made.
        StandInServerRule.idleUntilNoRequest();
        assertTrue(vote.isShowing());
        synchronized (server.getStore())
        {
            assertTrue(server.getStore().roomFeature.votes.isEmpty());
        }
    }

    /**
     * The creator's app starts a live video room from the create form; its page once live.
     */
    private View startLive(Store.User creator)
    {
        mRoom = new RoomFeatureTesting(server);
        mRoom.loginApp(creator);
        // setup takes the activity through create, start and resume, so the create form is shown.
        mController = Robolectric.buildActivity(RoomCreatorVideoActivity.class).setup();
        final View page = mController.get().getWindow().getDecorView();
        ((EditText) page.findViewById(R.id.et_content_topic)).setText("投票");
        page.findViewById(R.id.tv_start).performClick();
        // Starting opens a dialog, and the room starts only after its 继续 button is clicked.
        clickText(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), "继续");
        // Waits for both the live bottom bar and the store's room marked live, since a plugin
        // needs both.
        StandInServerRule.idleUntil(() -> page.findViewById(R.id.menu_plugin) != null && !server.getStore().rooms.isEmpty()
                && server.getStore().rooms.values().iterator().next().live_in == 1);
        return page;
    }

    /**
     * The plugin panel from the bottom bar, the plugin clicked; the form it opens.
     */
    private static Dialog openPlugin(View page, String name, int formViewId)
    {
        page.findViewById(R.id.menu_plugin).performClick();
        final Dialog panel = ShadowDialog.getLatestDialog();
        // The plugin items load into the panel, so the click is retried until the named one shows
        // and is clicked.
        StandInServerRule.idleUntil(() -> clickText(panel.findViewById(android.R.id.content), name));
        // The form has opened when the latest dialog holds the view the caller names.
        StandInServerRule.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(formViewId) != null);
        return ShadowDialog.getLatestDialog();
    }
}
