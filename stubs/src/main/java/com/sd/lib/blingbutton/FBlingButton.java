// Stand-in for the com.sd.lib blingbutton library: the record button of the record layout; the code only places it.
package com.sd.lib.blingbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FBlingButton extends FrameLayout
{
    public FBlingButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
