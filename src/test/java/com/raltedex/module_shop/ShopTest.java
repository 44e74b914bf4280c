package com.raltedex.module_shop;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.R;
import com.raltedex.live.activity.LiveWebViewActivity;
import com.raltedex.live.module.livesdk.play.IPlaySDK;
import com.raltedex.live.module_model.init.InitH5Model;
import com.raltedex.module_live.activity.RoomCreatorVideoActivity;
import com.raltedex.module_live.activity.RoomViewerActivity;
import com.raltedex.module_live.room.RoomFeatureTesting;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.stream.StreamPlaySDK;
import com.raltedex.module_shop.activity.ShopMyStoreActivity;
import com.raltedex.module_shop.activity.StoreSellActivity;
import com.raltedex.module_shop.activity.StoreStatusActivity;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;
import com.sd.lib.utils.json.FJson;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ShopStore;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Goods a creator pushes in the live room, as a viewer reaches them; the creator's store
 * from the room, my store's status.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest
{
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    private Store.User mCreator;
    private Store.User mViewer;
    private ShopStore.Goods mGoods;
    /**
     * Room helper bound to this server; openRoom, joinRoom, loginApp and post all go through it,
     * and tearDown logs it out.
     */
    private RoomFeatureTesting mRoom;

    @Before
    public void setUp()
    {
        mRoom = new RoomFeatureTesting(server);
        mCreator = server.getStore().addUser("店主小美");
        // The tests treat status 2 as an open store; storeNotOpen sets 0 for the closed case, and
        // myStoreStatus moves the viewer through 1 and 3.
        mCreator.store_status = 2;
        mViewer = server.getStore().addUser("买家小明");
        mGoods = new ShopStore.Goods();
        mGoods.id = "7001";
        mGoods.user_id = mCreator.user_id;
        mGoods.name = "草莓";
        mGoods.price = "19.90";
        // The goods is put on the server before any screen opens, so the room's goods list and the
        // store page find it on their first load.
        server.getStore().shop.goods.put(mGoods.id, mGoods);
    }

    @After
    public void tearDown()
    {
        mRoom.logout();
    }

    /**
     * The creator pushes a goods item; the viewer sees it pop up and opens its page, adds it to the
     * cart from the goods list and buys it there; the creator takes it back from the list.
     */
    @Test
    public void pushedGoodsOpenAddToCartRemove()
    {
        final int roomId = mRoom.openRoom(mCreator);
        final RoomViewerActivity room = enterRoom(roomId);
        final View page = room.findViewById(R.id.view_room_scroll);
        // storeNotOpen shows that the goods tag appears only for a creator whose store is open, so
        // waiting for it means the room has loaded before the push is sent.
        StandInServerRule.idleUntil(() -> page.findViewById(R.id.view_goods_tag) != null);

        // the creator pushes the goods; the server tells the room's group
        server.login(mCreator);
        mRoom.post("shop", "push_goods", "goods_id", mGoods.id);
        server.login(mViewer);
        final View push = page.findViewById(R.id.view_goods_push);
        // The push reaches the viewer's room through the server, so the popup appears later and
        // has to be polled rather than checked at once.
        StandInServerRule.idleUntil(() -> push.getVisibility() == View.VISIBLE);
        AppTesting.screenshot(room.getWindow().getDecorView(), "merchant_goods_push");
        assertEquals("草莓", ((TextView) push.findViewById(R.id.tv_goods_name)).getText().toString());
        push.performClick();
        // Clicking the popup starts LiveWebViewActivity; its URL ends with the goods id, here
        // "7001" from setUp.
        StandInServerRule.idleUntil(() -> shadowOf(room).peekNextStartedActivity() != null);
        final Intent web = shadowOf(room).getNextStartedActivity();
        assertEquals(LiveWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra(LiveWebViewActivity.EXTRA_URL).endsWith("/shop/goods/7001"));

        page.findViewById(R.id.view_goods_tag).performClick();
        // Clicking the tag shows the goods list as a dialog, and getLatestDialog returns that
        // dialog.
        final Dialog dialog = ShadowDialog.getLatestDialog();
        final RecyclerView list = dialog.findViewById(R.id.view_recycler);
        StandInServerRule.idleUntil(() -> list.getChildCount() == 1);
        AppTesting.screenshot(dialog.getWindow().getDecorView(), "merchant_goods_pushed");
        // The viewer's row hides the remove button; the creator's row later shows it and uses it.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_remove).getVisibility());
        list.getChildAt(0).findViewById(R.id.iv_add_shopping_cart).performClick();
        final TextView unread = dialog.findViewById(R.id.view_unread);
        // The badge counts the viewer's cart items, so it reads "1" after one add; the server's
        // cart count is then checked to match.
        StandInServerRule.idleUntil(() -> "1".contentEquals(unread.getText()));
        synchronized (server.getStore())
        {
            assertEquals(1, server.getStore().shop.cartNumber(mViewer.user_id));
        }
        AppTesting.screenshot(dialog.getWindow().getDecorView(), "merchant_goods_pushed");
        // buying opens the goods page
        list.getChildAt(0).findViewById(R.id.iv_buy_goods).performClick();
        StandInServerRule.idleUntil(() -> shadowOf(room).peekNextStartedActivity() != null);
        assertTrue(shadowOf(room).getNextStartedActivity().getStringExtra(LiveWebViewActivity.EXTRA_URL).endsWith("/shop/goods/7001"));
        // the room tells how many are buying
        final View buying = page.findViewById(R.id.fl_container_room_merchant_shopping_number);
        // After the buy click the room shows how many people are buying; with this single viewer
        // the text is "1人正在去买".
        StandInServerRule.idleUntil(() -> buying.findViewById(R.id.tv_dec) != null
                && "1人正在去买".contentEquals(((TextView) buying.findViewById(R.id.tv_dec)).getText()));

        // the creator, live in a room of its own, takes the goods back from the room's goods list
        mRoom.loginApp(mCreator);
        final ActivityController<RoomCreatorVideoActivity> creator = Robolectric.buildActivity(RoomCreatorVideoActivity.class).setup();
        final RoomCreatorVideoActivity creatorRoom = creator.get();
        ((EditText) creatorRoom.findViewById(R.id.et_content_topic)).setText("好物推荐");
        creatorRoom.findViewById(R.id.tv_start).performClick();
        AppTesting.findText(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), "继续").performClick();
        StandInServerRule.idleUntil(() -> creatorRoom.findViewById(R.id.view_goods_tag) != null);
        creatorRoom.findViewById(R.id.view_goods_tag).performClick();
        final RecyclerView creatorList = ShadowDialog.getLatestDialog().findViewById(R.id.view_recycler);
        StandInServerRule.idleUntil(() -> creatorList.getChildCount() == 1);
        AppTesting.screenshot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "merchant_goods_pushed_creator");
        creatorList.getChildAt(0).findViewById(R.id.tv_remove).performClick();
        // The row leaves the adapter first; the server's push list is then checked to be empty.
        StandInServerRule.idleUntil(() -> creatorList.getAdapter().getItemCount() == 0);
        synchronized (server.getStore())
        {
            assertTrue(server.getStore().shop.pushes.isEmpty());
        }
        // Takes the creator activity through the rest of its lifecycle; tearDown only logs out the
        // room helper.
        creator.pause().stop().destroy();
    }

    /**
     * The viewer opens the creator's store from the room's plugin menu and a goods item of it.
     */
    @Test
    public void storePageFromRoom()
    {
        final int roomId = mRoom.openRoom(mCreator);
        final RoomViewerActivity room = enterRoom(roomId);
        // The store entry in the plugin menu starts an activity that carries the creator's id as
        // "extra_user_id".
        room.findViewById(R.id.menu_plugin).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_shop_store).performClick();
        StandInServerRule.idleUntil(() -> shadowOf(room).peekNextStartedActivity() != null);
        final Intent intent = shadowOf(room).getNextStartedActivity();
        assertEquals(mCreator.user_id, intent.getStringExtra("extra_user_id"));

        // The started intent is passed into StoreSellActivity, so the store page opens with the
        // extras the room built.
        final StoreSellActivity store = Robolectric.buildActivity(StoreSellActivity.class, intent).setup().get();
        final ListView list = store.findViewById(R.id.lv_store);
        StandInServerRule.idleUntil(() -> list.getAdapter().getCount() == 1);
        // Each row is the name, two spaces, "¥ " and the price: 草莓 and 19.90 give "草莓  ¥ 19.90".
        assertEquals("草莓  ¥ 19.90", list.getAdapter().getItem(0));
        AppTesting.screenshot(store.getWindow().getDecorView(), "shop_store");
        AppTesting.assertOnScreen(AppTesting.findText(store.getWindow().getDecorView(), "返回"));
        // Clicking row 0 opens the goods page for id 7001.
        list.performItemClick(null, 0, 0);
        StandInServerRule.idleUntil(() -> shadowOf(store).peekNextStartedActivity() != null);
        assertTrue(shadowOf(store).getNextStartedActivity().getStringExtra(LiveWebViewActivity.EXTRA_URL).endsWith("/shop/goods/7001"));
    }

    /**
     * A creator whose store is not open: no goods tag in the room, the plugin menu's store only
     * tells so.
     */
    @Test
    public void storeNotOpen()
    {
        // Set before the room opens, so the room loads with the creator's store closed.
        mCreator.store_status = 0;
        final RoomViewerActivity room = enterRoom(mRoom.openRoom(mCreator));
        room.findViewById(R.id.menu_plugin).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_shop_store).performClick();
        // Instead of starting the store page, the menu shows only a message dialog.
        assertTrue(AppTesting.findText(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), "当前主播还未开通店铺") != null);
        assertEquals(null, room.findViewById(R.id.view_goods_tag));
        // No activity was started at all, neither the store page nor a goods page.
        assertEquals(null, shadowOf(room).getNextStartedActivity());
    }

    /**
     * My store: apply, in review; refused with its reason; open, its page.
     */
    @Test
    public void myStoreStatus()
    {
        mRoom.loginApp(mViewer);
        // StoreStatusActivity takes an InitH5Model extra; its url_podcast_goods is the page that
        // an open store later loads into the web view.
        final InitH5Model h5 = FJson.jsonToObject("{\"url_podcast_goods\":\"http://127.0.0.1/shop/store\"}", InitH5Model.class);
        final Intent intent = new Intent().putExtra("extra_h5_url", h5);
        final StoreStatusActivity apply = Robolectric.buildActivity(StoreStatusActivity.class, intent).setup().get();
        StandInServerRule.idleUntil(() -> apply.findViewById(R.id.tv_submit) != null);
        AppTesting.screenshot(apply.getWindow().getDecorView(), "store_apply");
        AppTesting.assertOnScreen(AppTesting.findText(apply.getWindow().getDecorView(), "返回"));
        // Submitting sets the user's status on the server to 1 and switches the page to its
        // in-review layout.
        apply.findViewById(R.id.tv_submit).performClick();
        StandInServerRule.idleUntil(() -> apply.findViewById(R.id.iv) != null);
        assertEquals(1, mViewer.store_status);
        AppTesting.screenshot(apply.getWindow().getDecorView(), "store_applying");
        AppTesting.assertOnScreen(AppTesting.findText(apply.getWindow().getDecorView(), "返回"));

        synchronized (server.getStore())
        {
            // Status 3 with a stored reason is the refused case. A new activity is built each
            // time, so each status is read on a fresh setup.
            mViewer.store_status = 3;
            server.getStore().shop.reasons.put(mViewer.user_id, "资料不全");
        }
        final StoreStatusActivity refused = Robolectric.buildActivity(StoreStatusActivity.class, intent).setup().get();
        StandInServerRule.idleUntil(() -> refused.findViewById(R.id.tv_reason) != null);
        assertEquals("资料不全", ((TextView) refused.findViewById(R.id.tv_reason)).getText().toString());
        AppTesting.screenshot(refused.getWindow().getDecorView(), "store_apply_failed");
        AppTesting.assertOnScreen(AppTesting.findText(refused.getWindow().getDecorView(), "返回"));
        // "返回" finishes the activity.
        AppTesting.click(refused.getWindow().getDecorView(), "返回");
        assertTrue(refused.isFinishing());

        synchronized (server.getStore())
        {
            // Status 2, an open store, shows the web view loaded with the H5 URL from the extra.
            mViewer.store_status = 2;
        }
        final StoreStatusActivity open = Robolectric.buildActivity(StoreStatusActivity.class, intent).setup().get();
        StandInServerRule.idleUntil(() -> open.findViewById(R.id.webview) != null);
        AppTesting.screenshot(open.getWindow().getDecorView(), "store_applied");
        assertEquals("http://127.0.0.1/shop/store", shadowOf((WebView) open.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /**
     * 我的小店 (as LiveMeShopActivity opens it): the creator's goods from the server, one opens its
     * page, 店铺管理 the store's status, 关闭 closes; a store not open is told so.
     */
    @Test
    public void myStoreGoods()
    {
        final ShopStore.Goods apple = new ShopStore.Goods();
        apple.id = "7002";
        apple.user_id = mCreator.user_id;
        apple.name = "苹果";
        apple.price = "9.90";
        // A second goods item makes the list two rows, and the test expects 苹果 in row 1.
        server.getStore().shop.goods.put(apple.id, apple);
        mRoom.loginApp(mCreator);
        final ShopMyStoreActivity store = Robolectric.buildActivity(ShopMyStoreActivity.class).setup().get();
        final ListView list = store.findViewById(R.id.lv_store);
        // Polls the child count so both rows are laid out before row 1 is clicked.
        StandInServerRule.idleUntil(() -> list.getChildCount() == 2);
        assertEquals("苹果  ¥ 9.90", list.getAdapter().getItem(1));
        AppTesting.screenshot(store.getWindow().getDecorView(), "my_store");
        list.performItemClick(list.getChildAt(1), 1, 1);
        StandInServerRule.idleUntil(() -> shadowOf(store).peekNextStartedActivity() != null);
        assertTrue(shadowOf(store).getNextStartedActivity().getStringExtra(LiveWebViewActivity.EXTRA_URL).endsWith("/shop/goods/7002"));
        // "店铺管理" starts StoreStatusActivity and "关闭" finishes this page.
        AppTesting.click(store.getWindow().getDecorView(), "店铺管理");
        assertEquals(StoreStatusActivity.class.getName(), shadowOf(store).getNextStartedActivity().getComponent().getClassName());
        AppTesting.click(store.getWindow().getDecorView(), "关闭");
        assertTrue(store.isFinishing());

        synchronized (server.getStore())
        {
            // With status 1 a fresh ShopMyStoreActivity shows only the not-opened toast.
            mCreator.store_status = 1;
        }
        Robolectric.buildActivity(ShopMyStoreActivity.class).setup();
        StandInServerRule.idleUntil(() -> "您还未开通小店".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The viewer joins the room by its id and waits until it plays.
     */
    private RoomViewerActivity enterRoom(int roomId)
    {
        // The viewer logs in before joining, so the join request is made as the viewer.
        mRoom.loginApp(mViewer);
        final RoomViewerActivity room = mRoom.joinRoom(roomId);
        // Gets the room's StreamPlaySDK from its stream factory to read the player state; room
        // views are used only after that state is Playing.
        final StreamPlaySDK player = new RoomStreamFactory(room).build(StreamPlaySDK.class);
        StandInServerRule.idleUntil(() -> player.getPlaySDK().getPlayState() == IPlaySDK.PlayState.Playing);
        return room;
    }
}
