/*
 * Listens for shopping-count messages in a room and shows the count as text for three seconds. A
 * BaseRoomBusiness built with this control's room stream tag receives each message. showNumber
 * lazily creates a display layout, hands its root to the room stream's Callback, and swaps a fresh
 * count view into it. The business is started on attach and destroyed on detach, and detach also
 * cancels a pending hide.
 */
package com.raltedex.module_merchant.bvc_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.raltedex.live.databinding.ViewMerchantShoppingNumberAnimatorBinding;
import com.raltedex.live.databinding.ViewMerchantShoppingNumberDisplayBinding;
import com.raltedex.live.module.im.constant.CustomMsgType;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.bvc_business.BaseRoomBusiness;
import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.raltedex.module_merchant.model.custommsg.CustomMsgMerchantShopping;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.stream.FStream;

/**
 * 当前购买人数：收到购买人数消息时显示几秒
 */
public class MerchantShoppingNumberControl extends BaseRoomControl
{
    /**
     * Tied to this control's room tag, so only messages for the same room arrive here.
     */
    private final BaseRoomBusiness mBusiness = new BaseRoomBusiness(getStreamTagRoom())
    {
        @Override
        protected void onReceiveMsg(FIMMsg msg)
        {
            super.onReceiveMsg(msg);
            // Other message types are ignored. This type's data is cast to
            // CustomMsgMerchantShopping to read the count.
            if (msg.getDataType() == CustomMsgType.MSG_MERCHANT_SHOPPING)
            {
                showNumber(((CustomMsgMerchantShopping) msg.getData()).getNum());
            }
        }
    };

    /**
     * Null until the first count message, then reused. mHideRunnable is only posted after this has
     * been set.
     */
    private ViewMerchantShoppingNumberDisplayBinding mDisplayBinding;

    public MerchantShoppingNumberControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    private void showNumber(int num)
    {
        if (mDisplayBinding == null)
        {
            mDisplayBinding = ViewMerchantShoppingNumberDisplayBinding.inflate(LayoutInflater.from(getContext()));
            // The display root is placed by whoever implements Callback on the room stream, not
            // added to this control. This happens once per control, on its first message.
            new RoomStreamFactory(getStreamTagRoom()).build(Callback.class).attachView(mDisplayBinding.getRoot());
        }
        // A new count view is created for each message and inflated without attaching, so it can
        // be added after the container is emptied.
        final ViewMerchantShoppingNumberAnimatorBinding binding = ViewMerchantShoppingNumberAnimatorBinding.inflate(LayoutInflater.from(getContext()),
                mDisplayBinding.flContainerShoppingNumber, false);
        binding.tvDec.setText(num + "人正在去买");
        // Only one count is visible at a time, because older entries are removed before the new
        // one is added.
        mDisplayBinding.flContainerShoppingNumber.removeAllViews();
        mDisplayBinding.flContainerShoppingNumber.addView(binding.getRoot());
        // Restart the 3000 ms timer. Counts arriving at 0 ms and 1000 ms keep the latest one
        // visible until 4000 ms.
        removeCallbacks(mHideRunnable);
        postDelayed(mHideRunnable, 3000);
    }

    private final Runnable mHideRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            // Empties the container but keeps mDisplayBinding and its attached root for the next
            // message.
            mDisplayBinding.flContainerShoppingNumber.removeAllViews();
        }
    };

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Message delivery starts only once the control is attached.
        mBusiness.init();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Stop message delivery and cancel a pending hide, so neither touches views after detach.
        mBusiness.onDestroy();
        removeCallbacks(mHideRunnable);
    }

    /**
     * Lets the stream's implementer decide where the count display view goes.
     */
    public interface Callback extends FStream
    {
        void attachView(View view);
    }
}
