/*
 * Bottom bar of the gift panel that shows the diamond, lucky-coin and group-send counts plus the
 * send button. Taps on those four areas go to a single Callback. The constructor inflates the
 * layout, registers this view as the click listener for each area, hides the lucky and group-send
 * areas and disables sending. The host then shows and enables parts as needed.
 */
package com.raltedex.module_live.room.module_send_gift.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewSendGiftBottomBinding;
import com.sd.libcore.view.FViewGroup;

public class SendGiftBottomView extends FViewGroup
{
    private final ViewSendGiftBottomBinding mBinding;

    private Callback mCallback;

    public SendGiftBottomView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setContentView(R.layout.view_send_gift_bottom);

        mBinding = ViewSendGiftBottomBinding.bind(getContentView());

        // All four areas route to onClick below, which dispatches by comparing the tapped view
        // with each binding field.
        mBinding.llRecharge.setOnClickListener(this);
        mBinding.llLucky.setOnClickListener(this);
        mBinding.llGroupSend.setOnClickListener(this);
        mBinding.tvSend.setOnClickListener(this);

        // Initial state: the lucky and group-send areas are hidden, and the send button is grey
        // and not clickable.
        showLucky(false);
        showGroupSend(false);
        setSendButtonEnable(false);
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    /**
     * 绑定钻石数量
     *
     * @param count
     */
    public void bindDiamondsCount(long count)
    {
        mBinding.tvDiamonds.setText(String.valueOf(count));
    }

    /**
     * 绑定幸运币数量
     *
     * @param count
     */
    public void bindLuckyCount(long count)
    {
        mBinding.tvLucky.setText(String.valueOf(count));
    }

    /**
     * 绑定群送数量
     *
     * @param count
     */
    public void bindGroupSendCount(int count)
    {
        mBinding.tvGroupSend.setText(String.valueOf(count));
    }

    /**
     * 设置是否显示幸运币
     *
     * @param show
     */
    public void showLucky(boolean show)
    {
        mBinding.llLucky.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * 设置是否显示群送
     *
     * @param show
     */
    public void showGroupSend(boolean show)
    {
        mBinding.llGroupSend.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * 设置是否显示发送按钮
     *
     * @param show
     */
    public void showSendButton(boolean show)
    {
        // INVISIBLE rather than GONE keeps the button's space in the layout, so the other items in
        // the bar do not move when it is hidden.
        mBinding.tvSend.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    /**
     * 设置是否能够点击发送
     *
     * @param enable
     */
    public void setSendButtonEnable(boolean enable)
    {
        // Colour, background and enabled state change together, so a disabled button both looks
        // grey and ignores taps.
        if (enable)
        {
            mBinding.tvSend.setTextColor(getResources().getColor(R.color.white));
            mBinding.tvSend.setBackgroundResource(R.drawable.res_layer_main_color_gradient_0_corner_l);
        } else
        {
            mBinding.tvSend.setTextColor(getResources().getColor(R.color.res_text_gray_l));
            mBinding.tvSend.setBackgroundResource(R.drawable.res_layer_gray_corner_l);
        }
        mBinding.tvSend.setEnabled(enable);
    }

    /**
     * Exposes the group-send area view to callers outside this bar.
     */
    public View getGroupSendView()
    {
        return mBinding.llGroupSend;
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);

        // A Callback must be set before any of these areas is tapped, because it is called without
        // a check.
        if (v == mBinding.llRecharge)
        {
            mCallback.onClickDiamonds();
        } else if (v == mBinding.llLucky)
        {
            mCallback.onClickLucky();
        } else if (v == mBinding.llGroupSend)
        {
            mCallback.onClickGroupSend();
        } else if (v == mBinding.tvSend)
        {
            mCallback.onClickSend();
        }
    }

    /**
     * Host-side handlers, one for each tappable area of the bar.
     */
    public interface Callback
    {
        void onClickDiamonds();

        void onClickLucky();

        void onClickGroupSend();

        void onClickSend();
    }

}
