// Stand-in for the com.sd.lib pgclipper library: the clip progress bar of the record layout; the code sets nothing on it.
package com.sd.lib.pgclipper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FClipProgressBar extends View
{
    public FClipProgressBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
