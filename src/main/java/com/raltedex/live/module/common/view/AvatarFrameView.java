/*
 * Shows an avatar plus an optional frame image, both loaded with Glide into views from the
 * inflated binding.
 */
package com.raltedex.live.module.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.raltedex.live.module.common.databinding.ComViewAvatarBinding;
import com.raltedex.live.module.common.glide.GlideUtil;

/**
 * 头像 + 头像框
 */
public class AvatarFrameView extends FrameLayout
{
    private final ComViewAvatarBinding mBinding;

    public AvatarFrameView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // The layout is inflated and attached to this view here, so its child views exist before
        // bindData is called.
        mBinding = ComViewAvatarBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * @param avatar 头像地址或者图片资源id
     * @param frame  头像框地址，为空则不显示头像框
     * @param isVip  是否vip（未使用）
     */
    public void bindData(Object avatar, String frame, int isVip)
    {
        // The avatar goes through GlideUtil's head-image request.
        GlideUtil.loadHeadImage(avatar).into(mBinding.ivAvatar);
        if (TextUtils.isEmpty(frame))
        {
            // Clearing cancels any frame load still running, so a frame from an earlier bind
            // cannot appear after it is hidden, for example when the view is reused in a list.
            Glide.with(getContext()).clear(mBinding.ivFrame);
            mBinding.ivFrame.setVisibility(GONE);
        } else
        {
            mBinding.ivFrame.setVisibility(VISIBLE);
            Glide.with(getContext()).load(frame).into(mBinding.ivFrame);
        }
    }
}
