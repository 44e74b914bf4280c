/*
 * Binds the generic filter tab view to FuBeautyFilterModel without adding any behavior; the
 * constructor only forwards the context and layout attributes to the parent.
 */
package com.raltedex.live.module_bty_fu.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.bty.appview.BeautyFilterTabView;
import com.raltedex.live.module_bty_fu.model.FuBeautyFilterModel;

public class FuBeautyFilterTabView extends BeautyFilterTabView<FuBeautyFilterModel>
{

    public FuBeautyFilterTabView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
