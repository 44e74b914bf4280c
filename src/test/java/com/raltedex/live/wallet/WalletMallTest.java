package com.raltedex.live.wallet;

import static com.raltedex.testing.StandInServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.R;
import com.raltedex.live.activity.LiveMeShopActivity;
import com.raltedex.live.module.avatar.activity.AvatarMallDetailActivity;
import com.raltedex.live.module.avatar.activity.AvatarMallListActivity;
import com.raltedex.live.module.avatar.activity.AvatarMallPortActivity;
import com.raltedex.live.module.avatar.activity.AvatarMallUserListActivity;
import com.raltedex.live.module.carmall.activity.CarMallListActivity;
import com.raltedex.live.module.carmall.activity.CarMyMallListActivity;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module_model.init.InitH5Model;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Store;

/**
 * The avatar-frame mall and the vehicle mall: what is bought is paid in diamonds on the server, a
 * balance too low is refused, an owned item is put to use.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletMallTest
{
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void avatarFrameBrowseBuyAndUse()
    {
        // 250 diamonds covers one frame at 200 but not a second.
        final Store.User user = WalletTesting.login(server, 250);
        final Activity port = Robolectric.buildActivity(AvatarMallPortActivity.class).setup().get();
        AppTesting.screenshot(port.getWindow().getDecorView(), "mall_avatar_port");
        port.findViewById(R.id.ll_avatar_mall).performClick();
        final Intent next = shadowOf(port).getNextStartedActivity();
        assertEquals(AvatarMallListActivity.class.getName(), next.getComponent().getClassName());
        final Activity list = Robolectric.buildActivity(AvatarMallListActivity.class, next).setup().get();
        final RecyclerView recycler = list.findViewById(R.id.view_recycler);
        // The list loads two frames from the server.
        idleUntil(() -> recycler.getAdapter().getItemCount() == 2);
        AppTesting.screenshot(list.getWindow().getDecorView(), "mall_avatar_list");

        // the detail page of the second frame (7 days for 200 selected first): bought once, then too few diamonds
        final Intent intent = new Intent(list, AvatarMallDetailActivity.class).putExtra(AvatarMallDetailActivity.EXTRA_AVATAR_ID, "2");
        final Activity detail = Robolectric.buildActivity(AvatarMallDetailActivity.class, intent).setup().get();
        final TextView money = detail.findViewById(R.id.tv_money);
        // The price reads 200 once the default seven-day option has loaded.
        idleUntil(() -> "200".equals(money.getText().toString()));
        AppTesting.screenshot(detail.getWindow().getDecorView(), "mall_avatar_detail");
        detail.findViewById(R.id.tv_submit).performClick();
        // Waits until the server records one owned frame, since the purchase answers
        // asynchronously.
        idleUntil(() -> WalletTesting.owned(server, server.getStore().wallet.ownedAvatars) == 1);
        detail.findViewById(R.id.tv_submit).performClick();
        WalletTesting.idleRequests(detail);
        synchronized (server.getStore())
        {
            // 250 − 200 = 50, and still one frame, so the second purchase was refused.
            assertEquals(50, user.diamonds);
            assertEquals(1, server.getStore().wallet.ownedAvatars.size());
        }

        final Activity mine = Robolectric.buildActivity(AvatarMallUserListActivity.class).setup().get();
        final RecyclerView owned = mine.findViewById(R.id.view_recycler);
        idleUntil(() -> owned.getAdapter().getItemCount() == 1);
        WalletTesting.itemView(owned, 0).findViewById(R.id.tv_use).performClick();
        // The server marks the frame in use first, then the row's label changes to the in-use
        // text.
        idleUntil(() -> WalletTesting.inUse(server, server.getStore().wallet.ownedAvatars));
        idleUntil(() -> "使用中".equals(WalletTesting.itemText(owned, 0, R.id.tv_use)));
        AppTesting.screenshot(mine.getWindow().getDecorView(), "mall_avatar_mine");
    }

    @Test
    public void vehicleBuyRefusedThenBoughtAndUsed()
    {
        final Store.User user = WalletTesting.login(server, 300);
        // the mine page's "坐骑" entry opens the shop page with the user
        final Intent shopIntent = new Intent().putExtra(LiveMeShopActivity.EXTRA_KEY_USER, new UserModel()).putExtra(LiveMeShopActivity.EXTRA_KEY_H5_URL, new InitH5Model());
        final Activity shop = Robolectric.buildActivity(LiveMeShopActivity.class, shopIntent).setup().get();
        shop.findViewById(R.id.ll_mounts_shop).performClick();
        final Intent next = shadowOf(shop).getNextStartedActivity();
        assertEquals(CarMallListActivity.class.getName(), next.getComponent().getClassName());
        final Activity mall = Robolectric.buildActivity(CarMallListActivity.class, next).setup().get();
        final RecyclerView recycler = mall.findViewById(R.id.view_recycler);
        idleUntil(() -> recycler.getAdapter().getItemCount() == 2);
        AppTesting.screenshot(mall.getWindow().getDecorView(), "mall_car_list");

        // 500 for the first vehicle: refused at 300, bought at 600
        final View buy = WalletTesting.itemView(recycler, 0).findViewById(R.id.tv_action);
        buy.performClick();
        // Lets the refused purchase finish before the store is checked.
        WalletTesting.idleRequests(mall);
        synchronized (server.getStore())
        {
            assertTrue(server.getStore().wallet.ownedVehicles.isEmpty());
            // The balance is raised straight in the store, under its lock, between the two
            // attempts.
            user.diamonds = 600;
        }
        buy.performClick();
        idleUntil(() -> WalletTesting.owned(server, server.getStore().wallet.ownedVehicles) == 1);

        final Activity mine = Robolectric.buildActivity(CarMyMallListActivity.class).setup().get();
        final RecyclerView owned = mine.findViewById(R.id.view_recycler);
        idleUntil(() -> owned.getAdapter().getItemCount() == 1);
        WalletTesting.itemView(owned, 0).findViewById(R.id.tv_action).performClick();
        idleUntil(() -> WalletTesting.inUse(server, server.getStore().wallet.ownedVehicles));
        AppTesting.screenshot(mine.getWindow().getDecorView(), "mall_car_mine");
        synchronized (server.getStore())
        {
            // 600 − 500 = 100, so putting the vehicle to use charged nothing more.
            assertEquals(100, user.diamonds);
        }
    }
}
