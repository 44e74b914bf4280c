// Stand-in for the com.sd.libcore view bases: the app-level view base.
package com.sd.libcore.view;

import android.content.Context;
import android.util.AttributeSet;

public class FAppView extends FControlView
{
    public FAppView(Context context)
    {
        super(context);
    }

    public FAppView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
