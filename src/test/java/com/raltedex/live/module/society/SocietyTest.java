package com.raltedex.live.module.society;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.society.activity.SocietyDetailsActivity;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_main.appview.LiveMainSocietyView;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Store;

/**
 * The society tab lists societies; a user applies to join one from its details, the leader
 * passes the application, and the member quits.
 */
@RunWith(RobolectricTestRunner.class)
public class SocietyTest
{
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void joinApproveAndQuit()
    {
        final Store.User leader = server.getStore().addUser("会长");
        final Store.User fan = server.getStore().addUser("小明");
        final Store.Society society = server.getStore().addSociety("星光公会", leader);
        loginAs(fan);

        final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The society tab is a plain view, so it is hosted in a bare Activity instead of the main
        // screen.
        host.setContentView(new LiveMainSocietyView(host, null));
        final RecyclerView list = host.findViewById(R.id.lv_content);
        // The list fills asynchronously; one child means the single society added above has
        // loaded.
        StandInServerRule.idleUntil(() -> list.getChildCount() == 1);
        AppTesting.screenshot(host.getWindow().getDecorView(), "society_list");
        list.getChildAt(0).performClick();
        final Intent intent = shadowOf(host).getNextStartedActivity();
        // A default of 0 makes the check fail if the extra is missing.
        assertEquals(society.society_id, intent.getIntExtra(SocietyDetailsActivity.EXTRA_SOCIETY_ID, 0));

        SocietyDetailsActivity details = Robolectric.buildActivity(SocietyDetailsActivity.class, intent).setup().get();
        final TextView join = details.findViewById(R.id.tv_join);
        StandInServerRule.idleUntil(() -> "申请加入".contentEquals(join.getText()));
        AppTesting.screenshot(details.getWindow().getDecorView(), "society_details");
        join.performClick();
        StandInServerRule.idleUntil(() -> "申请审核中".contentEquals(join.getText()));
        // While the application is pending, the join button stays disabled so it cannot be sent
        // twice.
        assertFalse(join.isEnabled());

        loginAs(leader);
        details = Robolectric.buildActivity(SocietyDetailsActivity.class, intent).setup().get();
        final TextView agree = details.findViewById(R.id.tv_agree);
        StandInServerRule.idleUntil(() -> agree.getVisibility() == View.VISIBLE);
        // The number in brackets counts the one pending application.
        assertEquals("通过审核（1）", agree.getText().toString());
        AppTesting.screenshot(details.getWindow().getDecorView(), "society_details_leader");
        agree.performClick();
        final TextView count = details.findViewById(R.id.tv_user_count);
        // Approval raises the count from 1, the leader alone, to 2.
        StandInServerRule.idleUntil(() -> "成员：2".contentEquals(count.getText()));
        assertEquals(View.GONE, agree.getVisibility());
        // Once approved, the leader sees neither the approve button nor a quit button.
        assertEquals(View.GONE, details.findViewById(R.id.tv_quit).getVisibility());

        loginAs(fan);
        details = Robolectric.buildActivity(SocietyDetailsActivity.class, intent).setup().get();
        final View quit = details.findViewById(R.id.tv_quit);
        StandInServerRule.idleUntil(() -> quit.getVisibility() == View.VISIBLE);
        // Looked up before quitting, since the join button is expected to reappear once the fan
        // has left.
        final View joinAgain = details.findViewById(R.id.tv_join);
        quit.performClick();
        StandInServerRule.idleUntil(() -> joinAgain.getVisibility() == View.VISIBLE);
        synchronized (server.getStore())
        {
            assertTrue(society.members.contains(leader.user_id));
            assertFalse(society.members.contains(fan.user_id));
        }
    }

    private void loginAs(Store.User user)
    {
        server.login(user);
        // A Gson round trip turns the server user into a UserModel by matching field names, so the
        // app's local user matches the session just logged in.
        UserModelDao.insertOrUpdate(new Gson().fromJson(new Gson().toJson(user), UserModel.class));
    }
}
