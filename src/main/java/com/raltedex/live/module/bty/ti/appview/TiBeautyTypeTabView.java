/*
 * Skin tab page bound to TiBeautyTypeModel; it only fixes the generic type, so behaviour comes
 * from BeautyTypeTabView.
 */
package com.raltedex.live.module.bty.ti.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.bty.appview.BeautyTypeTabView;
import com.raltedex.live.module.bty.ti.model.TiBeautyTypeModel;

/**
 * 美颜
 */
public class TiBeautyTypeTabView extends BeautyTypeTabView<TiBeautyTypeModel>
{
    public TiBeautyTypeTabView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
