/*
 * Draws the bottom bar of an edit panel with close and done buttons and a centre title, forwarding
 * the two taps to a host callback.
 */
package com.raltedex.live.module.smv.record.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.module.smv.record.R;
import com.raltedex.live.module.smv.record.databinding.SmvViewBottomCloseBarBinding;
import com.sd.libcore.view.FViewGroup;

/**
 * 编辑面板底部：关闭、标题、完成
 */
public class SMVBottomCloseBar extends FViewGroup
{
    private final SmvViewBottomCloseBarBinding mBinding;
    private Callback mCallback;

    public SMVBottomCloseBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.smv_view_bottom_close_bar);
        mBinding = SmvViewBottomCloseBarBinding.bind(getContentView());
        // Only the close and done icons are clickable; the centre text is not.
        mBinding.ivSelectClose.setOnClickListener(this);
        mBinding.ivSelectDone.setOnClickListener(this);
    }

    public void setTextCenter(String text)
    {
        mBinding.tvCenter.setText(text);
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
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
        if (v == mBinding.ivSelectClose)
        {
            mCallback.onClickClose();
        } else if (v == mBinding.ivSelectDone)
        {
            mCallback.onClickDone();
        }
    }

    public interface Callback
    {
        void onClickClose();

        void onClickDone();
    }
}
