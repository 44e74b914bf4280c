/*
 * Swipe filter switcher bound to TCBeautyFilterModel; it only fixes the generic type and adds no
 * behaviour of its own.
 */
package com.raltedex.live.module.bty.tencent.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.bty.appview.SwipeBeautyFilterView;
import com.raltedex.live.module.bty.tencent.model.TCBeautyFilterModel;

public class TCSwipeBeautyFilterView extends SwipeBeautyFilterView<TCBeautyFilterModel>
{
    public TCSwipeBeautyFilterView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
