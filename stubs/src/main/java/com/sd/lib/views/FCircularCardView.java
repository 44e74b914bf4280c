// Stand-in for the com.sd.lib views library: a FrameLayout clipped to a circle.
package com.sd.lib.views;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

public class FCircularCardView extends FrameLayout
{
    public FCircularCardView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider()
        {
            @Override
            public void getOutline(View view, Outline outline)
            {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        setClipToOutline(true);
    }
}
