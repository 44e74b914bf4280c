/*
 * Face-shape tab page bound to TiBeautyShapeModel; it only fixes the generic type, so all
 * behaviour comes from BeautyShapeTabView.
 */
package com.raltedex.live.module.bty.ti.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.bty.appview.BeautyShapeTabView;
import com.raltedex.live.module.bty.ti.model.TiBeautyShapeModel;

/**
 * 美型
 */
public class TiBeautyShapeTabView extends BeautyShapeTabView<TiBeautyShapeModel>
{
    public TiBeautyShapeTabView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
