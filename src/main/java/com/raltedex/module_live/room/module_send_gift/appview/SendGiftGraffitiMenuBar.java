/*
 * Menu bar for graffiti gift drawing. It shows the price and an optional tip, and it offers
 * revoke, clear and close buttons whose taps go to a Callback. The owner controls when revoke and
 * clear are enabled. Both start disabled, and a disabled button is also dimmed.
 */
package com.raltedex.module_live.room.module_send_gift.appview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.databinding.ViewSendGiftGraffitiMenuBinding;
import com.sd.libcore.view.FViewGroup;

/**
 * 涂鸦菜单：价格、提示，撤销、清空、关闭
 */
public class SendGiftGraffitiMenuBar extends FViewGroup
{
    private final ViewSendGiftGraffitiMenuBinding mBinding;
    private Callback mCallback;

    public SendGiftGraffitiMenuBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_send_gift_graffiti_menu);
        mBinding = ViewSendGiftGraffitiMenuBinding.bind(getContentView());
        mBinding.viewMenuRevoke.setOnClickListener(this);
        mBinding.viewMenuDelete.setOnClickListener(this);
        mBinding.viewMenuClose.setOnClickListener(this);
        // Revoke and clear start disabled and dimmed, so they cannot be tapped until the owner
        // enables them.
        setMenuRevokeEnable(false);
        setMenuDeleteEnable(false);
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        // Taps reach the callback only when one is set. Disabled buttons produce no click at all.
        if (mCallback == null)
        {
            return;
        }
        if (v == mBinding.viewMenuRevoke)
        {
            mCallback.onClickMenuRevoke();
        } else if (v == mBinding.viewMenuDelete)
        {
            mCallback.onClickMenuDelete();
        } else if (v == mBinding.viewMenuClose)
        {
            mCallback.onClickMenuClose();
        }
    }

    /**
     * 提示，null不显示
     */
    public void setTipsText(String text)
    {
        mBinding.tvTips.setText(text);
        // Null or empty text hides the tip, while any other text shows it.
        mBinding.tvTips.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setTipsPrice(int price)
    {
        // The price is followed directly by the diamond name, with no space, e.g. 100 becomes
        // "100" plus that name.
        mBinding.tvPrice.setText(price + AppRuntimeWorker.getDiamondName());
    }

    public void setMenuRevokeEnable(boolean enable)
    {
        mBinding.viewMenuRevoke.setEnabled(enable);
        // Enabling restores full opacity. Disabling lowers the alpha to 0.4 and blocks clicks.
        mBinding.viewMenuRevoke.setAlpha(enable ? 1f : 0.4f);
    }

    public void setMenuDeleteEnable(boolean enable)
    {
        mBinding.viewMenuDelete.setEnabled(enable);
        mBinding.viewMenuDelete.setAlpha(enable ? 1f : 0.4f);
    }

    public interface Callback
    {
        void onClickMenuRevoke();

        void onClickMenuDelete();

        void onClickMenuClose();
    }
}
