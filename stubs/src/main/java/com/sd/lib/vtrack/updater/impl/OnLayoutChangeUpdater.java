// Stand-in for the com.sd.lib vtrack library: updates each time its view is laid out anew.
package com.sd.lib.vtrack.updater.impl;

import android.view.View;

import com.sd.lib.vtrack.updater.ViewUpdater;

public class OnLayoutChangeUpdater extends ViewUpdater
{
    private final View.OnLayoutChangeListener mListener = new View.OnLayoutChangeListener()
    {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
        {
            notifyUpdatable();
        }
    };

    @Override
    protected void startImpl(View view)
    {
        view.addOnLayoutChangeListener(mListener);
    }

    @Override
    protected void stopImpl(View view)
    {
        view.removeOnLayoutChangeListener(mListener);
    }
}
