// Stand-in for the com.sd.lib foot_panel library: the soft keyboard as a foot panel.
package com.sd.lib.foot_panel.panel;

import android.app.Activity;

import com.sd.lib.foot_panel.ext.FKeyboardListener;

public class KeyboardFootPanel implements IFootPanel
{
    private final FKeyboardListener mKeyboardListener;
    private FKeyboardListener.Callback mCallback;

    public KeyboardFootPanel(Activity activity)
    {
        mKeyboardListener = FKeyboardListener.of(activity);
    }

    @Override
    public int getPanelHeight()
    {
        return mKeyboardListener.getKeyboardHeight();
    }

    @Override
    public void initPanel(final HeightChangeCallback callback)
    {
        releasePanel();
        mCallback = new FKeyboardListener.Callback()
        {
            @Override
            public void onKeyboardHeightChanged(int height)
            {
                callback.onHeightChanged(height, KeyboardFootPanel.this);
            }
        };
        mKeyboardListener.addCallback(mCallback);
    }

    @Override
    public void releasePanel()
    {
        if (mCallback != null)
        {
            mKeyboardListener.removeCallback(mCallback);
            mCallback = null;
        }
    }
}
