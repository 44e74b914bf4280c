/*
 * Tab made of a title and an underline. Setting its selected state passes the state to both
 * through FViewSelection, which applies each child's own selection styling.
 */
package com.raltedex.live.module.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.raltedex.live.module.common.databinding.ComViewTabUnderlineBinding;
import com.sd.lib.selection.config.FViewSelection;

/**
 * 标题下面带下划线的Tab，选中状态改变时标题和下划线按各自的选中配置显示
 */
public class ComTabUnderline extends FrameLayout
{
    private final ComViewTabUnderlineBinding mBinding;

    public ComTabUnderline(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mBinding = ComViewTabUnderlineBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * The getters return the inner views, so callers can set the title text and configure how each
     * child looks when selected.
     */
    public TextView getTextViewTitle()
    {
        return mBinding.tvTitle;
    }

    public View getViewUnderline()
    {
        return mBinding.ivUnderline;
    }

    @Override
    public void setSelected(boolean selected)
    {
        super.setSelected(selected);
        // Both children are updated on every call, even when the selected state has not changed.
        FViewSelection.ofTextView(mBinding.tvTitle).setSelected(selected);
        FViewSelection.ofView(mBinding.ivUnderline).setSelected(selected);
    }
}
