// Stand-in for the com.sd.lib foot_panel library: an empty view as tall as the keyboard now shown.
package com.sd.lib.foot_panel.ext;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.FrameLayout;

public class FKeyboardVisibleHeightLayout extends FrameLayout
{
    private FKeyboardListener mKeyboardListener;

    public FKeyboardVisibleHeightLayout(Context context)
    {
        super(context);
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper)
        {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (c instanceof Activity)
        {
            mKeyboardListener = FKeyboardListener.of((Activity) c);
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        if (mKeyboardListener != null)
        {
            mKeyboardListener.addCallback(mCallback);
        }
        requestLayout();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        if (mKeyboardListener != null)
        {
            mKeyboardListener.removeCallback(mCallback);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        final int height = mKeyboardListener == null ? 0 : mKeyboardListener.getKeyboardHeight();
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    private final FKeyboardListener.Callback mCallback = new FKeyboardListener.Callback()
    {
        @Override
        public void onKeyboardHeightChanged(int height)
        {
            requestLayout();
        }
    };
}
