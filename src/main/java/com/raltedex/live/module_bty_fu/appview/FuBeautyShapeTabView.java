/*
 * Binds the generic shape tab view to FuBeautyShapeModel without adding any behavior; the
 * constructor only forwards the context and layout attributes to the parent.
 */
package com.raltedex.live.module_bty_fu.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.bty.appview.BeautyShapeTabView;
import com.raltedex.live.module_bty_fu.model.FuBeautyShapeModel;

public class FuBeautyShapeTabView extends BeautyShapeTabView<FuBeautyShapeModel>
{

    public FuBeautyShapeTabView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
