/*
 * Turns room data into two stream callbacks for views that share the same room tag. When room info
 * changes, it decides whether the goods tag is shown. When a goods-push message arrives, it
 * forwards that message to ShopGoodsPushCallback listeners.
 */
package com.raltedex.module_shop.bvc_business;

import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.im.constant.CustomMsgType;
import com.raltedex.module_live.room.common.bvc_business.BaseRoomBusiness;
import com.raltedex.module_shop.model.custommsg.CustomMsgShopPush;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.stream.FStream;

/**
 * 直播间的商品：开通了店铺的主播显示商品标签，主播推送商品时显示推送
 */
public class RoomShopBusiness extends BaseRoomBusiness
{
    public RoomShopBusiness(String tag)
    {
        super(tag);
    }

    @Override
    protected void onRoomInfoChanged(Video_get_videoResponse video)
    {
        super.onRoomInfoChanged(video);
        // A failed response or a missing podcast leaves the tag as it was instead of hiding it.
        if (!video.isOk() || video.getPodcast() == null)
        {
            return;
        }
        final UserModel creator = video.getPodcast().getUser();
        // Shop goods are enabled if either global switch equals 1. For example, switches 0 and 1
        // enable it, while 0 and 0 do not.
        final boolean open = AppRuntimeWorker.getShopping_goods() == 1 || AppRuntimeWorker.getOpen_podcast_goods() == 1;
        // The tag also needs a creator whose store_status is 2. With the switch on, status 2 shows
        // the tag, and status 1 or a null creator hides it.
        getStream(ShopGoodsTagCallback.class).bsShowShopGoodsTag(open && creator != null && creator.getStore_status() == 2);
    }

    @Override
    protected void onReceiveMsg(FIMMsg msg)
    {
        super.onReceiveMsg(msg);
        if (msg.getDataType() == CustomMsgType.MSG_SHOP_GOODS_PUSH)
        {
            // The message data is cast to CustomMsgShopPush and handed on unchanged.
            getStream(ShopGoodsPushCallback.class).bsShowShopGoodsPush((CustomMsgShopPush) msg.getData());
        }
    }

    /**
     * Told on each OK room info change whether the goods tag should show.
     */
    public interface ShopGoodsTagCallback extends FStream
    {
        void bsShowShopGoodsTag(boolean show);
    }

    public interface ShopGoodsPushCallback extends FStream
    {
        void bsShowShopGoodsPush(CustomMsgShopPush msg);
    }
}
