/*
 * Filter tab view that binds the generic beauty filter tab to CvBeautyFilterModel items; all
 * behavior comes from BeautyFilterTabView.
 */
package com.raltedex.live.module_bty_cv.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.bty.appview.BeautyFilterTabView;
import com.raltedex.live.module_bty_cv.model.CvBeautyFilterModel;

public class CvBeautyFilterTabView extends BeautyFilterTabView<CvBeautyFilterModel>
{
    public CvBeautyFilterTabView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
