/*
 * Exercises party rooms end to end against the server rule's Store, with the app's pages driven
 * under Robolectric. Each test adds users, gifts or bag items to the Store, opens a live party
 * room as the creator, and then acts either as the creator's page or as a viewer's page. Requests
 * that stand for another device go through `as`, which switches the server login for one block and
 * then restores it to whoever the app is logged in as. Results are checked two ways: on screen by
 * text through `shows`, `seatOf` and `clickText`, and on the server through `seats`, `tickets` and
 * `roomOf`. Every activity built is kept in mPages so tearDown can destroy it before logging out
 * and revoking the mic permission.
 */
package com.raltedex.module_live.room;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.raltedex.live.R;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.module_model.common.JoinRoomModel;
import com.raltedex.live.module_model.constant.LiveType;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_common.utils.AppSDKManager;
import com.raltedex.module_live.activity.RoomViewerActivity;
import com.raltedex.module_live.common.LiveInfo;
import com.raltedex.module_live.room.module_send_gift.appview.SendBagGiftTabView;
import com.raltedex.module_live_party.activity.RoomCreatorPartyActivity;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;
import com.sd.lib.utils.encrypt.FMD5Util;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.server.Store;

import static com.raltedex.module_live.room.RoomFeatureTesting.clickText;
import static com.raltedex.module_live.room.RoomFeatureTesting.textOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Party rooms. The creator opens one from its create form, seats an applicant and takes him
 * off; a viewer applies, is seated, toggles the mic, changes seat and leaves; gifts to two seated
 * users; an emoji on the sender's seat.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomPartyTest
{
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    private RoomFeatureTesting mRoom;
    private Store.User mCreator;
    private Store.User mViewer;
    /**
     * Every activity a test builds is added here, so tearDown pauses, stops and destroys each one
     * in the order it was built.
     */
    private final List<ActivityController<? extends Activity>> mPages = new ArrayList<>();

    @Before
    public void setUp()
    {
        mRoom = new RoomFeatureTesting(server);
        // The SDK is initialised before any room page is built.
        AppSDKManager.INSTANCE.init(ApplicationProvider.getApplicationContext());
        mCreator = server.getStore().addUser("主播");
        mViewer = server.getStore().addUser("观众");
        // The party pages need RECORD_AUDIO; tearDown denies it again.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown()
    {
        for (ActivityController<? extends Activity> page : mPages)
        {
            page.pause().stop().destroy();
        }
        mRoom.logout();
        shadowOf((Application) ApplicationProvider.getApplicationContext()).denyPermissions(Manifest.permission.RECORD_AUDIO);
    }

    /**
     * The create form opens a party room that goes live once the rtc room is entered; an
     * applicant waits in the list until the creator seats him from an empty seat, then the creator
     * takes him off.
     */
    @Test
    public void creatorOpensPartySeatsAndKicks()
    {
        mRoom.loginApp(mCreator);
        // setup() runs the create form through create, start and resume, so its views can be
        // clicked at once.
        final ActivityController<RoomCreatorPartyActivity> controller = Robolectric.buildActivity(RoomCreatorPartyActivity.class).setup();
        mPages.add(controller);
        final Activity activity = controller.get();
        ((EditText) activity.findViewById(R.id.et_content_topic)).setText("周末派对");
        activity.findViewById(R.id.tv_start).performClick();
        // Starting asks for confirmation; "继续" goes on.
        clickText(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), "继续");
        // liveIn gives -1 while the creator has no room yet, so this keeps polling until the room
        // exists and is live.
        StandInServerRule.idleUntil(() -> liveIn(roomOf(mCreator)) == 1);
        final View page = activity.getWindow().getDecorView();
        StandInServerRule.idleUntil(() -> "主播".equals(textOf(page, R.id.tv_anchor_name)));

        final int roomId = roomOf(mCreator).room_id;
        // The app stays logged in as the creator; only this join request goes out as the viewer.
        as(mViewer, () -> mRoom.post("party", "join_party", "room_id", roomId));
        StandInServerRule.idleUntil(() -> "排麦：1人".equals(textOf(page, R.id.tv_wait_total)));

        // Tapping the empty seat 2 opens the applicant list dialog for that seat.
        assertTrue(clickText(page, "2号麦"));
        final View apply = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        StandInServerRule.idleUntil(() -> shows(apply, "观众"));
        AppTesting.screenshot(apply.getRootView(), "party_apply_list");
        clickText(apply, "上麦");
        StandInServerRule.idleUntil(() -> shows(page, "观众"));
        // The applicant lands on seat 2, the seat that was tapped, and no other seat is taken.
        assertEquals(Map.of(2, mViewer.user_id), seats(roomId));
        AppTesting.screenshot(page, "party_creator");
        // the side bar (闭麦 / 静音) lies clear of the seats
        final Rect bar = onScreen(AppTesting.findText(page, "闭麦"));
        // Seat 3 is still empty, so its label finds a grid item whose parent is the RecyclerView.
        final RecyclerView grid = (RecyclerView) seatOf(page, "3号麦").getParent();
        for (int i = 0; i < grid.getChildCount(); i++)
        {
            assertFalse(Rect.intersects(bar, onScreen(grid.getChildAt(i))));
        }

        clickText(page, "观众");
        final View operate = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The operate dialog is screenshot only once it has been laid out, that is, once it has a
        // width.
        StandInServerRule.idleUntil(() -> operate.getWidth() > 0);
        AppTesting.screenshot(operate, "party_operate");
        clickText(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), "确定");
        // The empty label of seat 2 comes back when its user is taken off.
        StandInServerRule.idleUntil(() -> shows(page, "2号麦"));
        assertEquals(Map.of(), seats(roomId));
    }

    /**
     * A viewer applies from the bottom menu, the creator seats him: he is on the mic (side
     * bar), turns the mic off, moves to another seat, leaves; then accepts the creator's invitation.
     */
    @Test
    public void viewerAppliesTakesSeatChangesLeaves()
    {
        final int roomId = openParty();
        mRoom.loginApp(mViewer);
        final View page = enterParty(roomId);
        AppTesting.screenshot(page.getRootView(), "party_viewer");
        page.findViewById(R.id.menu_apply_part).performClick();
        final View apply = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // clickText reports whether it found the text, so polling on it retries until the apply
        // button has appeared and then clicks it.
        StandInServerRule.idleUntil(() -> clickText(apply, "申请上麦"));
        StandInServerRule.idleUntil(() -> shows(apply, "取消申请"));

        // location_id 0 is sent; which seat the viewer gets is left to the server.
        as(mCreator, () -> mRoom.post("party", "anchor_reply", "room_id", roomId, "to_user_id", mViewer.user_id, "location_id", 0));
        // "闭麦" only shows in the side bar of a seated user.
        StandInServerRule.idleUntil(() -> shows(page, "闭麦") && shows(page, "观众"));
        AppTesting.screenshot(page.getRootView(), "party_viewer_seated");
        // Once seated, the viewer no longer gets the apply menu.
        assertEquals(View.GONE, page.findViewById(R.id.menu_apply_part).getVisibility());

        clickText(page, "闭麦");
        // After the mic is turned off, his seat shows the mic-state icon.
        StandInServerRule.idleUntil(() -> seatOf(page, "观众").findViewById(R.id.iv_micro_state).isShown());

        clickText(page, "3号麦");
        // The move is taken as done when the "1号麦" label shows again, which means his old seat is
        // empty.
        StandInServerRule.idleUntil(() -> shows(page, "1号麦"));
        assertEquals(Map.of(3, mViewer.user_id), seats(roomId));

        // He leaves through the delete control on his own seat, and the confirm dialog that
        // follows has to be accepted.
        seatOf(page, "观众").findViewById(R.id.ll_micro_delete).performClick();
        clickText(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), "确定");
        // Off the seat, the apply menu returns and the mic toggle is gone.
        StandInServerRule.idleUntil(() -> page.findViewById(R.id.menu_apply_part).getVisibility() == View.VISIBLE && !shows(page, "开麦"));
        assertEquals(Map.of(), seats(roomId));

        as(mCreator, () -> mRoom.post("party", "invite", "room_id", roomId, "to_user_id", mViewer.user_id, "location_id", 5));
        StandInServerRule.idleUntil(() -> shows(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), "主播邀请你上麦"));
        clickText(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), "确定");
        StandInServerRule.idleUntil(() -> shows(page, "闭麦"));
        // The invitation named seat 5, and accepting it seats him there.
        assertEquals(Map.of(5, mViewer.user_id), seats(roomId));
    }

    /**
     * The gift panel's seat strip; a gift needs a chosen seat; "全麦" picks the creator and the
     * seated guest, each gets the gift and the viewer pays for two; a bag gift needs one a seat.
     */
    @Test
    public void giftToTwoMicUsers()
    {
        // Besides the creator, a guest is seated so that "全麦" has two recipients.
        final Store.User guest = server.getStore().addUser("嘉宾");
        final Store.Gift rose = server.getStore().addGift("玫瑰", 2, 2);
        mViewer.diamonds = 10;
        final Store.Gift candy = server.getStore().addGift("棒棒糖", 2, 2);
        // Map.of is immutable, so the one-candy bag is copied into a HashMap.
        server.getStore().roomFeature.bags.put(mViewer.user_id, new HashMap<>(Map.of(candy.id, 1)));
        final int roomId = openParty();
        seat(roomId, guest);
        mRoom.loginApp(mViewer);
        final View page = enterParty(roomId);
        page.findViewById(R.id.menu_gift).performClick();
        final View panel = page.findViewById(R.id.view_normal_display);
        StandInServerRule.idleUntil(() -> panel.isShown() && shows(panel, "玫瑰") && shows(page, "全麦"));
        AppTesting.screenshot(panel.getRootView(), "party_gift");

        clickText(panel, "玫瑰");
        panel.findViewById(R.id.tv_send).performClick();
        // With no seat chosen, sending is refused with a toast and no request is made.
        assertEquals("请先选择送礼嘉宾！", ShadowToast.getTextOfLatestToast());
        // "全麦" picks every seated user, here the creator and the guest.
        clickText(page, "全麦");
        panel.findViewById(R.id.tv_send).performClick();
        // Each recipient gains 2 tickets, so the viewer pays 2 per recipient: 10 − 2 × 2 = 6
        // diamonds left.
        StandInServerRule.idleUntil(() -> tickets(guest) == 2 && tickets(mCreator) == 2);
        synchronized (server.getStore())
        {
            assertEquals(6, mViewer.diamonds);
        }

        // one candy in the bag is not enough for two seats
        panel.findViewById(R.id.ll_bag).performClick();
        // The search is limited to the bag tab, so the tap lands on the bag's candy rather than on
        // another view in the panel showing the same name.
        StandInServerRule.idleUntil(() -> clickText(bagTab(panel), "棒棒糖"));
        panel.findViewById(R.id.tv_send).performClick();
        // Both seats are still chosen, so one candy is too few for two recipients and the send is
        // refused.
        assertEquals("礼物数量不足", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A tap on a seated guest picks him for the gift panel it opens; a second tap on the seat
     * keeps him picked, and the gift reaches him.
     */
    @Test
    public void guestSeatTappedTwiceStaysGiftTarget()
    {
        final Store.User guest = server.getStore().addUser("嘉宾");
        server.getStore().addGift("玫瑰", 2, 2);
        mViewer.diamonds = 10;
        final int roomId = openParty();
        seat(roomId, guest);
        mRoom.loginApp(mViewer);
        final View page = enterParty(roomId);
        StandInServerRule.idleUntil(() -> shows(page, "嘉宾"));
        final View seat = seatOf(page, "嘉宾");
        // The first tap on the guest's seat both picks him and opens the gift panel.
        seat.performClick();
        final View panel = page.findViewById(R.id.view_normal_display);
        StandInServerRule.idleUntil(() -> panel.isShown() && shows(panel, "玫瑰"));

        // A second tap on the same seat must not clear the choice; the next assertion depends on
        // it.
        seat.performClick();
        clickText(panel, "玫瑰");
        panel.findViewById(R.id.tv_send).performClick();
        // Had the choice been cleared, this toast would be the one asking to pick a recipient.
        assertNotEquals("请先选择送礼嘉宾！", ShadowToast.getTextOfLatestToast());
        StandInServerRule.idleUntil(() -> tickets(guest) == 2);
    }

    /**
     * A seated viewer's emoji from the bottom menu shows on his seat.
     */
    @Test
    public void emojiShowsOnSeat()
    {
        final int roomId = openParty();
        seat(roomId, mViewer);
        mRoom.loginApp(mViewer);
        final View page = enterParty(roomId);
        StandInServerRule.idleUntil(() -> page.findViewById(R.id.menu_party_emoji).isShown());
        // No emoji shows on his seat before he sends one.
        assertFalse(seatOf(page, "观众").findViewById(R.id.iv_emoji).isShown());

        page.findViewById(R.id.menu_party_emoji).performClick();
        final RecyclerView emojis = ShadowDialog.getLatestDialog().findViewById(R.id.rv_content);
        StandInServerRule.idleUntil(() -> emojis.getChildCount() > 0);
        AppTesting.screenshot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "party_emoji");
        // The first emoji in the list is sent.
        emojis.getChildAt(0).performClick();
        StandInServerRule.idleUntil(() -> seatOf(page, "观众").findViewById(R.id.iv_emoji).isShown());
    }

    /**
     * The creator's app opens a party room that is live.
     */
    private int openParty()
    {
        mRoom.loginApp(mCreator);
        final int roomId = mRoom.post("party", "add_party", "title", "派对").get("room_id").getAsInt();
        mRoom.post("video", "video_cstatus", "room_id", roomId, "status", 1);
        return roomId;
    }

    /**
     * The user applies, the creator seats him.
     */
    private void seat(int roomId, Store.User user)
    {
        as(user, () -> mRoom.post("party", "join_party", "room_id", roomId));
        as(mCreator, () -> mRoom.post("party", "anchor_reply", "room_id", roomId, "to_user_id", user.user_id, "location_id", 0));
    }

    /**
     * Joins the party room as the party list does, waits until the rtc room is entered.
     */
    private View enterParty(int roomId)
    {
        final ActivityController<Activity> home = Robolectric.buildActivity(Activity.class).setup();
        mPages.add(home);
        final JoinRoomModel model = new JoinRoomModel();
        model.roomId = roomId;
        model.liveType = LiveType.PARTY;
        AppRuntimeWorker.joinRoom(model, home.get());
        final ActivityController<RoomViewerActivity> room = Robolectric.buildActivity(RoomViewerActivity.class,
                shadowOf(home.get()).getNextStartedActivity()).setup();
        mPages.add(room);
        final View page = room.get().findViewById(R.id.view_room_scroll);
        StandInServerRule.idleUntil(() -> LiveInfo.get(room.get()).getRoomInfo() != null
                && page.findViewById(R.id.fl_container_image).getVisibility() == View.GONE);
        return page;
    }

    /**
     * Gives the view's bounds in screen coordinates, from its screen location plus its width and
     * height.
     */
    private static Rect onScreen(View view)
    {
        final int[] xy = new int[2];
        view.getLocationOnScreen(xy);
        return new Rect(xy[0], xy[1], xy[0] + view.getWidth(), xy[1] + view.getHeight());
    }

    /**
     * The seat item that shows the text.
     */
    private static View seatOf(View page, String text)
    {
        final ArrayList<View> found = new ArrayList<>();
        page.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View item = found.get(0);
        while (!(item.getParent() instanceof RecyclerView))
        {
            item = (View) item.getParent();
        }
        return item;
    }

    /**
     * Depth-first search for the first SendBagGiftTabView under root, which may be root itself;
     * returns null if there is none. Views that are not groups end the loop at once.
     */
    private static View bagTab(View root)
    {
        if (root instanceof SendBagGiftTabView)
        {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++)
        {
            final View found = bagTab(((ViewGroup) root).getChildAt(i));
            if (found != null)
            {
                return found;
            }
        }
        return null;
    }

    /**
     * Reads the user's ticket count under the Store lock.
     */
    private long tickets(Store.User user)
    {
        synchronized (server.getStore())
        {
            return user.ticket;
        }
    }

    /**
     * Returns the first room in the Store owned by the creator, or null while he has none.
     */
    private Store.Room roomOf(Store.User creator)
    {
        synchronized (server.getStore())
        {
            for (Store.Room room : server.getStore().rooms.values())
            {
                if (room.user_id.equals(creator.user_id))
                {
                    return room;
                }
            }
        }
        return null;
    }

    private int liveIn(Store.Room room)
    {
        synchronized (server.getStore())
        {
            return room == null ? -1 : room.live_in;
        }
    }

    /**
     * Location -> user id of the seated users, as the room info (the creator's) tells them.
     */
    private Map<Integer, String> seats(int roomId)
    {
        final Map<Integer, String> seats = new HashMap<>();
        as(mCreator, () ->
        {
            final JsonObject info = mRoom.post("video", "get_video2", "room_id", roomId, "is_vod", 0,
                    "sign", FMD5Util.MD5(AppRuntimeWorker.getSdkappid() + mCreator.user_id + roomId));
            for (JsonElement seat : info.getAsJsonObject("party_info").getAsJsonArray("list"))
            {
                if (seat.getAsJsonObject().has("user"))
                {
                    seats.put(seat.getAsJsonObject().get("location_id").getAsInt(),
                            seat.getAsJsonObject().getAsJsonObject("user").get("user_id").getAsString());
                }
            }
        });
        return seats;
    }

    /**
     * Requests of another user's device.
     */
    private void as(Store.User user, Runnable requests)
    {
        server.login(user);
        requests.run();
        server.login(server.getStore().getUser(UserModelDao.getUserId()));
    }

    /**
     * True if any view whose text matches is actually shown; hidden matches do not count.
     */
    private static boolean shows(View root, String text)
    {
        final ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found)
        {
            if (view.isShown())
            {
                return true;
            }
        }
        return false;
    }
}
