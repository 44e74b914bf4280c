/*
 * Custom IM message registered with type 31. It carries one ShopGoodsDetailModel and reports
 * MSG_SHOP_GOODS_PUSH as its live message type. The goods is only read here, through getGoods.
 */
package com.raltedex.module_shop.model.custommsg;

import com.raltedex.live.model.custommsg.LiveMsg;
import com.raltedex.live.module.im.msg.CustomMsg;
import com.raltedex.module_live.constant.LiveMsgType;
import com.raltedex.module_shop.model.ShopGoodsDetailModel;
import com.sd.lib.im.annotation.MsgData;

/**
 * 商品推送
 */
@MsgData(type = 31)
public class CustomMsgShopPush extends CustomMsg implements LiveMsg
{
    private ShopGoodsDetailModel goods;

    public ShopGoodsDetailModel getGoods()
    {
        return goods;
    }

    @Override
    public int getLiveMsgType()
    {
        return LiveMsgType.MSG_SHOP_GOODS_PUSH;
    }
}
