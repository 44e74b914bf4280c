/*
 * Filter tab page bound to TiBeautyFilterModel; it only fixes the generic type, so all behaviour
 * comes from BeautyFilterTabView.
 */
package com.raltedex.live.module.bty.ti.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.bty.appview.BeautyFilterTabView;
import com.raltedex.live.module.bty.ti.model.TiBeautyFilterModel;

/**
 * 滤镜
 */
public class TiBeautyFilterTabView extends BeautyFilterTabView<TiBeautyFilterModel>
{
    public TiBeautyFilterTabView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
