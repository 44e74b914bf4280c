// Stand-in for the com.sd.lib edgedec library: the layout around the room message list; the code only places it.
package com.sd.lib.edgedec.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FEdgeTransparentLayout extends FrameLayout
{
    public FEdgeTransparentLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
