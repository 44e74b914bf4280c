/*
 * Ties the shared shape-tab view to TCBeautyShapeModel items and adds only the (Context,
 * AttributeSet) constructor that Android calls when it inflates the view from layout XML.
 */
package com.raltedex.live.module.bty.tencent.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.bty.appview.BeautyShapeTabView;
import com.raltedex.live.module.bty.tencent.model.TCBeautyShapeModel;

/**
 * 美型
 */
public class TCBeautyShapeTabView extends BeautyShapeTabView<TCBeautyShapeModel>
{
    public TCBeautyShapeTabView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
