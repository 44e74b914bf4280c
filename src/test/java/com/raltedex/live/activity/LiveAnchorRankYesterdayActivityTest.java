package com.raltedex.live.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.raltedex.live.R;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import stubs.server.Store;

/**
 * The anchor rewards page opens yesterday's anchors ranked by what they received (today's gifts do not count); follow from
 * the list, a row opens the anchor's home.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveAnchorRankYesterdayActivityTest
{
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void rankFollowAndOpenHome()
    {
        final Store store = server.getStore();
        final Store.User me = store.addUser("小明");
        final Store.User first = store.addUser("甲");
        final Store.User second = store.addUser("乙");
        // One day back is 24 * 3600_000L = 86,400,000 ms; the L suffix keeps the product in long
        // arithmetic.
        final long yesterday = System.currentTimeMillis() - 24 * 3600_000L;
        store.contributions.add(new Store.Contribution(me.user_id, second.user_id, 100, yesterday));
        store.contributions.add(new Store.Contribution(me.user_id, first.user_id, 300, yesterday));
        // This 900 gift is made now and must be left out. If it were counted, 乙 would total 1000
        // and rank above 甲.
        store.contributions.add(new Store.Contribution(me.user_id, second.user_id, 900, System.currentTimeMillis()));
        server.login(me);
        // The local user row is copied field by field from the store user through a Gson round
        // trip into a UserModel.
        UserModelDao.insertOrUpdate(new Gson().fromJson(new Gson().toJson(me), UserModel.class));

        final LiveRewardRecordActivity rewards = Robolectric.buildActivity(LiveRewardRecordActivity.class).setup().get();
        final ArrayList<View> found = new ArrayList<>();
        rewards.getWindow().getDecorView().findViewsWithText(found, "昨日排行", View.FIND_VIEWS_WITH_TEXT);
        // The matched text view usually has no listener itself, so the loop climbs through its
        // parents to the nearest view that has a click listener.
        View entry = found.get(0);
        while (!entry.hasOnClickListeners())
        {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        // Robolectric records the started intent instead of launching it, and the ranking activity
        // is then built from that same intent.
        final Intent open = shadowOf(rewards).getNextStartedActivity();
        assertEquals(LiveAnchorRankYesterdayActivity.class.getName(), open.getComponent().getClassName());

        final LiveAnchorRankYesterdayActivity activity = Robolectric.buildActivity(LiveAnchorRankYesterdayActivity.class, open).setup().get();
        final RecyclerView list = activity.findViewById(R.id.view_recycler);
        // Two rows are expected, because only 甲 and 乙 received gifts; 小明 gave gifts but received
        // none.
        StandInServerRule.idleUntil(() -> list.getChildCount() == 2);
        assertEquals("甲", text(list.getChildAt(0), R.id.tv_name));
        // 300票 is 甲's yesterday total of 300 with the 票 suffix added.
        assertEquals("300票", text(list.getChildAt(0), R.id.tv_reward));
        // 乙 comes second with only yesterday's 100, below 甲's 300.
        assertEquals("乙", text(list.getChildAt(1), R.id.tv_name));
        AppTesting.screenshot(activity.getWindow().getDecorView(), "anchor_rank_yesterday");

        list.getChildAt(1).findViewById(R.id.tv_follow).performClick();
        StandInServerRule.idleUntil(() -> {
            // The follow is confirmed in the store itself, read while holding the store's lock,
            // rather than on the screen.
            synchronized (store)
            {
                return store.isFollowing(me.user_id, second.user_id);
            }
        });

        // Row 0 is 甲, so the started home page must carry 甲's id.
        list.getChildAt(0).performClick();
        final Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveUserHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(first.user_id, next.getStringExtra(LiveUserHomeActivity.EXTRA_USER_ID));
    }

    private static String text(View item, int id)
    {
        // Assumes the row has a TextView under that id; any other view type fails the cast.
        return ((TextView) item.findViewById(id)).getText().toString();
    }
}
