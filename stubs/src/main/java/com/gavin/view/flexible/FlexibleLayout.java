// Stand-in for the flexible pull-to-zoom layout (not served): a plain FrameLayout around the page;
// the pull-down zoom of its header is left out.
package com.gavin.view.flexible;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FlexibleLayout extends FrameLayout
{
    public FlexibleLayout(Context context)
    {
        super(context);
    }

    public FlexibleLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
