// Stand-in for the com.sd.lib swipemenu library: the swipe layout of the room pages; the code only places it.
package com.sd.lib.swipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FSwipeMenu extends FrameLayout
{
    public FSwipeMenu(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
