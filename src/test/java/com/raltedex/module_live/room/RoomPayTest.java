/*
 * Tests pay-to-watch lives against the Store's livePays map, both from the creator's side and the
 * viewer's side. Creator tests start a live from RoomCreatorVideoActivity through startLive, then
 * set prices through the plugin panel or the bottom menus and the set-price dialog. Viewer tests
 * enter a room whose Pay is either put straight into the Store or made by a live_pay request.
 * Charging is driven by zeroing the Store's pay_time or the viewer's paid entry and then advancing
 * the main looper's clock. tearDown destroys the creator page if one was built, then logs out;
 * every test must have set mRoom before that.
 */
package com.raltedex.module_live.room;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.activity.LiveUserAccountActivity;
import com.raltedex.live.activity.LiveUserHomeActivity;
import com.raltedex.module_common.utils.AppSDKManager;
import com.raltedex.module_live.activity.RoomCreatorVideoActivity;
import com.raltedex.module_live_pay.activity.PayBalanceActivity;
import com.raltedex.module_main.appview.LiveMainMineView;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;

import org.junit.After;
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

import stubs.server.LivePayApi;
import stubs.server.Store;

import static com.raltedex.module_live.room.RoomFeatureTesting.clickText;
import static com.raltedex.module_live.room.RoomFeatureTesting.textOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The creator sets a pay-per-show price from the plugin panel, a per-time price from the
 * bottom menu and raises it; a viewer pays the show or each minute in diamonds, or with too few is
 * sent to recharge.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomPayTest
{
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    private RoomFeatureTesting mRoom;
    /**
     * Only startLive sets this, so tearDown skips it in the viewer tests.
     */
    private ActivityController<RoomCreatorVideoActivity> mController;

    @After
    public void tearDown()
    {
        if (mController != null)
        {
            mController.pause().stop().destroy();
        }
        mRoom.logout();
    }

    @Test
    public void creatorSetsPrice()
    {
        final View page = startLive();
        // There is only one room at this point, so its first key is this live's id.
        final int roomId = server.getStore().rooms.keySet().iterator().next();

        openPlugin(page, "按场付费");
        // The dialog is screenshot only once it exists and has been laid out.
        StandInServerRule.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.et_diamond) != null
                && ShadowDialog.getLatestDialog().getWindow().getDecorView().getWidth() > 0);
        AppTesting.screenshot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "pay_set_price");
        setPrice("20");
        // The per-show price appears as "20钻石/场" in the info view around ll_viewer_info.
        StandInServerRule.idleUntil(() -> "20钻石/场".equals(textOf(sceneInfo(page), R.id.tv_money)));
        AppTesting.screenshot(page, "pay_creator_scene");
        assertTrue(textOf(sceneInfo(page), R.id.tv_pay_count_down).endsWith("秒后收费"));
        synchronized (server.getStore())
        {
            final LivePayApi.Pay pay = server.getStore().livePays.get(roomId);
            // The per-show pay is stored with type 1 and fee 20.
            assertEquals(1, pay.live_pay_type);
            assertEquals(20, pay.live_fee);
        }
    }

    /**
     * The plugin enables the per-time pay (a price under the minimum is refused), the bottom
     * menu's pay mode sets it, the info counts down to paying; once open the menu raises it.
     */
    @Test
    public void creatorSetsPricePerTimeAndRaisesIt()
    {
        final View page = startLive();
        final int roomId = server.getStore().rooms.keySet().iterator().next();
        // the first heartbeat (allow_live_pay) has come
        StandInServerRule.idleUntil(() -> !textOf(page, R.id.tv_watch_number).isEmpty());

        openPlugin(page, "计时付费");
        // A price of 0 is refused with the range toast, and no Pay is stored for the room.
        setPrice("0");
        StandInServerRule.idleUntil(() -> "价格须在1到100之间".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.getStore().livePays.containsKey(roomId));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        StandInServerRule.idleUntil(() -> page.findViewById(R.id.menu_pay_mode).isShown());
        page.findViewById(R.id.menu_pay_mode).performClick();
        // Set through the bottom menu's pay mode, the price shows per minute as "10钻石/分钟".
        setPrice("10");
        StandInServerRule.idleUntil(() -> "10钻石/分钟".equals(textOf(page, R.id.tv_money)));
        assertTrue(textOf(page, R.id.tv_pay_count_down).endsWith("秒后收费"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // After five more seconds the upgrade menu has taken the place of the pay-mode menu.
        StandInServerRule.idleUntil(() -> page.findViewById(R.id.menu_pay_mode_upgrade).isShown());
        assertFalse(page.findViewById(R.id.menu_pay_mode).isShown());
        page.findViewById(R.id.menu_pay_mode_upgrade).performClick();
        // One tap on the upgrade raises the fee by one, from 10 to 11.
        StandInServerRule.idleUntil(() -> "11钻石/分钟".equals(textOf(page, R.id.tv_money)));
        synchronized (server.getStore())
        {
            final LivePayApi.Pay pay = server.getStore().livePays.get(roomId);
            // The per-time pay is stored with type 0.
            assertEquals(0, pay.live_pay_type);
            assertEquals(11, pay.live_fee);
        }
    }

    /**
     * The creator opens the per-time pay (IM 32): the viewer watches through the count down,
     * then pays each minute, and with too few diamonds is asked to recharge; declining leaves.
     */
    @Test
    public void viewerPaysEachMinute()
    {
        final Store.User creator = server.getStore().addUser("主播");
        final Store.User viewer = server.getStore().addUser("观众");
        viewer.diamonds = 25;
        mRoom = new RoomFeatureTesting(server);
        final int roomId = mRoom.openRoom(creator);
        mRoom.loginApp(viewer);
        final View page = mRoom.enterRoom(roomId);

        // The pay is opened by a request sent as the creator; the login then goes back to the
        // viewer, who is the user the app is logged in as.
        server.login(creator);
        mRoom.post("live_pay", "live_pay", "room_id", roomId, "live_fee", 10, "is_mention", 0);
        server.login(viewer);
        StandInServerRule.idleUntil(() -> "10钻石/分钟".equals(textOf(page, R.id.tv_money)) && page.findViewById(R.id.tv_pay_count_down).isShown());
        // During the count down the preview timer stays hidden.
        assertFalse(page.findViewById(R.id.tv_preview_time).isShown());

        final LivePayApi.Pay pay = server.getStore().livePays.get(roomId);
        synchronized (server.getStore())
        {
            // With pay_time at 0 and the clock moved 61 s, the test expects the "付费观看" ask dialog
            // to appear.
            pay.pay_time = 0;
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        StandInServerRule.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && clickText(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), "付费观看"));
        // Paying the first minute takes 10 diamonds: 25 − 10 = 15.
        StandInServerRule.idleUntil(() -> viewer.diamonds == 15 && !page.findViewById(R.id.tv_preview_time).isShown());

        // the next minute
        synchronized (server.getStore())
        {
            // Setting the viewer's paid entry to 0 makes the next minute's charge come at the next
            // tick: 15 − 10 = 5.
            pay.paid.put(viewer.user_id, 0L);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // paid on the server, and the reply's count down to the next minute has begun
        StandInServerRule.idleUntil(() -> viewer.diamonds == 5 && page.findViewById(R.id.tv_pay_count_down).isShown());

        synchronized (server.getStore())
        {
            pay.paid.put(viewer.user_id, 0L);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // With 5 diamonds against a fee of 10, the recharge dialog appears instead of a charge.
        StandInServerRule.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_balance) != null);
        final Dialog recharge = ShadowDialog.getLatestDialog();
        assertEquals("5", ((TextView) recharge.findViewById(R.id.tv_balance)).getText().toString());
        assertTrue(page.findViewById(R.id.tv_preview_time).isShown());
        clickText(recharge.findViewById(android.R.id.content), "取消");
        // Declining to recharge finishes the room activity.
        assertTrue(((Activity) page.getContext()).isFinishing());
    }

    @Test
    public void viewerPaysToWatch()
    {
        final Store.User viewer = server.getStore().addUser("观众");
        viewer.diamonds = 100;
        final View page = enterPaidRoom(viewer);
        // Waits until the ask dialog shows its button and has been laid out.
        StandInServerRule.idleUntil(() -> AppTesting.shows(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), "付费观看")
                && ShadowDialog.getLatestDialog().getWindow().getDecorView().getWidth() > 0);
        AppTesting.screenshot(page.getRootView(), "pay_viewer_preview");
        AppTesting.screenshot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "pay_viewer_ask");
        clickText(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), "付费观看");
        StandInServerRule.idleUntil(() -> !page.findViewById(R.id.tv_preview_time).isShown());
        AppTesting.screenshot(page.getRootView(), "pay_viewer_paid");
        assertEquals("20钻石/场", textOf(sceneInfo(page), R.id.tv_money));
        synchronized (server.getStore())
        {
            // One per-show payment: 100 − 20 = 80.
            assertEquals(80, viewer.diamonds);
        }
    }

    @Test
    public void viewerWithTooFewDiamondsRecharges()
    {
        final Store.User viewer = server.getStore().addUser("观众");
        viewer.diamonds = 5;
        final View page = enterPaidRoom(viewer);
        // 5 diamonds is less than the 20 fee, so paying leads to the recharge dialog.
        StandInServerRule.idleUntil(() -> clickText(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), "付费观看"));
        StandInServerRule.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_balance) != null);
        final Dialog recharge = ShadowDialog.getLatestDialog();
        assertEquals("5", ((TextView) recharge.findViewById(R.id.tv_balance)).getText().toString());
        assertTrue(page.findViewById(R.id.tv_preview_time).isShown());
        StandInServerRule.idleUntil(() -> recharge.getWindow().getDecorView().getWidth() > 0);
        AppTesting.screenshot(recharge.getWindow().getDecorView(), "pay_recharge");
        clickText(recharge.findViewById(android.R.id.content), "充值");
        StandInServerRule.idleUntil(() ->
        {
            // The intent is read from the application's shadow, where the start made from the
            // dialog is recorded.
            final Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return intent != null && LiveUserAccountActivity.class.getName().equals(intent.getComponent().getClassName());
        });
        synchronized (server.getStore())
        {
            // The recharge page only opens; no diamonds change hands.
            assertEquals(5, viewer.diamonds);
        }
    }

    /**
     * 我的 → 付费直播记录: the per-time records are empty; the per-show ones are what two viewers
     * paid in my live, the latest first (a tab tapped again stays); a row opens the viewer's home;
     * I paid for none.
     */
    @Test
    public void payRecordsFromMinePage()
    {
        final Store.User creator = server.getStore().addUser("主播");
        mRoom = new RoomFeatureTesting(server);
        final int roomId = mRoom.openRoom(creator);
        // The request goes out as the creator, who is logged in by openRoom.
        mRoom.post("live_pay", "live_pay_scene", "room_id", roomId, "live_fee", 20);
        synchronized (server.getStore())
        {
            // pay_time is set to 0 before the viewers pay, as in the per-minute test.
            server.getStore().livePays.get(roomId).pay_time = 0;
        }
        for (String name : new String[]{"观众甲", "观众乙"})
        {
            final Store.User viewer;
            // The user is added and given diamonds under the Store lock.
            synchronized (server.getStore())
            {
                viewer = server.getStore().addUser(name);
                viewer.diamonds = 50;
            }
            server.login(viewer);
            // Each viewer pays 20 of their 50 diamonds for the show.
            mRoom.post("live_pay", "pay_watch", "room_id", roomId, "is_agree", 1);
        }
        server.login(creator);
        final ActivityController<Activity> mine = Robolectric.buildActivity(Activity.class).setup();
        // LiveMainMineView is hosted in a bare Activity so its menu can be clicked.
        mine.get().setContentView(new LiveMainMineView(mine.get(), null));
        StandInServerRule.idleUntil(() -> AppTesting.shows(mine.get().getWindow().getDecorView(), "付费直播记录"));
        AppTesting.click(mine.get().getWindow().getDecorView(), "付费直播记录");
        final PayBalanceActivity records = Robolectric.buildActivity(PayBalanceActivity.class, shadowOf(mine.get()).getNextStartedActivity()).setup().get();
        final View root = records.getWindow().getDecorView();
        final ListView list = records.findViewById(R.id.lv_content);
        // The first tab's request must finish before the empty count means anything.
        StandInServerRule.idleUntilNoRequest();
        assertEquals(0, list.getAdapter().getCount());

        AppTesting.click(root, "按场付费");
        StandInServerRule.idleUntil(() -> list.getChildCount() == 2);
        // 观众乙 paid last and is listed first.
        assertEquals("观众乙", textOf(list.getChildAt(0), R.id.tv_nick_name));
        // The second row is 观众甲's payment of 20.
        assertEquals("20", textOf(list.getChildAt(1), R.id.tv_total_diamonds));
        assertEquals("收入钻石", textOf(list.getChildAt(1), R.id.tv_type_text));
        AppTesting.screenshot(root, "pay_records");
        AppTesting.click(root, "按场付费");
        StandInServerRule.idleUntilNoRequest();
        // Tapping the tab already shown keeps its 2 rows.
        assertEquals(2, list.getAdapter().getCount());
        list.getChildAt(1).performClick();
        final Intent home = shadowOf(records).getNextStartedActivity();
        assertEquals(LiveUserHomeActivity.class.getName(), home.getComponent().getClassName());
        // The row opens the home of 观众甲, the viewer it lists.
        assertEquals(server.getStore().users.values().stream().filter(u -> u.nick_name.equals("观众甲")).findFirst().get().user_id,
                home.getStringExtra(LiveUserHomeActivity.EXTRA_USER_ID));

        AppTesting.click(root, "付费记录");
        // The creator paid for no live, so the "付费记录" tab is empty.
        StandInServerRule.idleUntil(() -> list.getAdapter().getCount() == 0);
        // This page is not mController, so tearDown would not destroy it; it is destroyed here.
        mine.pause().stop().destroy();
    }

    /**
     * The creator's live started from the room creation page.
     */
    private View startLive()
    {
        final Store.User creator = server.getStore().addUser("主播");
        mRoom = new RoomFeatureTesting(server);
        // the init flow's SDK step that comes before any screen
        AppSDKManager.INSTANCE.init(RuntimeEnvironment.getApplication());
        mRoom.loginApp(creator);
        mController = Robolectric.buildActivity(RoomCreatorVideoActivity.class).setup();
        final View page = mController.get().getWindow().getDecorView();
        ((EditText) page.findViewById(R.id.et_content_topic)).setText("付费");
        page.findViewById(R.id.tv_start).performClick();
        clickText(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), "继续");
        // The live counts as started once the plugin menu exists and the Store's only room has
        // live_in set to 1.
        StandInServerRule.idleUntil(() -> page.findViewById(R.id.menu_plugin) != null && !server.getStore().rooms.isEmpty()
                && server.getStore().rooms.values().iterator().next().live_in == 1);
        return page;
    }

    /**
     * The per-show pay info (price, count down).
     */
    private static View sceneInfo(View page)
    {
        // The parent of ll_viewer_info holds both the per-show price and its count down.
        return (View) page.findViewById(R.id.ll_viewer_info).getParent();
    }

    private static void openPlugin(View page, String name)
    {
        page.findViewById(R.id.menu_plugin).performClick();
        final Dialog panel = ShadowDialog.getLatestDialog();
        // Polls until the named plugin item can be found and clicked in the panel.
        StandInServerRule.idleUntil(() -> clickText(panel.findViewById(android.R.id.content), name));
    }

    /**
     * Enters the price in the set-price dialog that opens and confirms.
     */
    private static void setPrice(String price)
    {
        // Only the latest dialog is used, so it must be the set-price one: it has the price field
        // and is showing.
        StandInServerRule.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.et_diamond) != null
                && ShadowDialog.getLatestDialog().isShowing());
        final Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_diamond)).setText(price);
        clickText(dialog.findViewById(android.R.id.content), "确定");
    }

    /**
     * A live that charges 20 diamonds a show, paying already begun; the viewer enters it.
     */
    private View enterPaidRoom(Store.User viewer)
    {
        final Store.User creator = server.getStore().addUser("主播");
        mRoom = new RoomFeatureTesting(server);
        final int roomId = mRoom.openRoom(creator);
        final LivePayApi.Pay pay = new LivePayApi.Pay();
        // Per-show type, 20 diamonds a show; the Pay is in the Store before the viewer enters, so
        // charging applies from the start.
        pay.live_pay_type = 1;
        pay.live_fee = 20;
        server.getStore().livePays.put(roomId, pay);
        mRoom.loginApp(viewer);
        return mRoom.enterRoom(roomId);
    }
}
