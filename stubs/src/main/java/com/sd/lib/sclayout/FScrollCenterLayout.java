// Stand-in for the com.sd.lib sclayout library: the record mode bar of the record layout; the code only places it.
package com.sd.lib.sclayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FScrollCenterLayout extends FrameLayout
{
    public FScrollCenterLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
