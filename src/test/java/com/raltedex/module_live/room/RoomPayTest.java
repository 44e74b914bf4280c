package com.raltedex.module_live.room;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.raltedex.live.R;
import com.raltedex.module_live.activity.RoomCreatorVideoActivity;
import com.raltedex.testing.StandInServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.LivePayApi;
import stubs.server.Store;

import static com.raltedex.module_live.room.RoomFeatureTesting.clickText;
import static org.junit.Assert.assertEquals;

/**
 * P1, P2: the creator sets a pay-per-show price from the plugin panel.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomPayTest
{
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    private RoomFeatureTesting mRoom;
    private ActivityController<RoomCreatorVideoActivity> mController;

    @After
    public void tearDown()
    {
        mController.pause().stop().destroy();
        mRoom.logout();
    }

    @Test
    public void creatorSetsPrice()
    {
        final Store.User creator = server.getStore().addUser("主播");
        mRoom = new RoomFeatureTesting(server);
        mRoom.loginApp(creator);
        mController = Robolectric.buildActivity(RoomCreatorVideoActivity.class).setup();
        final View page = mController.get().getWindow().getDecorView();
        ((EditText) page.findViewById(R.id.et_content_topic)).setText("付费");
        page.findViewById(R.id.tv_start).performClick();
        clickText(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), "继续");
        StandInServerRule.idleUntil(() -> page.findViewById(R.id.menu_plugin) != null && !server.getStore().rooms.isEmpty()
                && server.getStore().rooms.values().iterator().next().live_in == 1);
        final int roomId = server.getStore().rooms.keySet().iterator().next();

        page.findViewById(R.id.menu_plugin).performClick();
        final Dialog panel = ShadowDialog.getLatestDialog();
        StandInServerRule.idleUntil(() -> clickText(panel.findViewById(android.R.id.content), "按场付费"));
        StandInServerRule.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.et_diamond) != null);
        final Dialog price = ShadowDialog.getLatestDialog();
        ((EditText) price.findViewById(R.id.et_diamond)).setText("20");
        clickText(price.findViewById(android.R.id.content), "确定");
        StandInServerRule.idleUntil(() -> server.getStore().livePays.containsKey(roomId));
        synchronized (server.getStore())
        {
            final LivePayApi.Pay pay = server.getStore().livePays.get(roomId);
            assertEquals(1, pay.live_pay_type);
            assertEquals(20, pay.live_fee);
        }
    }
}
