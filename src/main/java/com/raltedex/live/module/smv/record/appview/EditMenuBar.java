/*
 * Draws the edit page's bottom menu with cover, filter and music entries and forwards each tap to
 * a single callback set by the host. Each entry's click is routed to this view's onClick, which
 * matches the clicked view to a callback method.
 */
package com.raltedex.live.module.smv.record.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.module.smv.record.R;
import com.raltedex.live.module.smv.record.databinding.SmvViewEditMenuBarBinding;
import com.sd.libcore.view.FViewGroup;

/**
 * 编辑菜单：封面、滤镜、音乐
 */
public class EditMenuBar extends FViewGroup
{
    private final SmvViewEditMenuBarBinding mBinding;
    private Callback mCallback;

    public EditMenuBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.smv_view_edit_menu_bar);
        mBinding = SmvViewEditMenuBarBinding.bind(getContentView());
        // The three items use this view as their listener, so onClick sees them by reference.
        mBinding.llMenuCover.setOnClickListener(this);
        mBinding.llMenuFilter.setOnClickListener(this);
        mBinding.llMenuMusic.setOnClickListener(this);
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        // With no callback set, taps do nothing.
        if (mCallback == null)
        {
            return;
        }
        if (v == mBinding.llMenuCover)
        {
            mCallback.onClickMenuCover();
        } else if (v == mBinding.llMenuFilter)
        {
            mCallback.onClickMenuFilter();
        } else if (v == mBinding.llMenuMusic)
        {
            mCallback.onClickMenuMusic();
        }
    }

    /**
     * Implemented by the edit activity: the cover and music taps open a panel, and the filter tap
     * opens a dialog.
     */
    public interface Callback
    {
        void onClickMenuCover();

        void onClickMenuFilter();

        void onClickMenuMusic();
    }
}
