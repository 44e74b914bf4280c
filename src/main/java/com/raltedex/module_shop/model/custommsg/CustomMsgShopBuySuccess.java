/*
 * Custom IM message registered with type 37. It carries no fields of its own and reports
 * MSG_SHOP_GOODS_BUY_SUCCESS as its live message type.
 */
package com.raltedex.module_shop.model.custommsg;

import com.raltedex.live.model.custommsg.LiveMsg;
import com.raltedex.live.module.im.msg.CustomMsg;
import com.raltedex.module_live.constant.LiveMsgType;
import com.sd.lib.im.annotation.MsgData;

/**
 * 有人购买了商品
 */
@MsgData(type = 37)
public class CustomMsgShopBuySuccess extends CustomMsg implements LiveMsg
{
    @Override
    public int getLiveMsgType()
    {
        return LiveMsgType.MSG_SHOP_GOODS_BUY_SUCCESS;
    }
}
