/*
 * Robolectric tests of RoomViewerActivity as a viewer uses it, run against the store and login of
 * StandInServerRule. Each test first has a creator open a room through API posts sent by
 * RoomFeatureTesting. It then logs a viewer in and starts the room page through
 * AppRuntimeWorker.joinRoom from a throwaway home Activity. Every check waits with
 * StandInServerRule.idleUntil until the page, its dialogs or the store show the expected state.
 * The tests share mRoom, the two users and mPages, which tearDown walks to close every page a test
 * started. Reads of the store are made while holding its monitor.
 */
package com.raltedex.module_live;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.raltedex.live.R;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.appview.LiveChatContactsView;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.dialog.LiveChatC2CDialog;
import com.raltedex.live.model.LiveRoomListModel;
import com.raltedex.live.model.custommsg.CustomMsgEndVideo;
import com.raltedex.live.model.custommsg.CustomMsgGift;
import com.raltedex.live.model.custommsg.CustomMsgManagerTips;
import com.raltedex.live.model.custommsg.CustomMsgStopLive;
import com.raltedex.live.model.custommsg.CustomMsgViewerJoin;
import com.raltedex.live.model.custommsg.CustomMsgViewerQuit;
import com.raltedex.live.module.chat.activity.PrivateChatActivity;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.livesdk.play.IPlaySDK;
import com.raltedex.live.module_model.common.JoinRoomModel;
import com.raltedex.live.module_stream.AppStreamJoinRoom;
import com.raltedex.module_live.activity.RoomViewerActivity;
import com.raltedex.module_live.room.RoomFeatureTesting;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.stream.StreamPlaySDK;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;
import com.sd.lib.swipemenu.FSwipeMenu;
import com.sd.lib.utils.json.FJson;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live room as a viewer reaches it: a room opened by a creator through the API, joined from
 * the home list, the IM group and the play stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomViewerTest
{
    /**
     * JUnit requires a rule field to be public; the rule supplies the store, login and idling used
     * by every test and helper.
     */
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /**
     * Both users are added to a new store in each setUp, so their user_id values differ per test.
     */
    private Store.User mCreator;
    private Store.User mViewer;
    /**
     * Sends API posts and IM group messages for the tests, and logs the app in and out.
     */
    private RoomFeatureTesting mRoom;
    /**
     * Every controller built by setup is recorded here, so tearDown can finish pages that are
     * still alive when a test ends.
     */
    private final List<ActivityController<RoomViewerActivity>> mPages = new ArrayList<>();

    /**
     * Runs inside the rule's statement, so server.getStore() is already reachable here.
     */
    @Before
    public void setUp()
    {
        // Built before the users so it wraps the same rule the users are added to.
        mRoom = new RoomFeatureTesting(server);
        mCreator = server.getStore().addUser("主播小美");
        mViewer = server.getStore().addUser("观众小明");
    }

    @After
    public void tearDown()
    {
        // the room pages and their dialogs stop listening (IM, streams) before a later test's rooms
        for (Dialog dialog : ShadowDialog.getShownDialogs())
        {
            // Dismissing the shown dialogs first stops their listeners while the pages behind them
            // still exist.
            dialog.dismiss();
        }
        for (ActivityController<RoomViewerActivity> page : mPages)
        {
            // A page a test already destroyed, as swipeUpEntersNextRoom does, is skipped.
            if (!page.get().isDestroyed())
            {
                // Runs the rest of the lifecycle in its normal order from the resumed state that
                // setup left.
                page.pause().stop().destroy();
            }
        }
        // Logout comes last, after every page and dialog that could still send requests is gone.
        mRoom.logout();
    }

    /**
     * A tap on the home list enters the room: header with the creator, the creator's
     * tickets and the viewers, the IM group joined, the video of the play stand-in in place of the
     * cover, then the download speed.
     */
    @Test
    public void joinRoomFromListShowsHeaderAndVideo()
    {
        // Set before the room opens, so the header reads the 120 tickets from the server.
        mCreator.ticket = 120;
        // openRoom leaves the creator logged in; the viewer's login on the next line makes the
        // join happen as the viewer.
        final int roomId = openRoom(mCreator, "新人直播");
        mRoom.loginApp(mViewer);

        final RoomViewerActivity activity = joinFromHotList(roomId);
        final View page = activity.findViewById(R.id.view_room_scroll);
        // The title holds the creator's nickname once room info has arrived; the header checks
        // below depend on that load.
        StandInServerRule.idleUntil(() -> "主播小美".equals(textOf(page, R.id.tv_video_title)));

        // Only the joining viewer is counted, so the header reads "1人".
        assertEquals("1人", textOf(page, R.id.tv_viewer_number));
        assertEquals("房间号：" + roomId, textOf(page, R.id.tv_user_id));
        assertEquals("票 120", textOf(page, R.id.tv_ticket));
        // the viewer list shows the viewer who just entered
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.rv_viewer)).getChildCount());

        // joined the room's IM group, then the play stand-in's first frame replaced the cover
        StandInServerRule.idleUntil(() -> page.findViewById(R.id.fl_container_image).getVisibility() == View.GONE);
        // The player's video view has been added to the room's video container.
        assertTrue(((ViewGroup) page.findViewById(R.id.fl_container_room_video)).getChildCount() > 0);
        // Advances the main looper three seconds so that time-based views have run before their
        // visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, page.findViewById(R.id.view_quality).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_down_speed).getVisibility());
        // A viewer only downloads, so the upload speed row stays hidden.
        assertEquals(View.GONE, page.findViewById(R.id.ll_up_speed).getVisibility());
        // the video fills the page; the bottom menu shows, the input only once opened
        assertEquals(page.getHeight(), page.findViewById(R.id.fl_container_viewer_video).getHeight());
        assertTrue(AppTesting.onScreen(page.findViewById(R.id.menu_gift)));
        assertFalse(page.findViewById(R.id.et_content).isShown());
        AppTesting.screenshot(activity.getWindow().getDecorView(), "room_viewer");
        // Every test holds the store's monitor around store reads and writes.
        synchronized (server.getStore())
        {
            // The server side recorded the join as well as the page.
            assertTrue(server.getStore().rooms.get(roomId).viewers.contains(mViewer.user_id));
        }
    }

    /**
     * Following the creator from the header; the copy-link entry of the share dialog.
     */
    @Test
    public void followCreatorAndCopyShareLink()
    {
        final int roomId = openRoom(mCreator, "新人直播");
        mRoom.loginApp(mViewer);
        final View page = enterRoom(joinFromHotList(roomId));

        // The follow button shows only while the viewer does not yet follow the creator.
        final View follow = page.findViewById(R.id.ll_follow);
        assertEquals(View.VISIBLE, follow.getVisibility());
        follow.performClick();
        // The button hides once the follow request has succeeded, so the store check below sees
        // the new state.
        StandInServerRule.idleUntil(() -> follow.getVisibility() == View.GONE);
        synchronized (server.getStore())
        {
            assertTrue(server.getStore().isFollowing(mViewer.user_id, mCreator.user_id));
        }

        page.findViewById(R.id.menu_share).performClick();
        // The share dialog is the newest shown; its content root is searched for the platform
        // entries.
        final ViewGroup platforms = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // clickText clicks both the label and its parent, so the entry works whichever view
        // carries the listener.
        clickText(platforms, "复制链接");
        final ClipboardManager clipboard = (ClipboardManager) ApplicationProvider.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the suffix is checked: the link must end with the room's share path and id.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/share/room/" + roomId));
    }

    /**
     * The creator's card from the header, with the creator's info from the server: follow, then
     * a private chat; the room's private messages; a manager's tip.
     */
    @Test
    public void clickCreatorShowsUserCard()
    {
        final int roomId = openRoom(mCreator, "新人直播");
        mRoom.loginApp(mViewer);
        final RoomViewerActivity activity = joinFromHotList(roomId);
        final View page = enterRoom(activity);

        // Tapping the creator area opens the user card as the newest dialog.
        page.findViewById(R.id.ll_click_creator).performClick();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        // The nickname fills in only after the creator's info comes back from the server.
        StandInServerRule.idleUntil(() -> "主播小美".equals(textOf(dialog.findViewById(android.R.id.content), R.id.tv_nick_name)));
        final TextView follow = dialog.findViewById(R.id.btn_follow);
        follow.performClick();
        // "已关注" replaces the button text once the follow succeeds.
        StandInServerRule.idleUntil(() -> "已关注".contentEquals(follow.getText()));
        AppTesting.screenshot(dialog.getWindow().getDecorView(), "room_user_card");
        synchronized (server.getStore())
        {
            assertTrue(server.getStore().isFollowing(mViewer.user_id, mCreator.user_id));
        }
        dialog.findViewById(R.id.btn_letter).performClick();
        // Consumes the started Intent, so a later check of started activities does not see it
        // again.
        final Intent letter = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivateChatActivity.class.getName(), letter.getComponent().getClassName());
        // The chat opens for the creator's user_id, taken from the card.
        assertEquals(mCreator.user_id, letter.getStringExtra(PrivateChatActivity.EXTRA_USER_ID));

        // the bottom menu's private messages: conversations and contacts in a dialog
        page.findViewById(R.id.menu_im_msg).performClick();
        // The dialog's content is the contacts view, not a single conversation.
        assertTrue(((LiveChatC2CDialog) ShadowDialog.getLatestDialog()).getContentView() instanceof LiveChatContactsView);

        // a manager's tip pushed to the room shows as a dialog
        mRoom.sendToGroupAs(mCreator, "room_" + roomId, () -> FJson.jsonToObject(
                "{\"type\":41,\"title\":\"房管提示\",\"desc\":\"请文明发言\"}", CustomMsgManagerTips.class));
        // The tip's desc text appears somewhere in the newest dialog's content.
        StandInServerRule.idleUntil(() -> findText(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), "请文明发言") != null);
    }

    /**
     * The creator ends the live (end_video and the room's IM message): the viewer's result,
     * back home closes the page; a viewer entering afterwards is refused and shown the result, where
     * it follows the creator.
     */
    @Test
    public void creatorEndsLiveViewerSeesResult()
    {
        final int roomId = openRoom(mCreator, "新人直播");
        mRoom.loginApp(mViewer);
        final RoomViewerActivity activity = joinFromHotList(roomId);
        final View page = enterRoom(activity);

        // end_video must be posted as the creator, so login switches before the post.
        server.login(mCreator);
        mRoom.post("video", "end_video", "room_id", roomId);
        // The IM message is sent separately from the API call; the page reacts to the group
        // message.
        mRoom.sendToGroupAs(mCreator, "room_" + roomId, CustomMsgEndVideo::new);
        // Switched back so later requests from the page are made as the viewer.
        server.login(mViewer);

        // The result's watch count view exists only after the result layout is shown, so the wait
        // checks for null.
        StandInServerRule.idleUntil(() -> page.findViewById(R.id.tv_watch_number) != null);
        // Only the first viewer watched, giving "观看人数：1".
        assertEquals("观看人数：1", textOf(page, R.id.tv_watch_number));
        AppTesting.screenshot(activity.getWindow().getDecorView(), "room_viewer_result");
        page.findViewById(R.id.tv_back_home).performClick();
        // Leaving the result finishes the room page.
        assertTrue(activity.isFinishing());

        // A new user who has not joined the room while it was live.
        final Store.User late = server.getStore().addUser("晚到的观众");
        mRoom.loginApp(late);
        // Entered by room id rather than from the hot list, which no longer has the room once it
        // has ended.
        final View latePage = launchRoom(roomId).findViewById(R.id.view_room_scroll);
        StandInServerRule.idleUntil(() -> latePage.findViewById(R.id.tv_watch_number) != null);
        // The refused viewer still gets the result with the creator's nickname and the same watch
        // count.
        assertEquals("主播小美", textOf(latePage, R.id.tv_nick_name));
        assertEquals("观看人数：1", textOf(latePage, R.id.tv_watch_number));
        // the result's follow
        final View follow = latePage.findViewById(R.id.tv_follow);
        follow.performClick();
        // The result's follow button hides once the follow request succeeds.
        StandInServerRule.idleUntil(() -> follow.getVisibility() == View.GONE);
        synchronized (server.getStore())
        {
            assertTrue(server.getStore().isFollowing(late.user_id, mCreator.user_id));
        }
    }

    /**
     * The platform stops a live (the room's IM message): a stop for another room is passed
     * over, one for this room shows its reason and closes the page.
     */
    @Test
    public void adminStopClosesRoom()
    {
        final int roomId = openRoom(mCreator, "新人直播");
        mRoom.loginApp(mViewer);
        final RoomViewerActivity activity = joinFromHotList(roomId);
        final View page = enterRoom(activity);
        // The adapter is captured before any message, so the count check reads the live list.
        final RecyclerView.Adapter<?> viewers = ((RecyclerView) page.findViewById(R.id.rv_viewer)).getAdapter();
        // A separate user sends the stop messages.
        final Store.User admin = server.getStore().addUser("超管");

        // room_id is roomId + 1, a different room, so this stop must be ignored.
        mRoom.sendToGroupAs(admin, "room_" + roomId, () -> FJson.jsonToObject(
                "{\"type\":17,\"room_id\":" + (roomId + 1) + ",\"desc\":\"别的房间\"}", CustomMsgStopLive.class));
        // This join is sent after the foreign stop; the page is checked once the join is counted.
        mRoom.sendToGroupAs(admin, "room_" + roomId, CustomMsgViewerJoin::new);
        StandInServerRule.idleUntil(() -> viewers.getItemCount() == 2);
        // The page is still open after the stop for the other room.
        assertFalse(activity.isFinishing());

        mRoom.sendToGroupAs(admin, "room_" + roomId, () -> FJson.jsonToObject(
                "{\"type\":17,\"room_id\":" + roomId + ",\"desc\":\"直播违规，已被停播\"}", CustomMsgStopLive.class));
        // A stop carrying this room's id finishes the page.
        StandInServerRule.idleUntil(activity::isFinishing);
        // The stop's desc is shown as the toast text.
        assertEquals("直播违规，已被停播", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Full screen from the bottom menu and back; a replay's progress bar follows the player, which
     * its button pauses.
     */
    @Test
    public void fullScreenAndReplayProgress()
    {
        final int roomId = openRoom(mCreator, "新人直播");
        mRoom.loginApp(mViewer);
        final ActivityController<RoomViewerActivity> controller = joinFromHotListController(roomId);
        final View page = enterRoom(controller.get());

        page.findViewById(R.id.menu_full_screen).performClick();
        // The menu only requests landscape; the configuration change below is applied by the test
        // itself.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, controller.get().getRequestedOrientation());
        // Robolectric does not rotate on its own: the qualifier and configurationChange stand for
        // the turn.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        // The swipe menu lives in the first child of the room view container.
        final FSwipeMenu swipeMenu = ((ViewGroup) page.findViewById(R.id.fl_container_room_view)).getChildAt(0).findViewById(R.id.view_swipe_menu);
        // In landscape the menu is opened to the left.
        assertEquals(FSwipeMenu.State.OpenLeft, swipeMenu.getState());
        page.findViewById(R.id.view_full_screen_back).performClick();
        // The back button requests portrait again, and the rotation is applied the same way.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, controller.get().getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        // Back in portrait the swipe menu is closed.
        assertEquals(FSwipeMenu.State.Close, swipeMenu.getState());

        synchronized (server.getStore())
        {
            // The room's live_in is changed in the store before the replay page is opened on the
            // same room.
            server.getStore().rooms.get(roomId).live_in = 3;
        }
        final JoinRoomModel replay = new JoinRoomModel();
        replay.roomId = roomId;
        // isVod marks this join as a replay rather than a live.
        replay.isVod = true;
        final View replayPage = enterRoom(launchRoom(replay));
        StandInServerRule.idleUntil(() -> replayPage.findViewById(R.id.tv_duration) != null);
        // 2100 ms are 2.1 s, so the elapsed part reads 00:02 with 100 ms to spare; the total reads
        // 00:15.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("00:02/00:15", textOf(replayPage, R.id.tv_duration));
        AppTesting.screenshot(replayPage.getRootView(), "room_replay");
        // paused, the replay stands still
        replayPage.findViewById(R.id.rl_play_video).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // Two more seconds pass while paused, and the text is still 00:02, so progress stopped.
        assertEquals("00:02/00:15", textOf(replayPage, R.id.tv_duration));
    }

    /**
     * A private room lets in only whom the creator or an admin invited; the admin invites a
     * friend from the header and removes a viewer.
     */
    @Test
    public void privateRoomAdminAddsAndRemovesViewers()
    {
        final Store.User friend = server.getStore().addUser("好友");
        // Following both ways makes the viewer and the friend friends; the invite list expects
        // exactly this one row.
        server.getStore().setFollowing(mViewer.user_id, friend.user_id, true);
        server.getStore().setFollowing(friend.user_id, mViewer.user_id, true);
        mRoom.loginApp(mCreator);
        // is_private 1 creates the private room.
        final int roomId = mRoom.post("video", "add_video", "title", "私密", "is_private", 1).get("room_id").getAsInt();
        mRoom.post("video", "video_cstatus", "room_id", roomId, "status", 1);

        // not invited: refused, the page closes
        mRoom.loginApp(friend);
        // The friend has not been invited, so the join is refused.
        final RoomViewerActivity refused = launchRoom(roomId);
        // The refusal finishes the page; no content is checked.
        StandInServerRule.idleUntil(refused::isFinishing);

        // private_push_user must be posted as the creator.
        server.login(mCreator);
        mRoom.post("video", "private_push_user", "room_id", roomId, "user_ids", mViewer.user_id);
        synchronized (server.getStore())
        {
            // Adding the viewer to admins directly in the store is what shows the operate controls
            // to the viewer.
            server.getStore().rooms.get(roomId).admins.add(mViewer.user_id);
        }
        mRoom.loginApp(mViewer);
        final View page = enterRoom(launchRoom(roomId));
        final View operate = page.findViewById(R.id.view_operate_viewer);
        // The add and remove controls appear once the page knows the viewer is an admin.
        StandInServerRule.idleUntil(() -> operate.getVisibility() == View.VISIBLE);

        page.findViewById(R.id.view_add_viewer).performClick();
        // The add menu's "邀请好友" entry opens the friend picker as a new dialog.
        clickText((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content), "邀请好友");
        final Dialog invite = ShadowDialog.getLatestDialog();
        final RecyclerView friends = findRecycler(invite.findViewById(android.R.id.content));
        // One row: the friend made above.
        StandInServerRule.idleUntil(() -> friends.getChildCount() == 1);
        friends.getChildAt(0).performClick();
        // Submitting sends the invite; the dialog closes once it succeeds.
        invite.findViewById(R.id.tv_submit).performClick();
        StandInServerRule.idleUntil(() -> !invite.isShowing());
        synchronized (server.getStore())
        {
            // The friend now belongs to the room's private users.
            assertTrue(server.getStore().rooms.get(roomId).private_users.contains(friend.user_id));
        }

        page.findViewById(R.id.view_minus_viewer).performClick();
        final Dialog remove = ShadowDialog.getLatestDialog();
        final RecyclerView viewers = findRecycler(remove.findViewById(android.R.id.content));
        // Two rows: the invited viewer and the friend.
        StandInServerRule.idleUntil(() -> viewers.getChildCount() == 2);
        // The second row is picked; the store check below confirms it was the friend.
        viewers.getChildAt(1).performClick();
        remove.findViewById(R.id.tv_submit).performClick();
        StandInServerRule.idleUntil(() -> !remove.isShowing());
        synchronized (server.getStore())
        {
            // Removing drops the friend from the private users.
            assertFalse(server.getStore().rooms.get(roomId).private_users.contains(friend.user_id));
        }
    }

    /**
     * Entering by room id (push notifications, banners, share links): AppStreamJoinRoom checks the room and
     * enters it from the current screen; an ended room is not entered.
     */
    @Test
    public void joinRoomById()
    {
        final int roomId = openRoom(mCreator, "新人直播");
        mRoom.loginApp(mViewer);
        // joinRoom enters from the current screen, so a home Activity is created first to be that
        // screen.
        final Activity home = Robolectric.buildActivity(Activity.class).setup().get();

        AppStreamJoinRoom.getDefault().joinRoom(roomId);
        // peekNextStartedActivity waits without consuming the Intent, which the next line takes.
        StandInServerRule.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        final View page = enterRoom(setup(shadowOf(home).getNextStartedActivity()).get());
        assertEquals("主播小美", textOf(page, R.id.tv_video_title));

        synchronized (server.getStore())
        {
            // The store now has live_in 0 for the room, and a second join is tried.
            server.getStore().rooms.get(roomId).live_in = 0;
        }
        AppStreamJoinRoom.getDefault().joinRoom(roomId);
        // The ended room gives a toast instead of a page.
        StandInServerRule.idleUntil(() -> "该直播已结束".equals(ShadowToast.getTextOfLatestToast()));
        // No Intent is queued, because the first one was consumed above.
        assertTrue(shadowOf(home).peekNextStartedActivity() == null);
    }

    /**
     * Swiping up leaves the room for the next one of the list; the close button leaves it.
     */
    @Test
    public void swipeUpEntersNextRoom()
    {
        final Store.User other = server.getStore().addUser("主播小红");
        // Two rooms in the hot list, each with its own creator; the test starts on the second.
        final int first = openRoom(other, "第一个");
        final int second = openRoom(mCreator, "第二个");
        mRoom.loginApp(mViewer);
        final ActivityController<RoomViewerActivity> controller = joinFromHotListController(second);
        final RoomViewerActivity activity = controller.get();
        final View page = enterRoom(activity);

        // The drag runs down the middle of the page.
        final float x = page.getWidth() / 2f;
        final float height = page.getHeight();
        // Down at 80% of the height, moves to 60% then 20%, and up within 30 ms: an upward swipe.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, height * 0.8f, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, height * 0.6f, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, x, height * 0.2f, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, x, height * 0.2f, 0));

        // The same page view now shows the other creator's title.
        StandInServerRule.idleUntil(() -> "主播小红".equals(textOf(page, R.id.tv_video_title)));
        synchronized (server.getStore())
        {
            // The server records the viewer in the first room after the swipe.
            assertTrue(server.getStore().rooms.get(first).viewers.contains(mViewer.user_id));
        }

        // the close button leaves the room
        page.findViewById(R.id.view_close_room).performClick();
        assertTrue(activity.isFinishing());
        // Destroyed here, so tearDown skips this controller.
        controller.pause().stop().destroy();
    }

    /**
     * Viewers joining and leaving through the room's IM group update the header's list (the
     * count only rises, until the next list); a gift raises the header's tickets to the server's
     * total, an older, lower total leaves them.
     */
    @Test
    public void roomMessagesUpdateHeader()
    {
        final int roomId = openRoom(mCreator, "新人直播");
        mRoom.loginApp(mViewer);
        final View page = enterRoom(joinFromHotList(roomId));
        final RecyclerView.Adapter<?> viewers = ((RecyclerView) page.findViewById(R.id.rv_viewer)).getAdapter();
        // At first only the viewer is listed.
        assertEquals(1, viewers.getItemCount());

        final Store.User other = server.getStore().addUser("观众小刚");
        // A join from another user adds a row and raises the count to "2人".
        mRoom.sendToGroupAs(other, "room_" + roomId, CustomMsgViewerJoin::new);
        StandInServerRule.idleUntil(() -> viewers.getItemCount() == 2);
        assertEquals("2人", textOf(page, R.id.tv_viewer_number));

        mRoom.sendToGroupAs(other, "room_" + roomId, CustomMsgViewerQuit::new);
        // The quit removes the row.
        StandInServerRule.idleUntil(() -> viewers.getItemCount() == 1);

        // Diamonds are set before the gift post, which is made as that user.
        other.diamonds = 50;
        server.login(other);
        mRoom.post("deal", "pop_prop", "room_id", roomId, "prop_id", server.getStore().addGift("火箭", 50, 50).id);
        server.login(mViewer);
        // The header shows the server's total after the gift.
        StandInServerRule.idleUntil(() -> "票 50".equals(textOf(page, R.id.tv_ticket)));
        // A gift message carrying total_ticket 10, lower than the 50 already shown.
        mRoom.sendToGroupAs(other, "room_" + roomId, () -> FJson.jsonToObject(
                "{\"type\":1,\"desc\":\"送出了玫瑰\",\"total_ticket\":10}", CustomMsgGift.class));
        // A join is sent after the gift; the check runs once the join is counted.
        mRoom.sendToGroupAs(other, "room_" + roomId, CustomMsgViewerJoin::new);
        StandInServerRule.idleUntil(() -> viewers.getItemCount() == 2);
        // The lower total did not replace the header's 50.
        assertEquals("票 50", textOf(page, R.id.tv_ticket));
    }

    // ---------- helpers ----------

    /**
     * The creator's app opens a live room through the API: video/add_video, then video_cstatus 1.
     */
    private int openRoom(Store.User creator, String title)
    {
        // Leaves the creator logged in; callers log the viewer in afterwards.
        mRoom.loginApp(creator);
        final JsonObject room = mRoom.post("video", "add_video", "title", title);
        // The room_id comes from add_video's response.
        final int roomId = room.get("room_id").getAsInt();
        // The room opens with video_cstatus status 1.
        mRoom.post("video", "video_cstatus", "room_id", roomId, "status", 1);
        return roomId;
    }

    /**
     * The home list's tap: the hot list from the server, joined at the room's position.
     */
    private RoomViewerActivity joinFromHotList(int roomId)
    {
        return joinFromHotListController(roomId).get();
    }

    private ActivityController<RoomViewerActivity> joinFromHotListController(int roomId)
    {
        // The callback fills this list; it stays empty until the request answers.
        final List<LiveRoomListModel> result = new ArrayList<>();
        CommonInterface.requestHotIndex(1, 0, 0, "", new AppRequestCallback<LiveRoomListModel>()
        {
            @Override
            public void onSuccess()
            {
                // getActModel holds the parsed hot list of the response.
                result.add(getActModel());
            }
        });
        // Waits until the response has arrived.
        StandInServerRule.idleUntil(() -> !result.isEmpty());

        final Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Linear scan for the room's position; a room missing from the list runs past its end and
        // throws.
        int position = 0;
        while (result.get(0).getList().get(position).getRoom_id() != roomId)
        {
            position++;
        }
        // The whole list and a position are passed, so the page can move to other rooms of the
        // list, as swipeUpEntersNextRoom uses.
        AppRuntimeWorker.joinRoom(result.get(0).getList(), position, home);
        // The Intent the join started on home becomes the page under test.
        return setup(shadowOf(home).getNextStartedActivity());
    }

    /**
     * The room page that the intent starts, resumed; tearDown destroys it.
     */
    private ActivityController<RoomViewerActivity> setup(Intent intent)
    {
        // setup() takes the page through create, start and resume.
        final ActivityController<RoomViewerActivity> controller = Robolectric.buildActivity(RoomViewerActivity.class, intent).setup();
        // Recorded so tearDown can close the page.
        mPages.add(controller);
        return controller;
    }

    /**
     * Waits until the room's page shows its creator (room info in) and plays (IM group joined).
     */
    private View enterRoom(Activity activity)
    {
        final View page = activity.findViewById(R.id.view_room_scroll);
        // The player is obtained through the room's factory for this activity, so its state is
        // checked.
        final StreamPlaySDK player = new RoomStreamFactory(activity).build(StreamPlaySDK.class);
        // Both conditions must hold: a non-empty title and a player in the Playing state.
        StandInServerRule.idleUntil(() -> !TextUtils.isEmpty(textOf(page, R.id.tv_video_title))
                && player.getPlaySDK().getPlayState() == IPlaySDK.PlayState.Playing);
        return page;
    }

    private RoomViewerActivity launchRoom(int roomId)
    {
        // Only the room id is set; other JoinRoomModel fields keep their defaults.
        final JoinRoomModel model = new JoinRoomModel();
        model.roomId = roomId;
        return launchRoom(model);
    }

    /**
     * A room joined by its id (AppRuntimeWorker.joinRoom, as the user page and pushes do).
     */
    private RoomViewerActivity launchRoom(JoinRoomModel model)
    {
        final Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The Intent is started on a new home Activity and taken from its queue.
        AppRuntimeWorker.joinRoom(model, home);
        return setup(shadowOf(home).getNextStartedActivity()).get();
    }

    private static void clickText(ViewGroup root, String text)
    {
        // No match gives null, and the next line then throws.
        final View view = findText(root, text);
        ((View) view.getParent()).performClick();
        view.performClick();
    }

    private static View findText(View view, String text)
    {
        // contentEquals compares styled CharSequence text against the plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()))
        {
            return view;
        }
        if (view instanceof ViewGroup)
        {
            // Depth-first search that returns the first match in child order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                final View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    private static RecyclerView findRecycler(View view)
    {
        // Returns the first RecyclerView found depth-first, or null.
        if (view instanceof RecyclerView)
        {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                final RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    private static String textOf(View root, int id)
    {
        final View view = root.findViewById(id);
        // A missing id or a view that is not a TextView gives null, so the waits compare with the
        // expected string first.
        return view instanceof TextView ? String.valueOf(((TextView) view).getText()) : null;
    }
}
