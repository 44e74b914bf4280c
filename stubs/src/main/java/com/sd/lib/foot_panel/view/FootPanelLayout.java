// Stand-in for the com.sd.lib foot_panel library: a layout that holds a foot panel's content.
package com.sd.lib.foot_panel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FootPanelLayout extends FrameLayout
{
    public FootPanelLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
