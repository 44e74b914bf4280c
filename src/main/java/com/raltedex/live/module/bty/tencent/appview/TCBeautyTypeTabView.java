/*
 * Skin tab page bound to TCBeautyTypeModel; it only fixes the generic type, so all behaviour comes
 * from BeautyTypeTabView.
 */
package com.raltedex.live.module.bty.tencent.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.bty.appview.BeautyTypeTabView;
import com.raltedex.live.module.bty.tencent.model.TCBeautyTypeModel;

/**
 * 美颜
 */
public class TCBeautyTypeTabView extends BeautyTypeTabView<TCBeautyTypeModel>
{
    public TCBeautyTypeTabView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
