// Stand-in for the com.sd.lib foot_panel library: a view as a foot panel, as tall as the view.
package com.sd.lib.foot_panel.panel;

import android.view.View;

public class ViewFootPanel implements IFootPanel
{
    private final View mView;
    private View.OnLayoutChangeListener mListener;

    public ViewFootPanel(View view)
    {
        mView = view;
    }

    @Override
    public int getPanelHeight()
    {
        return mView.getHeight();
    }

    @Override
    public void initPanel(final HeightChangeCallback callback)
    {
        releasePanel();
        mListener = new View.OnLayoutChangeListener()
        {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
            {
                if (bottom - top != oldBottom - oldTop)
                {
                    callback.onHeightChanged(bottom - top, ViewFootPanel.this);
                }
            }
        };
        mView.addOnLayoutChangeListener(mListener);
    }

    @Override
    public void releasePanel()
    {
        if (mListener != null)
        {
            mView.removeOnLayoutChangeListener(mListener);
            mListener = null;
        }
    }
}
