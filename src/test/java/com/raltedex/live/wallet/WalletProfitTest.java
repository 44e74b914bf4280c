/*
 * Drives the wallet's profit screens under Robolectric against the server rule. Each test logs a
 * new user in through WalletTesting.login and seeds the server store inside a block synchronized
 * on the store, the same lock the WalletTesting helpers take. It then builds the activity and
 * waits with idleUntil until the views show what the server returned, before it clicks or asserts.
 * Checks read the store again to confirm what a click changed on the server, or read toasts and
 * started intents when a flow leaves the screen.
 */
package com.raltedex.live.wallet;

import static com.raltedex.testing.StandInServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.R;
import com.raltedex.live.activity.LiveBandingAlipayActivity;
import com.raltedex.live.activity.LiveMobileBindActivity;
import com.raltedex.live.activity.LiveRewardRecordActivity;
import com.raltedex.live.activity.LiveUserProfitActivity;
import com.raltedex.live.activity.LiveUserProfitDetailActivity;
import com.raltedex.live.activity.LiveUserProfitExchangeActivity;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;
import stubs.server.WalletStore;

/**
 * Profit: the detail with its type filter, the exchange of tickets into diamonds (refused
 * when too few), the WeChat withdrawal's steps, the anchor reward record, the Alipay binding.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletProfitTest
{
    /**
     * JUnit creates a new instance of the class for each test, so each test gets its own rule
     * object.
     */
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void profitDetailFiltersByType()
    {
        final Store.User user = WalletTesting.login(server, 0);
        synchronized (server.getStore())
        {
            // Two gains of different types and months, 100 and 50, so the unfiltered sum is 150
            // and each single-type filter leaves one row.
            server.getStore().wallet.addGain(user.user_id, "gift", "礼物收益", 100, "2024-05-01 10:00");
            server.getStore().wallet.addGain(user.user_id, "game", "游戏收益", 50, "2024-06-02 10:00");
        }
        final LiveUserProfitDetailActivity activity = Robolectric.buildActivity(LiveUserProfitDetailActivity.class).setup().get();
        final TextView summary = activity.findViewById(R.id.tv_summary);
        final RecyclerView list = activity.findViewById(R.id.view_recycler);
        // Both the sum (100 + 50 = 150) and the row count are checked in one condition, so the
        // test never acts on a half-filled screen.
        idleUntil(() -> "150".equals(summary.getText().toString()) && list.getAdapter().getItemCount() == 2);

        // the type popup: 全部, 游戏收益, 礼物收益 (newest first)
        AppTesting.screenshot(activity.getWindow().getDecorView(), "wallet_profit_detail");
        activity.findViewById(R.id.ll_type).performClick();
        // The type popup is a dialog, so it is taken from ShadowDialog rather than from the
        // activity's views.
        final Dialog dialog = ShadowDialog.getLatestDialog();
        AppTesting.screenshot(dialog.getWindow().getDecorView(), "wallet_profit_type");
        AppTesting.assertOnScreen(dialog.findViewById(R.id.rv_type));
        // Position 1 is 游戏收益 in the popup order noted above, with 全部 at 0, so this picks the 50
        // entry.
        WalletTesting.itemView(dialog.findViewById(R.id.rv_type), 1).performClick();
        // The game filter leaves only the 50 gain, so the sum drops to 50 and one row remains.
        idleUntil(() -> "50".equals(summary.getText().toString()) && list.getAdapter().getItemCount() == 1);
        assertEquals("游戏收益", ((TextView) activity.findViewById(R.id.tv_type)).getText().toString());
        // The row's tv_state shows the entry's type label, so it must match the chosen filter.
        assertEquals("游戏收益", WalletTesting.itemText(list, 0, R.id.tv_state));
    }

    @Test
    public void exchangeLowersTicketsUntilTooFew()
    {
        final Store.User user = WalletTesting.login(server, 0);
        synchronized (server.getStore())
        {
            // With 150 tickets and a first rule of 100 tickets, one exchange fits and a second
            // does not, because 150 − 100 = 50 is below 100.
            user.ticket = 150;
        }
        final Activity profit = Robolectric.buildActivity(LiveUserProfitActivity.class).setup().get();
        idleUntil(() -> "150".equals(((TextView) profit.findViewById(R.id.tv_ticket)).getText().toString()));
        AppTesting.screenshot(profit.getWindow().getDecorView(), "wallet_profit");
        profit.findViewById(R.id.tv_exchange).performClick();
        // Only the started intent is checked here; Robolectric records the start without running
        // it, so the exchange activity is built separately below.
        assertEquals(LiveUserProfitExchangeActivity.class.getName(), shadowOf(profit).getNextStartedActivity().getComponent().getClassName());

        // the first rule: 100 tickets for 10 diamonds
        final Activity activity = Robolectric.buildActivity(LiveUserProfitExchangeActivity.class).setup().get();
        final TextView useable = activity.findViewById(R.id.tv_useable_ticket);
        idleUntil(() -> "150".equals(useable.getText().toString()));
        AppTesting.screenshot(activity.getWindow().getDecorView(), "wallet_exchange");
        // First exchange: 150 − 100 leaves 50 tickets, shown once the request returns.
        activity.findViewById(R.id.btn_exchange).performClick();
        idleUntil(() -> "50".equals(useable.getText().toString()));
        // Second exchange is refused because 50 < 100. idleRequests waits for the progress dialog
        // to close, so the store read below sees the final state.
        activity.findViewById(R.id.btn_exchange).performClick();
        WalletTesting.idleRequests(activity);
        synchronized (server.getStore())
        {
            // Exactly one exchange went through, giving 50 tickets left and 10 diamonds. This
            // shows the second click changed nothing.
            assertEquals(50, user.ticket);
            assertEquals(10, user.diamonds);
        }
    }

    @Test
    public void wechatWithdrawNeedsBindingsThenTheOfficialAccount()
    {
        final Store.User user = WalletTesting.login(server, 0);
        synchronized (server.getStore())
        {
            // WeChat is bound but no mobile is set, so the first withdraw click must stop at the
            // mobile-binding step.
            server.getStore().wallet.wxBound.add(user.user_id);
        }
        final Activity profit = Robolectric.buildActivity(LiveUserProfitActivity.class).setup().get();
        // WeChat bound, no mobile: the mobile binding opens
        profit.findViewById(R.id.tv_withdraw).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below can
        // still consume it.
        idleUntil(() -> shadowOf(profit).peekNextStartedActivity() != null);
        assertEquals(LiveMobileBindActivity.class.getName(), shadowOf(profit).getNextStartedActivity().getComponent().getClassName());

        synchronized (server.getStore())
        {
            // With a mobile number both bindings are in place. The next click reaches the last
            // step, whose toast reports the copied official account name.
            user.mobile = "13800000000";
        }
        profit.findViewById(R.id.tv_withdraw).performClick();
        idleUntil(() -> "已复制公众号：直播服务号".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void rewardRecordList()
    {
        final Store.User user = WalletTesting.login(server, 0);
        synchronized (server.getStore())
        {
            // A single reward at rank 2 worth 500 tickets, so the list has exactly one row to
            // check.
            final WalletStore.Reward reward = new WalletStore.Reward();
            reward.user_id = user.user_id;
            reward.period = "2024-05-01";
            reward.rank = 2;
            reward.ticket = 500;
            reward.create_time = "2024-05-02 10:00";
            server.getStore().wallet.rewards.add(reward);
        }
        final Activity activity = Robolectric.buildActivity(LiveRewardRecordActivity.class).setup().get();
        final ListView list = activity.findViewById(R.id.lv_record);
        idleUntil(() -> list.getAdapter().getCount() == 1);
        AppTesting.screenshot(activity.getWindow().getDecorView(), "wallet_reward_record");
        // getView with a null convertView inflates the row straight from the adapter, so the
        // ListView does not have to be laid out.
        final View item = list.getAdapter().getView(0, null, list);
        assertEquals("第2名", ((TextView) item.findViewById(R.id.tv_rank)).getText().toString());
        // $ shows the ticket name
        assertEquals("500" + AppRuntimeWorker.getTicketName(), ((TextView) item.findViewById(R.id.tv_ticket)).getText().toString());
    }

    @Test
    public void alipayBindingNeedsAccountAndName()
    {
        final Store.User user = WalletTesting.login(server, 0);
        final Activity activity = Robolectric.buildActivity(LiveBandingAlipayActivity.class).setup().get();
        AppTesting.screenshot(activity.getWindow().getDecorView(), "wallet_alipay");
        ((EditText) activity.findViewById(R.id.et_alipay_account)).setText("a@example.com");
        // With only the account filled in, the submit is refused with a toast shown at once, so
        // there is nothing to wait for.
        activity.findViewById(R.id.tv_do_submit).performClick();
        assertEquals("请输入支付宝姓名", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_alipay_nickname)).setText("张三");
        // With both fields set, the binding request is sent, and the activity finishing marks its
        // success.
        activity.findViewById(R.id.tv_do_submit).performClick();
        idleUntil(activity::isFinishing);
        synchronized (server.getStore())
        {
            // The store keeps each user's Alipay binding as an array; index 1 holds the name typed
            // above.
            assertEquals("张三", server.getStore().wallet.alipay.get(user.user_id)[1]);
        }
    }
}
