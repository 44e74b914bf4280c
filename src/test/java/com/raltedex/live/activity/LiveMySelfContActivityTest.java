package com.raltedex.live.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.raltedex.live.R;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Store;

/**
 * The user home's contribution list: who gave the user most, today and in total, from what the server
 * recorded.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveMySelfContActivityTest
{
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void todayAndTotalRankTheGivers()
    {
        final Store store = server.getStore();
        final Store.User anchor = store.addUser("主播");
        final Store.User fan = store.addUser("小明");
        final Store.User big = store.addUser("大哥");
        final long now = System.currentTimeMillis();
        store.contributions.add(new Store.Contribution(fan.user_id, anchor.user_id, 30, now));
        // Three days back keeps 大哥's 500 out of today but counts it in the total.
        store.contributions.add(new Store.Contribution(big.user_id, anchor.user_id, 500, now - 3 * 24 * 3600_000L));
        // 小明's two gifts today, 30 + 20, must merge into one row showing 50.
        store.contributions.add(new Store.Contribution(fan.user_id, anchor.user_id, 20, now));
        server.login(fan);

        final Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LiveMySelfContActivity.class)
                .putExtra(LiveMySelfContActivity.EXTRA_USER_ID, anchor.user_id);
        final LiveMySelfContActivity activity = Robolectric.buildActivity(LiveMySelfContActivity.class, intent).setup().get();
        final ViewGroup pager = activity.findViewById(R.id.vpg_content);
        // The wait needs both pages present and 3 rows between them: 1 today (小明) plus 2 in total
        // (大哥, 小明).
        StandInServerRule.idleUntil(() -> pager.getChildCount() == 2 && list(pager, 0).getCount() + list(pager, 1).getCount() == 3);

        AppTesting.screenshot(activity.getWindow().getDecorView(), "contribution");
        final ListView today = list(pager, 0);
        final ListView total = list(pager, 1);
        assertEquals(1, today.getCount());
        assertEquals("小明", text(today, 0, R.id.tv_nick_name));
        assertEquals("50", text(today, 0, R.id.tv_num_other));
        assertEquals("大哥", text(total, 0, R.id.tv_nick_name));
        // The total list is ordered by amount: 大哥 with 500 comes before 小明 with 50.
        assertEquals("小明", text(total, 1, R.id.tv_nick_name));
    }

    private static ListView list(ViewGroup pager, int page)
    {
        // Pages are found by child index under the pager, so this assumes page 0 is today and page
        // 1 is the total.
        return pager.getChildAt(page).findViewById(R.id.list);
    }

    private static String text(ListView list, int position, int id)
    {
        // A fresh row view is built from the adapter instead of reading the laid-out children, so
        // rows that are not on screen can still be read.
        final View item = list.getAdapter().getView(position, null, list);
        return ((TextView) item.findViewById(id)).getText().toString();
    }
}
