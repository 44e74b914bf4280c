package com.raltedex.module_live.room;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.activity.LiveUserAccountActivity;
import com.raltedex.module_live.activity.RoomCreatorVideoActivity;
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

import stubs.server.LivePayApi;
import stubs.server.Store;

import static com.raltedex.module_live.room.RoomFeatureTesting.clickText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * P1, P2: the creator sets a pay-per-show price from the plugin panel; a viewer pays the show in
 * diamonds, or with too few is sent to recharge.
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
        if (mController != null)
        {
            mController.pause().stop().destroy();
        }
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

    @Test
    public void viewerPaysToWatch()
    {
        final Store.User viewer = server.getStore().addUser("观众");
        viewer.diamonds = 100;
        final View page = enterPaidRoom(viewer);
        StandInServerRule.idleUntil(() -> clickText(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), "付费观看"));
        final View cover = ((ViewGroup) page.findViewById(R.id.fl_container_room_pay_cover)).getChildAt(0);
        StandInServerRule.idleUntil(() -> cover.getVisibility() == View.GONE);
        synchronized (server.getStore())
        {
            assertEquals(80, viewer.diamonds);
        }
    }

    @Test
    public void viewerWithTooFewDiamondsRecharges()
    {
        final Store.User viewer = server.getStore().addUser("观众");
        viewer.diamonds = 5;
        final View page = enterPaidRoom(viewer);
        StandInServerRule.idleUntil(() -> clickText(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), "付费观看"));
        StandInServerRule.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_balance) != null);
        final Dialog recharge = ShadowDialog.getLatestDialog();
        assertEquals("5", ((TextView) recharge.findViewById(R.id.tv_balance)).getText().toString());
        assertEquals(View.VISIBLE, ((ViewGroup) page.findViewById(R.id.fl_container_room_pay_cover)).getChildAt(0).getVisibility());
        clickText(recharge.findViewById(android.R.id.content), "充值");
        StandInServerRule.idleUntil(() ->
        {
            final Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return intent != null && LiveUserAccountActivity.class.getName().equals(intent.getComponent().getClassName());
        });
        synchronized (server.getStore())
        {
            assertEquals(5, viewer.diamonds);
        }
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
        pay.live_pay_type = 1;
        pay.live_fee = 20;
        server.getStore().livePays.put(roomId, pay);
        mRoom.loginApp(viewer);
        return mRoom.enterRoom(roomId);
    }
}
