/*
 * One bottom navigation tab that shows an icon and a label from an AppNavigationTabModel. setModel
 * stores the model and resets the tab to unselected, and each later setSelected call picks the
 * selected or normal icon and the matching label colour. An icon that is a Number is used as a
 * drawable resource id; anything else is passed to Glide.
 */
package com.raltedex.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewLiveTabMainMenuBinding;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.live.module_model.common.AppNavigationTabModel;

/**
 * 底部导航的一个页卡：图标和文字，图标可以是资源id或者网络地址
 */
public class LiveTabMainMenuView extends FrameLayout
{
    private final ViewLiveTabMainMenuBinding mBinding;
    private AppNavigationTabModel mModel;

    public LiveTabMainMenuView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mBinding = ViewLiveTabMainMenuBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public AppNavigationTabModel getModel()
    {
        return mModel;
    }

    public void setModel(AppNavigationTabModel model)
    {
        mModel = model;
        mBinding.tvTabText.setText(model.getTab_text());
        // Applies the normal icon and colour at once, so setting a model on a selected tab leaves
        // it unselected.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected)
    {
        super.setSelected(selected);
        // Before setModel there is nothing to draw, so only the base selected state changes.
        if (mModel == null)
        {
            return;
        }
        final Object icon = selected ? mModel.getTab_select_icon() : mModel.getTab_normal_icon();
        if (icon instanceof Number)
        {
            mBinding.ivTabImage.setImageResource(((Number) icon).intValue());
        } else
        {
            GlideUtil.load(icon).into(mBinding.ivTabImage);
        }
        mBinding.tvTabText.setTextColor(getResources().getColor(selected ? R.color.res_main_color : R.color.res_text_gray_s));
    }
}
