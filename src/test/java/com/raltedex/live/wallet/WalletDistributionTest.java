package com.raltedex.live.wallet;

import static com.raltedex.testing.StandInServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.R;
import com.raltedex.live.activity.LiveDistributionActivity;
import com.raltedex.live.activity.LiveGameExchangeActivity;
import com.raltedex.live.activity.LuckNumberActivity;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Store;

/**
 * The invited users and game contributors, the luck-number renewal (refused when the diamonds
 * are too few), diamonds exchanged into game coins.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletDistributionTest
{
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void invitedUsersAndGameContributors()
    {
        // Logged in with 0 diamonds, since this screen shows no balance.
        final Store.User user = WalletTesting.login(server, 0);
        synchronized (server.getStore())
        {
            final Store.User parent = server.getStore().addUser("推荐人");
            final Store.User child = server.getStore().addUser("好友");
            // parents maps a child's id to its parent's id, so the user has a recommender above
            // and one invited friend below.
            server.getStore().wallet.parents.put(user.user_id, parent.user_id);
            server.getStore().wallet.parents.put(child.user_id, user.user_id);
            // The friend's 30 is the user's total shown on the plain page; the 7 appears only on
            // the game page.
            server.getStore().wallet.contributions.put(child.user_id, 30L);
            server.getStore().wallet.gameContributions.put(child.user_id, 7L);
        }
        final Activity activity = Robolectric.buildActivity(LiveDistributionActivity.class).setup().get();
        final ListView list = activity.findViewById(R.id.list);
        // One row for the single invited friend.
        idleUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_invite_count)).getText().toString());
        assertEquals("30", ((TextView) activity.findViewById(R.id.tv_total_count)).getText().toString());
        AppTesting.screenshot(activity.getWindow().getDecorView(), "distribution");

        // The same activity switches to game contributors when EXTRA_GAME is true.
        final Intent intent = new Intent(activity, LiveDistributionActivity.class).putExtra(LiveDistributionActivity.EXTRA_GAME, true);
        final Activity game = Robolectric.buildActivity(LiveDistributionActivity.class, intent).setup().get();
        final ListView games = game.findViewById(R.id.list);
        // the header (my recommender) and one contributor
        idleUntil(() -> games.getAdapter().getCount() == 2);
        assertEquals("我的推荐人：推荐人", ((TextView) game.findViewById(R.id.tv_nick_name)).getText().toString());
        // the contributor's row shows its sum (the row has no name to show)
        idleUntil(() -> AppTesting.shows(games, "7"));
        // The contributor row has no name, so the name label must not appear in its place.
        assertFalse(AppTesting.shows(games, "昵称"));
        AppTesting.screenshot(game.getWindow().getDecorView(), "distribution_game");
    }

    @Test
    public void luckNumberRenewalSpendsDiamonds()
    {
        // Starts with 150 diamonds, enough for one renewal at 100 but not two.
        final Store.User user = WalletTesting.login(server, 150);
        synchronized (server.getStore())
        {
            user.luck_num = 88888;
        }
        final Activity activity = Robolectric.buildActivity(LuckNumberActivity.class).setup().get();
        final RecyclerView renewals = activity.findViewById(R.id.rv_renew);
        // Two renewal options come from the server; the first is taken below.
        idleUntil(() -> renewals.getAdapter().getItemCount() == 2);
        assertEquals("88888", ((TextView) activity.findViewById(R.id.tv_luck_num)).getText().toString());

        // 30 days for 100: once, then too few diamonds
        WalletTesting.itemView(renewals, 0).performClick();
        activity.findViewById(R.id.tv_renew).performClick();
        final TextView expire = activity.findViewById(R.id.tv_expire_time);
        // The expiry text appears only after the renewal succeeds, starting with a four-digit
        // year.
        idleUntil(() -> expire.getText().toString().startsWith("到期时间：20"));
        activity.findViewById(R.id.tv_renew).performClick();
        // The second, refused request is allowed to finish before the balance is read.
        WalletTesting.idleRequests(activity);
        synchronized (server.getStore())
        {
            // 150 − 100 = 50 left, and one expiry entry exists, so the second attempt spent
            // nothing.
            assertEquals(50, user.diamonds);
            assertTrue(server.getStore().wallet.luckExpire.containsKey(user.user_id));
        }
    }

    @Test
    public void diamondsExchangedIntoGameCoins()
    {
        final Store.User user = WalletTesting.login(server, 20);
        // Rate 10 coins per diamond and a balance of 20, both passed in as extras.
        final Intent intent = new Intent().putExtra("key_exchange_rate", 10).putExtra("key_user_diamonds", 20L);
        final Activity activity = Robolectric.buildActivity(LiveGameExchangeActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_input)).setText("5");
        // Typing 5 diamonds shows 5 × 10 = 50 coins before anything is sent.
        assertEquals("可得50游戏币", ((TextView) activity.findViewById(R.id.tv_count)).getText().toString());

        activity.findViewById(R.id.btn_exchange).performClick();
        idleUntil(() -> "50".equals(((TextView) activity.findViewById(R.id.tv_game_currency)).getText().toString()));
        // After the exchange the balance drops from 20 to 20 − 5 = 15.
        assertEquals("15", ((TextView) activity.findViewById(R.id.tv_game_diamonds)).getText().toString());
    }
}
