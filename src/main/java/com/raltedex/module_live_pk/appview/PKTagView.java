/*
 * Shows the PK state text and the remaining time text exactly as the caller passes them; neither
 * setter formats anything.
 */
package com.raltedex.module_live_pk.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.R;
import com.raltedex.live.databinding.PkViewPkTagBinding;
import com.sd.libcore.view.FViewGroup;

/**
 * PK状态和剩余时间
 */
public class PKTagView extends FViewGroup
{
    private final PkViewPkTagBinding mBinding;

    public PKTagView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.pk_view_pk_tag);
        mBinding = PkViewPkTagBinding.bind(getContentView());
    }

    public void setTextPKState(String text)
    {
        mBinding.tvPkState.setText(text);
    }

    public void setTextPKTime(String text)
    {
        mBinding.tvPkTime.setText(text);
    }
}
