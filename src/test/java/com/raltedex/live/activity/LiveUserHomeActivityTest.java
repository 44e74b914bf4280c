package com.raltedex.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.raltedex.live.R;
import com.raltedex.live.module.chat.activity.PrivateChatActivity;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Set;

import stubs.server.Store;

/**
 * A user's home shows their info and top contributors; follow, chat, the contribution list,
 * blacklist (after a confirmation) and report reach the server or the next screen. Your own home
 * has no bottom bar.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveUserHomeActivityTest
{
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void followChatBlacklistAndReport()
    {
        final Store store = server.getStore();
        final Store.User me = store.addUser("小明");
        final Store.User anchor = store.addUser("主播");
        final Store.User fan = store.addUser("大哥");
        // With only one contributor, the first top-contributor slot is visible and the second is
        // gone.
        store.contributions.add(new Store.Contribution(fan.user_id, anchor.user_id, 100, System.currentTimeMillis()));
        // The room's begin_time_format is compared later with the row on the live tab.
        final Store.Room live = store.addRoom(anchor, 0, "唱歌");
        loginAs(me);

        final LiveUserHomeActivity activity = open(anchor);
        final TextView title = activity.findViewById(R.id.tv_title);
        // Waiting for the anchor's name in the title ensures the user info reply has been applied
        // before the contributor slots are checked.
        StandInServerRule.idleUntil(() -> "主播".contentEquals(title.getText()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_first).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_second).getVisibility());
        AppTesting.screenshot(activity.getWindow().getDecorView(), "user_home");
        activity.findViewById(R.id.tab_live).performClick();
        // That view exists only after the live tab's list is filled, so findViewById returns null
        // until then.
        StandInServerRule.idleUntil(() -> activity.findViewById(R.id.tv_begin_time_format) != null);
        assertEquals(live.begin_time_format, ((TextView) activity.findViewById(R.id.tv_begin_time_format)).getText().toString());

        final TextView follow = activity.findViewById(R.id.tv_follow);
        activity.findViewById(R.id.ll_follow).performClick();
        StandInServerRule.idleUntil(() -> "已关注".contentEquals(follow.getText()));
        // Read directly once the label shows 已关注, which relies on the store being written before
        // the reply reached the screen.
        assertTrue(store.isFollowing(me.user_id, anchor.user_id));

        activity.findViewById(R.id.ll_private_chat).performClick();
        // Chat and the contribution list must each receive the anchor's id under the extra key
        // that assertNext checks.
        assertNext(activity, PrivateChatActivity.class, anchor.user_id);
        activity.findViewById(R.id.view_contribution).performClick();
        assertNext(activity, LiveMySelfContActivity.class, anchor.user_id);

        activity.findViewById(R.id.ll_title_more).performClick();
        AppTesting.screenshot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "user_home_more");
        // 拉黑 opens a confirmation dialog, and 确定 is then looked up in the newest dialog.
        clickText(ShadowDialog.getLatestDialog(), "拉黑");
        clickText(ShadowDialog.getLatestDialog(), "确定");
        StandInServerRule.idleUntil(() -> {
            synchronized (store)
            {
                // getOrDefault with an empty set covers a user who has no blacklist entry yet.
                return store.blacks.getOrDefault(me.user_id, Set.of()).contains(anchor.user_id);
            }
        });
        final TextView black = activity.findViewById(R.id.tv_has_black);
        // The label changing to 解除拉黑 shows the screen has picked up the blacklist.
        StandInServerRule.idleUntil(() -> "解除拉黑".contentEquals(black.getText()));

        activity.findViewById(R.id.ll_title_more).performClick();
        clickText(ShadowDialog.getLatestDialog(), "举报");
        // The reason dialog may not exist yet, and its reasons may not be loaded, so the wait
        // checks for the dialog and for one reason's text.
        StandInServerRule.idleUntil(() -> ShadowDialog.getLatestDialog() != null && hasText(ShadowDialog.getLatestDialog(), "垃圾广告"));
        AppTesting.screenshot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "user_home_tipoff");
        clickText(ShadowDialog.getLatestDialog(), "垃圾广告");
        StandInServerRule.idleUntil(() -> "已收到举报消息,我们将尽快落实处理".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (store)
        {
            assertEquals(anchor.user_id, store.tipoffs.get(0).get("to_user_id"));
            // 4L boxes to a Long, so the stored type must be a Long with value 4 for the two to be
            // equal.
            assertEquals(4L, store.tipoffs.get(0).get("type"));
        }
    }

    @Test
    public void ownHomeHasNoBottomBar()
    {
        final Store.User me = server.getStore().addUser("小明");
        loginAs(me);
        final LiveUserHomeActivity home = open(me);
        StandInServerRule.idleUntil(() -> "小明".contentEquals(((TextView) home.findViewById(R.id.tv_title)).getText()));
        AppTesting.screenshot(home.getWindow().getDecorView(), "user_home_own");
        // isShown is false when the bar or any of its ancestors is not visible.
        assertFalse(home.findViewById(R.id.view_bottom).isShown());
    }

    private LiveUserHomeActivity open(Store.User user)
    {
        final Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LiveUserHomeActivity.class)
                .putExtra(LiveUserHomeActivity.EXTRA_USER_ID, user.user_id);
        return Robolectric.buildActivity(LiveUserHomeActivity.class, intent).setup().get();
    }

    private void loginAs(Store.User user)
    {
        server.login(user);
        // Stores the same user locally, converted with a Gson round trip into a UserModel.
        UserModelDao.insertOrUpdate(new Gson().fromJson(new Gson().toJson(user), UserModel.class));
    }

    private static void assertNext(LiveUserHomeActivity activity, Class<?> clazz, String userId)
    {
        final Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(clazz.getName(), next.getComponent().getClassName());
        // This literal key has to match the key the home screen puts on the intents it starts.
        assertEquals(userId, next.getStringExtra("extra_user_id"));
    }

    private static boolean hasText(Dialog dialog, String text)
    {
        final ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private static void clickText(Dialog dialog, String text)
    {
        final ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        // Climbs from the matched text to the nearest ancestor that has a click listener.
        while (!view.hasOnClickListeners())
        {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling the main looper runs posted work, such as showing the next dialog, before the
        // caller looks for it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
