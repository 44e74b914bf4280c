/*
 * Inflates the fixed product tag layout and keeps its binding; it has no data or behavior of its
 * own.
 */
package com.raltedex.live.module_smv_play.appview.details;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module_smv_play.R;
import com.raltedex.live.module_smv_play.databinding.SmvViewVideoDetailsGoodsTagBinding;
import com.sd.libcore.view.FViewGroup;

public class SMVVideoDetailsGoodsTagView extends FViewGroup
{
    private final SmvViewVideoDetailsGoodsTagBinding mBinding;

    public SMVVideoDetailsGoodsTagView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.smv_view_video_details_goods_tag);
        mBinding = SmvViewVideoDetailsGoodsTagBinding.bind(getContentView());
    }
}
