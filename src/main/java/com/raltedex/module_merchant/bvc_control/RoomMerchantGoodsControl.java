/*
 * Places the room goods display view inside this control. It also runs a RoomShopBusiness for this
 * control's room while the control is attached, starting it on attach and destroying it on detach.
 */
package com.raltedex.module_merchant.bvc_control;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.module_merchant.bvc_view.MerchantGoodsDisplayView;
import com.raltedex.module_shop.bvc_business.RoomShopBusiness;

/**
 * 直播间商品（观众和主播）：商品显示在本View里面
 */
public class RoomMerchantGoodsControl extends RoomMerchantControl
{
    /**
     * Uses this control's room stream tag, so its goods-tag and goods-push callbacks reach
     * listeners of the same room.
     */
    private final RoomShopBusiness mBusiness = new RoomShopBusiness(getStreamTagRoom());

    public RoomMerchantGoodsControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void attachDisplayView(MerchantGoodsDisplayView displayView)
    {
        // The display view becomes this control's own content.
        setContentView(displayView);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Room shop data is processed only while the control is on screen.
        mBusiness.init();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Stop the business when leaving the window so it no longer delivers callbacks.
        mBusiness.onDestroy();
    }
}
