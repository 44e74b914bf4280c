// Stand-in for the com.sd.lib input library: the layout around a search EditText; the code only places it.
package com.sd.lib.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FEditTextContainer extends FrameLayout
{
    public FEditTextContainer(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
