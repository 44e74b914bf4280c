/*
 * A reusable item view showing one icon above or beside a name label, as laid out in its XML.
 * Callers set both through the two setters after construction.
 */
package com.raltedex.live.module_smv_play.appview.details.share;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module_smv_play.R;
import com.raltedex.live.module_smv_play.databinding.SmvViewSharePlatformItemBinding;
import com.sd.libcore.view.FViewGroup;

public class SMVSharePlatformItemView extends FViewGroup
{
    private final SmvViewSharePlatformItemBinding mBinding;

    public SMVSharePlatformItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setContentView(R.layout.smv_view_share_platform_item);
        // The binding holds the icon and label views that the setters write to.
        mBinding = SmvViewSharePlatformItemBinding.bind(getContentView());
    }

    public void setImageResource(int imageResId)
    {
        mBinding.ivImage.setImageResource(imageResId);
    }

    /**
     * The text replaces any label from the layout. The share views call this once, during their
     * own setup.
     */
    public void setTextName(String textName)
    {
        mBinding.tvName.setText(textName);
    }
}
