/*
 * Message data that carries the current number of buyers, read by MerchantShoppingNumberControl.
 */
package com.raltedex.module_merchant.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgData;

/**
 * 商家货架购物
 */
@MsgData(type = 102)
public class CustomMsgMerchantShopping extends CustomMsg
{
    /**
     * 当前购买人数
     */
    private int num;

    public int getNum()
    {
        return num;
    }
}
