// Stand-in for the com.sd.lib statelayout library: a state layout whose callers show the empty view through autoEmpty().
package com.sd.lib.statelayout;

import android.content.Context;
import android.util.AttributeSet;

public class FAutoEmptyStateLayout extends FStateLayout
{
    public FAutoEmptyStateLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
