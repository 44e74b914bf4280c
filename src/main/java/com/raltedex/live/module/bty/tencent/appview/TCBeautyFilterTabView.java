/*
 * Filter tab page bound to TCBeautyFilterModel; it only fixes the generic type, so all behaviour
 * comes from BeautyFilterTabView.
 */
package com.raltedex.live.module.bty.tencent.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.bty.appview.BeautyFilterTabView;
import com.raltedex.live.module.bty.tencent.model.TCBeautyFilterModel;

/**
 * 滤镜
 */
public class TCBeautyFilterTabView extends BeautyFilterTabView<TCBeautyFilterModel>
{
    public TCBeautyFilterTabView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
