package com.raltedex.module_merchant.bvc_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.sd.lib.stream.FStream;

/**
 * 当前购买人数
 */
public class MerchantShoppingNumberControl extends BaseRoomControl
{
    public MerchantShoppingNumberControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public interface Callback extends FStream
    {
        void attachView(View view);
    }
}
