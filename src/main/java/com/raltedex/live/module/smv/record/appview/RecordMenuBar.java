/*
 * Shows the recording page's menu items for countdown, beauty and music, forwards taps to a host
 * callback, and lets the host show, hide or grey out the countdown and music items. The music
 * item's label falls back to a default string when no name is given.
 */
package com.raltedex.live.module.smv.record.appview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.module.smv.record.R;
import com.raltedex.live.module.smv.record.databinding.SmvViewRecordMenuBarBinding;
import com.sd.libcore.view.FViewGroup;

/**
 * 录制菜单：倒计时、美颜、音乐
 */
public class RecordMenuBar extends FViewGroup
{
    private final SmvViewRecordMenuBarBinding mBinding;
    private Callback mCallback;

    public RecordMenuBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.smv_view_record_menu_bar);
        mBinding = SmvViewRecordMenuBarBinding.bind(getContentView());
        mBinding.viewMenuCountDown.setOnClickListener(this);
        mBinding.viewMenuBeauty.setOnClickListener(this);
        mBinding.viewMenuMusic.setOnClickListener(this);
        // The default label is shown from construction until a music name is set.
        setMusicName(null);
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    /**
     * 音乐名字，为空时显示默认文字
     */
    public void setMusicName(String name)
    {
        // Both null and "" show the default menu text.
        mBinding.tvMusicName.setText(TextUtils.isEmpty(name) ? getResources().getString(R.string.smv_record_menu_music) : name);
    }

    public void setCountDownVisibility(int visibility)
    {
        mBinding.viewMenuCountDown.setVisibility(visibility);
    }

    /**
     * Disabling also dims the item, so a blocked countdown looks different from an available one.
     */
    public void setCountDownEnable(boolean enable)
    {
        setItemEnable(mBinding.viewMenuCountDown, enable);
    }

    public void setMusicVisibility(int visibility)
    {
        mBinding.viewMenuMusic.setVisibility(visibility);
    }

    public void setMusicEnable(boolean enable)
    {
        setItemEnable(mBinding.viewMenuMusic, enable);
    }

    private static void setItemEnable(View view, boolean enable)
    {
        view.setEnabled(enable);
        // A disabled item gets setEnabled(false), so it does not take clicks, and is drawn at 40%
        // opacity.
        view.setAlpha(enable ? 1f : 0.4f);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        // Taps are ignored until a callback is set.
        if (mCallback == null)
        {
            return;
        }
        if (v == mBinding.viewMenuCountDown)
        {
            mCallback.onClickMenuCountDown();
        } else if (v == mBinding.viewMenuBeauty)
        {
            mCallback.onClickMenuBeauty();
        } else if (v == mBinding.viewMenuMusic)
        {
            mCallback.onClickMenuMusic();
        }
    }

    public interface Callback
    {
        void onClickMenuCountDown();

        void onClickMenuBeauty();

        void onClickMenuMusic();
    }
}
