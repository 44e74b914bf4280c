/*
 * Shape tab view that binds the generic beauty shape tab to CvBeautyShapeModel items; all behavior
 * comes from BeautyShapeTabView.
 */
package com.raltedex.live.module_bty_cv.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.bty.appview.BeautyShapeTabView;
import com.raltedex.live.module_bty_cv.model.CvBeautyShapeModel;

public class CvBeautyShapeTabView extends BeautyShapeTabView<CvBeautyShapeModel>
{
    public CvBeautyShapeTabView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
