package com.raltedex.module_live.room;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.live.activity.LiveUserAccountActivity;
import com.raltedex.module_live.room.module_animator.appview.gift_confg.RoomGiftConfigViewSvga;
import com.raltedex.module_live.room.module_animator.bvc_view.AnimatorView;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;
import com.robinhood.ticker.TickerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.test.core.app.ApplicationProvider;
import stubs.server.Store;

import static com.raltedex.module_live.room.RoomFeatureTesting.chatTexts;
import static com.raltedex.module_live.room.RoomFeatureTesting.textOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Gifts from the bottom menu's panel in a joined room: normal, combo and bag gifts, the
 * small-gift slot and the big gift's animation every viewer sees; a balance too low.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomGiftTest
{
    /**
     * A new rule instance is made for every test, and setUp fills that rule's store.
     */
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    private RoomFeatureTesting mRoom;
    private Store.User mCreator;
    private Store.User mViewer;
    private Store.Gift mRose;
    private Store.Gift mRocket;
    private Store.Gift mCandy;

    @Before
    public void setUp() throws IOException
    {
        mRoom = new RoomFeatureTesting(server);
        mCreator = server.getStore().addUser("主播");
        mViewer = server.getStore().addUser("观众");
        // 20 diamonds: the rocket takes 10 and two roses take 2, leaving the 8 checked at the end;
        // tooLowBalanceRefusedAndRecharge lowers it to 5.
        mViewer.diamonds = 20;
        mRose = server.getStore().addGift("玫瑰", 1, 1);
        // The rose is flagged is_much and is the gift sent again through view_continue_send.
        mRose.is_much = 1;
        mRocket = server.getStore().addGift("火箭", 10, 10);
        mRocket.anim = server.getStore().putFile("/gift/rocket.svga", "application/octet-stream", RoomFeatureTesting.svga());
        mCandy = server.getStore().addGift("棒棒糖", 2, 2);
        // The viewer's bag holds 2 candies; sending one leaves the 1 checked later.
        server.getStore().roomFeature.bags.computeIfAbsent(mViewer.user_id, k -> new java.util.HashMap<>()).put(mCandy.id, 2);
    }

    @After
    public void tearDown()
    {
        mRoom.logout();
    }

    /**
     * A rocket (diamonds to the creator's tickets, its animation), two roses by continued clicks
     * (one slot counting 2), a candy from the bag.
     */
    @Test
    public void sendGiftsAndSeeThem()
    {
        final View page = enter();
        final View panel = openPanel(page);
        // the panel's gifts and send on screen (a hidden graffiti mode took the height)
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppTesting.onScreen(find(panel, "火箭")));
        assertTrue(AppTesting.onScreen(panel.findViewById(R.id.tv_send)));
        AppTesting.screenshot(page.getRootView(), "room_gift_panel");

        // the animation layer: what it shows, played through and taken away
        final ViewGroup animations = (ViewGroup) ((ViewGroup) page.findViewById(R.id.fl_container_room_seq_anim)).getChildAt(0);
        final List<View> played = new ArrayList<>();
        animations.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener()
        {
            @Override
            public void onChildViewAdded(View parent, View child)
            {
            }

            @Override
            public void onChildViewRemoved(View parent, View child)
            {
                // Removal is taken as the animation's end; additions are ignored.
                played.add(child);
            }
        });

        click(panel, "火箭");
        panel.findViewById(R.id.tv_send).performClick();
        StandInServerRule.idleUntil(() -> chatTexts(page).contains("观众：送出了火箭"));
        StandInServerRule.idleUntil(() ->
        {
            // the player's time goes on while the file downloads and decodes
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // One removal means the rocket's animation ran through and was taken away.
            return played.size() == 1;
        });
        assertTrue(played.get(0) instanceof RoomGiftConfigViewSvga);
        assertEquals(AnimatorView.State.Complete, ((AnimatorView) played.get(0)).getState());
        synchronized (server.getStore())
        {
            // 20 − 10 leaves 10 diamonds, and the creator's tickets rise by 10.
            assertEquals(10, mViewer.diamonds);
            assertEquals(10, mCreator.ticket);
        }

        click(panel, "玫瑰");
        panel.findViewById(R.id.tv_send).performClick();
        // The chat had 1 line; the first rose makes 2 and the continued send makes 3.
        StandInServerRule.idleUntil(() -> chatTexts(page).size() == 2);
        panel.findViewById(R.id.view_continue_send).performClick();
        StandInServerRule.idleUntil(() -> chatTexts(page).size() == 3);
        // one slot shows the roses, counting 2
        StandInServerRule.idleUntil(() -> "2\u00a0".equals(smallGiftNumber(page, "送出了玫瑰")));
        // the slot shows who sent what (under the open panel)
        final View slots = page.findViewById(R.id.fl_container_room_small_gift);
        assertTrue(AppTesting.onScreen(AppTesting.findText(slots, "送出了玫瑰")));
        AppTesting.screenshot(slots, "room_small_gift");

        // Switches the panel to the bag before the candy is picked.
        panel.findViewById(R.id.ll_bag).performClick();
        click(panel, "棒棒糖");
        panel.findViewById(R.id.tv_send).performClick();
        StandInServerRule.idleUntil(() -> chatTexts(page).contains("观众：送出了棒棒糖"));
        synchronized (server.getStore())
        {
            // The bag goes from 2 to 1, and diamonds stay at 8 because the candy comes from the
            // bag; tickets are 10 + 1 + 1 + 2 = 14.
            assertEquals(1, (int) server.getStore().roomFeature.bags.get(mViewer.user_id).get(mCandy.id));
            assertEquals(8, mViewer.diamonds);
            assertEquals(14, mCreator.ticket);
        }
    }

    /**
     * A gift the balance doesn't cover is refused before the request; the balance opens recharge.
     */
    @Test
    public void tooLowBalanceRefusedAndRecharge()
    {
        // 5 diamonds, below the rocket's 10.
        mViewer.diamonds = 5;
        final View page = enter();
        final View panel = openPanel(page);
        click(panel, "火箭");
        panel.findViewById(R.id.tv_send).performClick();
        // Read right after the click: the refusal is local, and the store's 5 diamonds stay
        // untouched.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        synchronized (server.getStore())
        {
            assertEquals(5, mViewer.diamonds);
        }

        // The panel's balance area starts the account activity read from the shadow application.
        panel.findViewById(R.id.ll_recharge).performClick();
        assertEquals(LiveUserAccountActivity.class.getName(),
                shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity().getComponent().getClassName());
    }

    private View enter()
    {
        final int roomId = mRoom.openRoom(mCreator);
        mRoom.loginApp(mViewer);
        return mRoom.enterRoom(roomId);
    }

    /**
     * The bottom menu's gift button opens the panel with the server's gifts.
     */
    private static View openPanel(View page)
    {
        page.findViewById(R.id.menu_gift).performClick();
        final View panel = page.findViewById(R.id.view_normal_display);
        // The rocket being shown means the server's gift list has loaded into the panel.
        StandInServerRule.idleUntil(() -> panel.getVisibility() == View.VISIBLE && find(panel, "火箭") != null);
        return panel;
    }

    /**
     * Looks in the two small-gift slots for the one whose tv_content equals content and returns
     * its ticker's text, or null when neither matches.
     */
    private static String smallGiftNumber(View page, String content)
    {
        for (int id : new int[]{R.id.view_play0, R.id.view_play1})
        {
            final View slot = page.findViewById(id);
            if (content.equals(textOf(slot, R.id.tv_content)))
            {
                return ((TickerView) slot.findViewById(R.id.tv_gift_number)).getText();
            }
        }
        return null;
    }

    private static void click(View root, String text)
    {
        // Waits for the text, then climbs from the matching view to the first ancestor with a
        // click listener, because the text view itself may not be the clickable item.
        StandInServerRule.idleUntil(() -> find(root, text) != null);
        View item = find(root, text);
        while (!item.hasOnClickListeners())
        {
            item = (View) item.getParent();
        }
        item.performClick();
    }

    /**
     * findViewsWithText matches views whose text contains text; the first shown one is returned,
     * and null when none is shown lets callers poll.
     */
    private static View find(View root, String text)
    {
        final ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found)
        {
            if (view.isShown())
            {
                return view;
            }
        }
        return null;
    }
}
