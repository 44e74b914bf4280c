/*
 * Shows the share-target row (WeChat, WeChat Moments, QQ, Qzone, Sina) and reports which target
 * was tapped. One platform object per target is created with the view; initData copies each one's
 * icon and name onto its item and routes clicks here. Each time the view attaches to a window,
 * bindData shows or hides the items according to the platforms' isEnable results. onClick passes
 * the platform object that matches the tapped item to the host callback.
 */
package com.raltedex.live.module_smv_play.appview.details.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.module_smv_play.R;
import com.raltedex.live.module_smv_play.databinding.SmvViewSharePlatformBinding;
import com.raltedex.module.umeng.share.platform.SharePlatformQQ;
import com.raltedex.module.umeng.share.platform.SharePlatformQzone;
import com.raltedex.module.umeng.share.platform.SharePlatformSina;
import com.raltedex.module.umeng.share.platform.SharePlatformWechat;
import com.raltedex.module.umeng.share.platform.SharePlatformWechatCircle;
import com.raltedex.module.umeng.share.platform.UMSharePlatform;
import com.sd.libcore.view.FViewGroup;

public class SMVSharePlatformView extends FViewGroup
{
    /**
     * One long-lived instance per target. onClick hands these same objects to the callback on
     * every tap, and they also supply each item's icon and name.
     */
    private final SharePlatformWechatCircle mSharePlatformWechatCircle = new SharePlatformWechatCircle();
    private final SharePlatformWechat mPlatformWechat = new SharePlatformWechat();
    private final SharePlatformSina mSharePlatformSina = new SharePlatformSina();
    private final SharePlatformQQ mSharePlatformQQ = new SharePlatformQQ();
    private final SharePlatformQzone mSharePlatformQzone = new SharePlatformQzone();
    private final SmvViewSharePlatformBinding mBinding;
    /**
     * Must be set before any tap, since onClick calls it without a null check.
     */
    private Callback mCallback;

    public SMVSharePlatformView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setContentView(R.layout.smv_view_share_platform);
        mBinding = SmvViewSharePlatformBinding.bind(getContentView());
        initData();
    }

    public void setCallback(Callback callback)
    {
        this.mCallback = callback;
    }

    private void initData()
    {
        // Icons and names come from fields on the platform objects instead of from resources in
        // this module.
        mBinding.viewPlatformWechat.setImageResource(mPlatformWechat.imageResId);
        mBinding.viewPlatformWechat.setTextName(mPlatformWechat.name);
        mBinding.viewPlatformWechatCircle.setImageResource(mSharePlatformWechatCircle.imageResId);
        mBinding.viewPlatformWechatCircle.setTextName(mSharePlatformWechatCircle.name);

        mBinding.viewPlatformWechat.setOnClickListener(this);
        mBinding.viewPlatformWechatCircle.setOnClickListener(this);

        mBinding.viewPlatformQq.setImageResource(mSharePlatformQQ.imageResId);
        mBinding.viewPlatformQq.setTextName(mSharePlatformQQ.name);
        mBinding.viewPlatformQzone.setImageResource(mSharePlatformQzone.imageResId);
        mBinding.viewPlatformQzone.setTextName(mSharePlatformQzone.name);

        mBinding.viewPlatformQq.setOnClickListener(this);
        mBinding.viewPlatformQzone.setOnClickListener(this);

        mBinding.viewPlatformSina.setImageResource(mSharePlatformSina.imageResId);
        mBinding.viewPlatformSina.setTextName(mSharePlatformSina.name);
        mBinding.viewPlatformSina.setOnClickListener(this);
    }

    /**
     * Ties each pair's visibility to a single platform check. WeChat's isEnable decides both
     * WeChat and Moments, and QQ's isEnable decides both QQ and Qzone, so the Moments and Qzone
     * objects are never asked. For example, if WeChat reports disabled and QQ enabled, the row
     * shows QQ, Qzone and, if enabled, Sina.
     */
    private void bindData()
    {
        if (mPlatformWechat.isEnable())
        {
            mBinding.viewPlatformWechat.setVisibility(View.VISIBLE);
            mBinding.viewPlatformWechatCircle.setVisibility(View.VISIBLE);
        }
        else
        {
            // GONE removes the item from the layout, so the remaining items close up the gap.
            mBinding.viewPlatformWechat.setVisibility(View.GONE);
            mBinding.viewPlatformWechatCircle.setVisibility(View.GONE);
        }

        if (mSharePlatformQQ.isEnable())
        {
            mBinding.viewPlatformQq.setVisibility(View.VISIBLE);
            mBinding.viewPlatformQzone.setVisibility(View.VISIBLE);
        }
        else
        {
            mBinding.viewPlatformQq.setVisibility(View.GONE);
            mBinding.viewPlatformQzone.setVisibility(View.GONE);
        }

        if (mSharePlatformSina.isEnable())
        {
            mBinding.viewPlatformSina.setVisibility(View.VISIBLE);
        }
        else
        {
            mBinding.viewPlatformSina.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);

        // Identity checks against the bound items. A click from any other view makes no callback.
        if (v == mBinding.viewPlatformWechat)
        {
            mCallback.onClickPlatform(mPlatformWechat);
        }
        else if (v == mBinding.viewPlatformWechatCircle)
        {
            mCallback.onClickPlatform(mSharePlatformWechatCircle);
        }
        else if (v == mBinding.viewPlatformQq)
        {
            mCallback.onClickPlatform(mSharePlatformQQ);
        }
        else if (v == mBinding.viewPlatformQzone)
        {
            mCallback.onClickPlatform(mSharePlatformQzone);
        }
        else if (v == mBinding.viewPlatformSina)
        {
            mCallback.onClickPlatform(mSharePlatformSina);
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Visibility is recomputed on every attach, not just once at construction, so each new
        // showing reflects the current isEnable results.
        bindData();
    }

    public interface Callback
    {
        /**
         * Receives the same platform instance that supplied the tapped item's icon and name.
         */
        void onClickPlatform(UMSharePlatform platform);
    }
}
