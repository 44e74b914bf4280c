/*
 * Shows a viewer's per-minute price and the countdown to the next charge. The countdown row starts
 * hidden and is shown only while setPayCountDown receives a positive time.
 */
package com.raltedex.module_live_pay.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.R;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.databinding.ViewRoomTimePayInfoViewerBinding;
import com.sd.libcore.view.FControlView;

/**
 * 观众计时付费信息：价格、下次收费倒计时
 */
public class RoomTimePayInfoViewerView extends FControlView
{
    private final ViewRoomTimePayInfoViewerBinding mBinding;

    public RoomTimePayInfoViewerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_room_time_pay_info_viewer);
        mBinding = ViewRoomTimePayInfoViewerBinding.bind(getContentView());
        mBinding.llPayCountDown.setVisibility(GONE);
    }

    public void setMoney(int liveFee)
    {
        // Joins the fee, the diamond name from AppRuntimeWorker and a per-minute suffix, so a fee
        // of 5 gives "5", then the name, then "/分钟".
        mBinding.tvMoney.setText(liveFee + AppRuntimeWorker.getDiamondName() + "/分钟");
    }

    /**
     * @param leftTime 毫秒，0结束倒计时
     */
    public void setPayCountDown(long leftTime)
    {
        mBinding.tvPayCountDown.setText(leftTime / 1000 + "秒后收费");
        mBinding.llPayCountDown.setVisibility(leftTime > 0 ? VISIBLE : GONE);
    }
}
