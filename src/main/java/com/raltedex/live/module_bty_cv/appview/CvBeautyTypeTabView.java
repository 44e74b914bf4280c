/*
 * Type tab view that binds the generic beauty type tab to CvBeautyTypeModel items; all behavior
 * comes from BeautyTypeTabView.
 */
package com.raltedex.live.module_bty_cv.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.bty.appview.BeautyTypeTabView;
import com.raltedex.live.module_bty_cv.model.CvBeautyTypeModel;

public class CvBeautyTypeTabView extends BeautyTypeTabView<CvBeautyTypeModel>
{
    public CvBeautyTypeTabView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
