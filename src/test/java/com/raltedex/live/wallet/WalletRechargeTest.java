/*
 * Covers the recharge screen, the first-recharge pack and web payment. Each test logs a user in
 * and, if asked, seeds a paid order so the server sees an earlier recharge. It then opens
 * LiveUserAccountActivity and waits until the balance and the three payment types are shown. A
 * confirm click creates an order on the server that is never paid. The test then reads that one
 * unpaid order back through order() and checks its diamonds, money or payment id, along with the
 * toast or page the app shows. The web payment test also follows the order URL into the pay web
 * view and checks that closing it posts one EPayWebViewClose event.
 */
package com.raltedex.live.wallet;

import static com.raltedex.testing.StandInServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.R;
import com.raltedex.live.activity.LivePayWebViewActivity;
import com.raltedex.live.activity.LiveUserAccountFirstRechargeActivity;
import com.raltedex.live.activity.LiveUserAccountActivity;
import com.raltedex.live.event.EPayWebViewClose;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;
import com.sd.lib.eventbus.FEventObserver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.server.Store;
import stubs.server.WalletStore;

/**
 * Recharge (and the first-recharge pack) and web payment: the order is made on the server and stays unpaid (the billing
 * stand-ins answer unpaid), so the balance does not change.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletRechargeTest
{
    /**
     * JUnit creates a new instance of the class for each test, so each test gets its own rule
     * object.
     */
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /**
     * The recharge page of a user with the diamonds, who paid an order before when recharged.
     */
    private Activity openRecharge(long diamonds, boolean recharged)
    {
        final Store.User user = WalletTesting.login(server, diamonds);
        // A paid order carrying the user's id is what lets the server see an earlier recharge.
        // Without it the first-recharge entry is offered.
        if (recharged)
        {
            final WalletStore.Order paid = new WalletStore.Order();
            paid.order_id = "1";
            paid.user_id = user.user_id;
            paid.paid = true;
            synchronized (server.getStore())
            {
                server.getStore().wallet.orders.put(paid.order_id, paid);
            }
        }
        final Activity activity = Robolectric.buildActivity(LiveUserAccountActivity.class).setup().get();
        final TextView tvDiamond = activity.findViewById(R.id.tv_user_diamond);
        final RecyclerView types = activity.findViewById(R.id.rv_recharge_type);
        // Waits for the balance text to equal the diamonds passed in and for all three payment
        // types. Later clicks on type positions 1 and 2 rely on those three being bound.
        idleUntil(() -> String.valueOf(diamonds).equals(tvDiamond.getText().toString()) && types.getAdapter().getItemCount() == 3);
        return activity;
    }

    /**
     * Returns the first unpaid order, or null if there is none. The paid order seeded by
     * openRecharge is skipped, and each test confirms once, so this is the order that confirm
     * created.
     */
    private WalletStore.Order order()
    {
        synchronized (server.getStore())
        {
            return server.getStore().wallet.orders.values().stream().filter(o -> !o.paid).findFirst().orElse(null);
        }
    }

    @Test
    public void rechargeThroughAlipayStaysUnpaid()
    {
        // a user who recharged before: no first-recharge pack (and no toast of it), the rules at their price
        final Activity activity = openRecharge(5, true);
        // Waits until no request is pending, so a first-recharge check would already have shown
        // its entry or toast. Only then do the two absence checks below mean anything.
        StandInServerRule.idleUntilNoRequest();
        assertFalse(activity.findViewById(R.id.tv_first_recharge).isShown());
        assertFalse(ShadowToast.showedToast("已完成首充"));
        AppTesting.screenshot(activity.getWindow().getDecorView(), "wallet_recharge");

        // the first rule (60 diamonds for 6) and the first payment (Alipay) are selected
        activity.findViewById(R.id.btn_confirm).performClick();
        idleUntil(() -> "已取消支付".equals(ShadowToast.getTextOfLatestToast()));

        final WalletStore.Order order = order();
        // The order carries the first rule's values: 60 diamonds for a price of 6.
        assertEquals(60, order.diamonds);
        assertEquals(6, order.money);
        assertFalse(order.paid);
        synchronized (server.getStore())
        {
            // The user's balance in the store stays at the 5 diamonds from openRecharge, because
            // the order is unpaid.
            assertEquals(5, server.getStore().users.values().iterator().next().diamonds);
        }
    }

    @Test
    public void typedAmountSurvivesAReloadAndIsCharged()
    {
        WalletTesting.login(server, 0);
        // The controller is kept so the activity can be paused and resumed later.
        final ActivityController<LiveUserAccountActivity> controller = Robolectric.buildActivity(LiveUserAccountActivity.class).setup();
        final Activity activity = controller.get();
        final RecyclerView rules = activity.findViewById(R.id.rv_recharge_item);
        // three rules and the custom amount (show_other 1)
        idleUntil(() -> rules.getAdapter().getItemCount() == 4);
        final EditText input = WalletTesting.itemView(rules, 3).findViewById(R.id.et_input);
        // An ACTION_UP touch reaches the input before the text is set, as a tap would.
        input.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        input.setText("50");

        // back from another page: onResume loads the rules again
        controller.pause().resume();
        StandInServerRule.idleUntilNoRequest();
        assertEquals("50", input.getText().toString());
        activity.findViewById(R.id.btn_confirm).performClick();
        idleUntil(() -> "已取消支付".equals(ShadowToast.getTextOfLatestToast()));
        // The order's money is the typed amount, 50, not the price of a preset rule.
        assertEquals(50, order().money);
    }

    @Test
    public void firstRechargePackAtItsFirstPrice()
    {
        // the recharge page offers the pack to a user who never recharged
        final Activity recharge = openRecharge(0, false);
        final TextView entry = recharge.findViewById(R.id.tv_first_recharge);
        // The entry shows only once the page has learned the user never recharged.
        idleUntil(entry::isShown);
        entry.performClick();
        final Intent intent = shadowOf(recharge).getNextStartedActivity();
        assertEquals(LiveUserAccountFirstRechargeActivity.class.getName(), intent.getComponent().getClassName());
        // The recorded intent is replayed into a built activity, since Robolectric does not run
        // started activities on its own.
        final Activity activity = Robolectric.buildActivity(LiveUserAccountFirstRechargeActivity.class, intent).setup().get();
        final RecyclerView rules = activity.findViewById(R.id.rv_recharge_item);
        // three rules and no custom amount (show_other 0)
        idleUntil(() -> rules.getAdapter().getItemCount() == 3);
        assertEquals("首充礼包", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The pack's first rule shows its first-recharge price of 3, which is the money the order
        // below must carry.
        assertEquals("首充价:3元", WalletTesting.itemText(rules, 0, R.id.tv_first_money));
        AppTesting.screenshot(activity.getWindow().getDecorView(), "wallet_first_recharge");

        activity.findViewById(R.id.btn_confirm).performClick();
        idleUntil(() -> "已取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(order().paid);
        assertEquals(3, order().money);
    }

    @Test
    public void rechargeThroughWechatNeedsTheApp()
    {
        final Activity activity = openRecharge(0, false);
        // Position 1 selects WeChat. The order is still created, and its payment_id is checked
        // below.
        WalletTesting.itemView(activity.findViewById(R.id.rv_recharge_type), 1).performClick();
        AppTesting.screenshot(activity.getWindow().getDecorView(), "wallet_recharge_wechat");

        activity.findViewById(R.id.btn_confirm).performClick();
        // The flow ends in the toast asking for an up-to-date WeChat, after the order already
        // exists with payment id 2.
        idleUntil(() -> "请使用最新版微信发起支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, order().payment_id);
    }

    @Test
    public void webPaymentOpensTheOrderPage()
    {
        final Activity activity = openRecharge(0, false);
        // Position 2 is the web payment, which opens a page instead of showing a toast.
        WalletTesting.itemView(activity.findViewById(R.id.rv_recharge_type), 2).performClick();
        activity.findViewById(R.id.btn_confirm).performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        final Intent intent = shadowOf(activity).getNextStartedActivity();
        final String url = intent.getStringExtra(LivePayWebViewActivity.EXTRA_URL);
        // The page URL is the server base followed by pay/order/ and the id of the order just
        // made.
        assertEquals(server.getUrl() + "pay/order/" + order().order_id, url);
        synchronized (server.getStore())
        {
            // The server keeps the order page as a file under the same path, and its body shows
            // the unpaid label 待支付.
            assertTrue(new String(server.getStore().files.get("/pay/order/" + order().order_id).data).contains("待支付"));
        }

        final List<EPayWebViewClose> closed = new ArrayList<>();
        // Collects each EPayWebViewClose posted while the observer is registered.
        final FEventObserver<EPayWebViewClose> observer = new FEventObserver<EPayWebViewClose>()
        {
            @Override
            public void onEvent(EPayWebViewClose event)
            {
                closed.add(event);
            }
        };
        observer.register();
        final ActivityController<LivePayWebViewActivity> page = Robolectric.buildActivity(LivePayWebViewActivity.class, intent).setup();
        // The web view loads exactly the URL passed in the intent extra.
        assertEquals(url, shadowOf((android.webkit.WebView) page.get().findViewById(R.id.webview)).getLastLoadedUrl());
        // Destroying the page must post exactly one close event.
        page.destroy();
        assertEquals(1, closed.size());
        // Unregistering keeps the observer from receiving events after the test ends.
        observer.unregister();
    }
}
