/*
 * Shows a per-show price line, a seconds-until-charging countdown and a paid-viewer count, each
 * written straight into views from the bound layout. The countdown row and the viewer row both
 * start hidden. setWatchNumber reveals the viewer row, and setPayCountDown shows or hides the
 * countdown row depending on whether time remains.
 */
package com.raltedex.module_live_pay.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.R;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.databinding.ViewRoomScenePayInfoBinding;
import com.sd.libcore.view.FControlView;

/**
 * 按场付费信息：价格、开始收费倒计时，主播还看到付费观看人数
 */
public class RoomScenePayInfoView extends FControlView
{
    private final ViewRoomScenePayInfoBinding mBinding;

    public RoomScenePayInfoView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_room_scene_pay_info);
        // The binding is made from the view that setContentView set just above, so these two calls
        // must stay in this order.
        mBinding = ViewRoomScenePayInfoBinding.bind(getContentView());
        mBinding.llPayCountDown.setVisibility(GONE);
        mBinding.llViewerInfo.setVisibility(GONE);
    }

    public void setMoney(int liveFee)
    {
        mBinding.tvMoney.setText(liveFee + AppRuntimeWorker.getDiamondName() + "/场");
    }

    public void setWatchNumber(int number)
    {
        mBinding.tvWatchNumber.setText("付费观看" + number + "人");
        mBinding.llViewerInfo.setVisibility(VISIBLE);
    }

    /**
     * @param leftTime 毫秒，0结束倒计时
     */
    public void setPayCountDown(long leftTime)
    {
        // Integer division drops the fraction, so 4500 ms reads as 4 seconds and 999 ms reads as
        // 0.
        mBinding.tvPayCountDown.setText(leftTime / 1000 + "秒后收费");
        mBinding.llPayCountDown.setVisibility(leftTime > 0 ? VISIBLE : GONE);
    }
}
