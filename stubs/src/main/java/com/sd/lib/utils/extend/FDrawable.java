// Stand-in for the com.sd.lib utils library: a configurable solid drawable.
package com.sd.lib.utils.extend;

import android.graphics.drawable.GradientDrawable;

public class FDrawable extends GradientDrawable
{
    public FDrawable color(int color)
    {
        setColor(color);
        return this;
    }

    /**
     * Sets the intrinsic width and height (used as divider thickness).
     */
    public FDrawable size(int size)
    {
        setSize(size, size);
        return this;
    }

    public FDrawable cornerAll(float radius)
    {
        setCornerRadius(radius);
        return this;
    }
}
