package com.raltedex.module_merchant;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.raltedex.live.R;
import com.raltedex.live.activity.LiveWebViewActivity;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.im.utils.IMBusiness;
import com.raltedex.live.module.livesdk.play.IPlaySDK;
import com.raltedex.live.module_model.common.JoinRoomModel;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_live.activity.RoomViewerActivity;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.stream.StreamPlaySDK;
import com.raltedex.module_merchant.bvc_control.RoomMerchantGoodsControl;
import com.raltedex.module_merchant.dialog.MerchantGoodsPushedDialog;
import com.raltedex.testing.StandInServerRule;
import com.sd.lib.http.impl.PostRequest;
import com.sd.lib.utils.json.FJson;
import com.tencent.imsdk.TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubs.server.ShopStore;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * H1: goods a creator pushes in the live room, as a viewer reaches them.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantGoodsTest
{
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    private Store.User mCreator;
    private Store.User mViewer;
    private ShopStore.Goods mGoods;

    @Before
    public void setUp()
    {
        final boolean[] init = new boolean[1];
        CommonInterface.requestInit(new AppRequestCallback<InitActModel>()
        {
            @Override
            public void onSuccess()
            {
                init[0] = true;
            }
        });
        StandInServerRule.idleUntil(() -> init[0]);

        mCreator = server.getStore().addUser("店主小美");
        mCreator.store_status = 2;
        mViewer = server.getStore().addUser("买家小明");
        mGoods = new ShopStore.Goods();
        mGoods.id = "7001";
        mGoods.user_id = mCreator.user_id;
        mGoods.name = "草莓";
        mGoods.price = "19.90";
        server.getStore().shop.goods.put(mGoods.id, mGoods);
    }

    @After
    public void tearDown()
    {
        IMBusiness.logout();
    }

    /**
     * The creator pushes a goods item; the viewer sees it pop up and opens its page, adds it to the
     * cart from the goods list; the creator takes it back from the list.
     */
    @Test
    public void pushedGoodsOpenAddToCartRemove()
    {
        loginApp(mCreator);
        final int roomId = post("video", "add_video", "title", "好物推荐").get("room_id").getAsInt();
        post("video", "video_cstatus", "room_id", roomId, "status", 1);

        loginApp(mViewer);
        final JoinRoomModel model = new JoinRoomModel();
        model.roomId = roomId;
        final Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AppRuntimeWorker.joinRoom(model, home);
        final RoomViewerActivity room = Robolectric.buildActivity(RoomViewerActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        final View page = room.findViewById(R.id.view_room_scroll);
        final StreamPlaySDK player = new RoomStreamFactory(room).build(StreamPlaySDK.class);
        StandInServerRule.idleUntil(() -> player.getPlaySDK().getPlayState() == IPlaySDK.PlayState.Playing
                && page.findViewById(R.id.view_goods_tag) != null);

        // the creator pushes the goods; the server tells the room's group
        server.login(mCreator);
        post("shop", "push_goods", "goods_id", mGoods.id);
        server.login(mViewer);
        final View push = page.findViewById(R.id.view_goods_push);
        StandInServerRule.idleUntil(() -> push.getVisibility() == View.VISIBLE);
        assertEquals("草莓", ((TextView) push.findViewById(R.id.tv_goods_name)).getText().toString());
        push.performClick();
        StandInServerRule.idleUntil(() -> shadowOf(room).peekNextStartedActivity() != null);
        final Intent web = shadowOf(room).getNextStartedActivity();
        assertEquals(LiveWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra(LiveWebViewActivity.EXTRA_URL).endsWith("/shop/goods/7001"));

        page.findViewById(R.id.view_goods_tag).performClick();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        final RecyclerView list = dialog.findViewById(R.id.view_recycler);
        StandInServerRule.idleUntil(() -> list.getChildCount() == 1);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_remove).getVisibility());
        list.getChildAt(0).findViewById(R.id.iv_add_shopping_cart).performClick();
        final TextView unread = dialog.findViewById(R.id.view_unread);
        StandInServerRule.idleUntil(() -> "1".contentEquals(unread.getText()));
        synchronized (server.getStore())
        {
            assertEquals(1, server.getStore().shop.cartNumber(mViewer.user_id));
        }

        // the creator's goods list offers removing
        loginApp(mCreator);
        final MerchantGoodsPushedDialog creatorDialog = new MerchantGoodsPushedDialog(room);
        creatorDialog.setData(mCreator.user_id, true);
        creatorDialog.show();
        final RecyclerView creatorList = creatorDialog.findViewById(R.id.view_recycler);
        StandInServerRule.idleUntil(() -> creatorList.getChildCount() == 1);
        creatorList.getChildAt(0).findViewById(R.id.tv_remove).performClick();
        StandInServerRule.idleUntil(() -> creatorList.getAdapter().getItemCount() == 0);
        synchronized (server.getStore())
        {
            assertTrue(server.getStore().shop.pushes.isEmpty());
        }
    }

    private void loginApp(Store.User user)
    {
        UserModelDao.insertOrUpdate(FJson.jsonToObject(FJson.objectToJson(user), UserModel.class));
        server.login(user);
        IMBusiness.login();
        StandInServerRule.idleUntil(() -> TIMManager.getInstance().getLoginStatus() == 1
                && user.user_id.equals(TIMManager.getInstance().getLoginUser()));
    }

    private JsonObject post(String ctl, String act, Object... params)
    {
        final PostRequest request = new PostRequest();
        request.getParams().put("ctl", ctl).put("act", act);
        for (int i = 0; i < params.length; i += 2)
        {
            request.getParams().put((String) params[i], params[i + 1]);
        }
        final List<JsonObject> reply = new ArrayList<>();
        request.execute(new AppRequestCallback<JsonObject>()
        {
            @Override
            public void onSuccess()
            {
                reply.add(getActModel());
            }
        });
        StandInServerRule.idleUntil(() -> !reply.isEmpty());
        assertEquals(reply.get(0).toString(), 1, reply.get(0).get("status").getAsInt());
        return reply.get(0);
    }

}
