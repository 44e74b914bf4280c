// Stand-in for the com.sd.lib systemui library: a FrameLayout padded at the top by the status bar height.
package com.sd.lib.systemui.statusbar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.sd.lib.systemui.statusbar.FStatusBarUtils;

public class FStatusBarPaddingLayout extends FrameLayout
{
    public FStatusBarPaddingLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setPadding(getPaddingLeft(), getPaddingTop() + FStatusBarUtils.getBarHeight(context), getPaddingRight(), getPaddingBottom());
    }
}
