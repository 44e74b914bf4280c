/*
 * Builds one labelled icon entry for the long-press menu; the owner sets its icon resource and
 * label text.
 */
package com.raltedex.live.module_smv_play.appview.details.longclick;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module_smv_play.R;
import com.raltedex.live.module_smv_play.databinding.SmvViewLongclickItemBinding;
import com.sd.libcore.view.FViewGroup;

public class SMVLongClickItemView extends FViewGroup
{
    private final SmvViewLongclickItemBinding mBinding;

    public SMVLongClickItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.smv_view_longclick_item);
        // Binding must follow setContentView, since it binds the view inflated there.
        mBinding = SmvViewLongclickItemBinding.bind(getContentView());
    }

    public void setImageResource(int resId)
    {
        mBinding.ivImage.setImageResource(resId);
    }

    public void setTextName(String text)
    {
        mBinding.tvName.setText(text);
    }
}
