/*
 * A ScrollView subclass that adds nothing beyond the XML inflation constructor.
 */
package com.raltedex.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ZoomInScrollView extends ScrollView
{
    public ZoomInScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
