/*
 * Binds the generic beauty-type tab view to FuBeautyTypeModel without adding any behavior; the
 * constructor only forwards the context and layout attributes to the parent.
 */
package com.raltedex.live.module_bty_fu.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.bty.appview.BeautyTypeTabView;
import com.raltedex.live.module_bty_fu.model.FuBeautyTypeModel;

public class FuBeautyTypeTabView extends BeautyTypeTabView<FuBeautyTypeModel>
{

    public FuBeautyTypeTabView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
