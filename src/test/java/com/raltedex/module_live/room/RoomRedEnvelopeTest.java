package com.raltedex.module_live.room;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowToast;

import stubs.server.RoomFeatureStore;
import stubs.server.Store;

import static com.raltedex.module_live.room.RoomFeatureTesting.chatTexts;
import static com.raltedex.module_live.room.RoomFeatureTesting.textOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/**
 * Red envelopes in a joined room: sent from the gift panel, grabbed from the window it pops,
 * the record of who got what.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomRedEnvelopeTest
{
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    private RoomFeatureTesting mRoom;
    private Store.User mCreator;
    private Store.User mViewer;

    @Before
    public void setUp()
    {
        mRoom = new RoomFeatureTesting(server);
        mCreator = server.getStore().addUser("主播");
        // These 100 diamonds fund the creator's envelope in grabRedEnvelopeAndSeeRecord, which
        // expects 80 to be left once 2 shares of 10 are taken from them.
        mCreator.diamonds = 100;
        mViewer = server.getStore().addUser("观众");
    }

    @After
    public void tearDown()
    {
        // Runs after every test, including failed ones, so the app's login does not carry into the
        // next test.
        mRoom.logout();
    }

    /**
     * The creator sends 2 shares of 10 diamonds each: the viewer's window pops, the grab gets 10
     * diamonds once, the record lists the viewer.
     */
    @Test
    public void grabRedEnvelopeAndSeeRecord()
    {
        final int roomId = mRoom.openRoom(mCreator);
        mRoom.loginApp(mViewer);
        final View page = mRoom.enterRoom(roomId);

        // The server session is switched so the post below is made as the creator, then switched
        // back so the app's own later requests are made as the viewer.
        server.login(mCreator);
        // Asks for 2 shares at one_diamonds 10; the balance check further down expects 20 to be
        // taken from the creator's 100, leaving 80.
        mRoom.post("red", "save", "video_id", roomId, "number", 2, "type", 1, "diamonds", 10, "one_diamonds", 10,
                "memo", "恭喜发财", "time_type", 0);
        server.login(mViewer);
        // The chat line carries the sender's nickname, here the creator's, and the grab window
        // pops along with it.
        StandInServerRule.idleUntil(() -> chatTexts(page).contains("主播：发了一个红包，点击抢红包"));
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("恭喜发财", textOf(dialog.findViewById(android.R.id.content), R.id.tv_memo));
        // Waits for the dialog to be laid out, since a screenshot of a view with zero width has
        // nothing to show.
        StandInServerRule.idleUntil(() -> dialog.getWindow().getDecorView().getWidth() > 0);
        AppTesting.screenshot(dialog.getWindow().getDecorView(), "red_envelope_open");

        dialog.findViewById(R.id.iv_open_btn).performClick();
        // The result panel only turns visible once the grab request has been answered.
        StandInServerRule.idleUntil(() -> dialog.findViewById(R.id.cl_open_result).getVisibility() == View.VISIBLE);
        assertEquals("抢到10钻石", textOf(dialog.findViewById(android.R.id.content), R.id.tv_open_result));
        AppTesting.screenshot(dialog.getWindow().getDecorView(), "red_envelope_result");
        // The store's fields are read under its lock, the same object the tests synchronize on
        // elsewhere.
        synchronized (server.getStore())
        {
            // 100 − 2 × 10 = 80 for the creator; the viewer's one grab of a 10-diamond share gives
            // it 10.
            assertEquals(80, mCreator.diamonds);
            assertEquals(10, mViewer.diamonds);
        }

        dialog.findViewById(R.id.tv_watch_record).performClick();
        // The record list fills asynchronously, so the test waits for the viewer's nickname in it
        // before reading the amount.
        StandInServerRule.idleUntil(() -> "观众".equals(textOf(dialog.findViewById(android.R.id.content), R.id.tv_nickname)));
        assertEquals("10", textOf(dialog.findViewById(android.R.id.content), R.id.tv_diamonds));
        AppTesting.screenshot(dialog.getWindow().getDecorView(), "red_envelope_record");
    }

    /**
     * The viewer sends 2 shares of 20 diamonds in all from the gift panel's red envelope; the amount
     * must be filled in first.
     */
    @Test
    public void sendRedEnvelope()
    {
        // Sending 20 diamonds in all from these 50 leaves the 30 checked after the send.
        mViewer.diamonds = 50;
        final int roomId = mRoom.openRoom(mCreator);
        mRoom.loginApp(mViewer);
        final View page = mRoom.enterRoom(roomId);
        page.findViewById(R.id.menu_gift).performClick();
        final View panel = page.findViewById(R.id.view_normal_display);
        // clickText sits inside the wait condition, so it is retried until the panel shows and the
        // 红包 entry could be clicked.
        StandInServerRule.idleUntil(() -> panel.getVisibility() == View.VISIBLE && RoomFeatureTesting.clickText(panel, "红包"));
        panel.findViewById(R.id.tv_send).performClick();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        StandInServerRule.idleUntil(() -> dialog.getWindow().getDecorView().getWidth() > 0);
        AppTesting.screenshot(dialog.getWindow().getDecorView(), "red_envelope_send");

        ((EditText) dialog.findViewById(R.id.et_count)).setText("2");
        // With only the count filled in, send shows a toast asking for the total amount and does
        // not close the dialog.
        dialog.findViewById(R.id.btn_send).performClick();
        assertEquals("请输入总金额", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_amount)).setText("20");
        dialog.findViewById(R.id.btn_send).performClick();
        StandInServerRule.idleUntil(() -> chatTexts(page).contains("观众：发了一个红包，点击抢红包"));
        // A successful send closes the send dialog.
        assertFalse(dialog.isShowing());
        synchronized (server.getStore())
        {
            assertEquals(30, mViewer.diamonds);
            // Only one envelope exists in the store, so the first value is the one just sent,
            // split into 2 shares.
            assertEquals(2, server.getStore().roomFeature.redEnvelopes.values().iterator().next().shares.size());
        }
    }

    /**
     * A gift red bag from the gift panel: its price paid, its gifts are the shares, a grab puts one
     * into the bag.
     */
    @Test
    public void sendAndGrabGiftRedBag()
    {
        // The red bag costs 6 (addRedBag), so 10 − 6 = 4 diamonds are left after the send.
        mViewer.diamonds = 10;
        final Store.Gift candy = server.getStore().addGift("棒棒糖", 2, 2);
        addRedBag(candy);
        final int roomId = mRoom.openRoom(mCreator);
        mRoom.loginApp(mViewer);
        final View page = mRoom.enterRoom(roomId);
        final Dialog bags = openGiftRedBags(page);
        AppTesting.screenshot(bags.getWindow().getDecorView(), "red_bag_gift");
        bags.findViewById(R.id.tv_send).performClick();

        // The grab window is a new dialog, so it is told apart from the bag list by identity and
        // by having the open button.
        StandInServerRule.idleUntil(() -> ShadowDialog.getLatestDialog() != bags && ShadowDialog.getLatestDialog().findViewById(R.id.iv_open_btn) != null);
        final Dialog red = ShadowDialog.getLatestDialog();
        red.findViewById(R.id.iv_open_btn).performClick();
        StandInServerRule.idleUntil(() -> "抢到棒棒糖".equals(textOf(red.findViewById(android.R.id.content), R.id.tv_open_result)));
        synchronized (server.getStore())
        {
            assertEquals(4, mViewer.diamonds);
            // Bags are keyed by user id, then gift id; one grab of a bag holding two 棒棒糖 puts 1
            // into the viewer's bag.
            assertEquals(1, (int) server.getStore().roomFeature.bags.get(mViewer.user_id).get(candy.id));
        }
    }

    /**
     * With no delay options from the server, a gift red bag goes out to be grabbed at once.
     */
    @Test
    public void giftRedBagWithoutDelayOptionsOpensAtOnce()
    {
        // An empty delay-option map is the case under test; the send must still lead straight to
        // the grab window.
        server.getStore().roomFeature.redDelays.clear();
        mViewer.diamonds = 10;
        addRedBag(server.getStore().addGift("棒棒糖", 2, 2));
        final int roomId = mRoom.openRoom(mCreator);
        mRoom.loginApp(mViewer);
        final View page = mRoom.enterRoom(roomId);
        openGiftRedBags(page).findViewById(R.id.tv_send).performClick();
        StandInServerRule.idleUntil(() -> chatTexts(page).contains("观众：发了一个红包，点击抢红包"));
        // The latest dialog must be the grab window, not a delay chooser.
        assertNotNull("no grab window", ShadowDialog.getLatestDialog().findViewById(R.id.iv_open_btn));
    }

    /**
     * A gift red bag on sale for 6 diamonds, of two of the gift.
     */
    private void addRedBag(Store.Gift gift)
    {
        final RoomFeatureStore.RedBag bag = new RoomFeatureStore.RedBag();
        bag.id = "1";
        bag.diamonds = 6;
        // The same gift is added twice, so the bag has two shares of one gift, and a grab gets one
        // of them.
        bag.gift_ids.add(gift.id);
        bag.gift_ids.add(gift.id);
        // Bags on sale are keyed by their id, here "1".
        server.getStore().roomFeature.redBags.put(bag.id, bag);
    }

    /**
     * The gift panel's 礼物红包 sent: the dialog of the red bags on sale, its one bag shown.
     */
    private static Dialog openGiftRedBags(View page)
    {
        page.findViewById(R.id.menu_gift).performClick();
        final View panel = page.findViewById(R.id.view_normal_display);
        StandInServerRule.idleUntil(() -> panel.getVisibility() == View.VISIBLE && RoomFeatureTesting.clickText(panel, "礼物红包"));
        panel.findViewById(R.id.tv_send).performClick();
        final Dialog bags = ShadowDialog.getLatestDialog();
        final RecyclerView list = bags.findViewById(R.id.rv_gift);
        // Waits both for the adapter's count and for the one item view to be laid out, so callers
        // can screenshot or send at once.
        StandInServerRule.idleUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        return bags;
    }
}
