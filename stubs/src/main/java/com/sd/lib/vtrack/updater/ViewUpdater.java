// Stand-in for the com.sd.lib vtrack library: calls an Updatable whenever its view needs it.
package com.sd.lib.vtrack.updater;

import android.view.View;

public abstract class ViewUpdater
{
    private View mView;
    private Updatable mUpdatable;
    private boolean mStarted;

    public void setView(View view)
    {
        final boolean started = mStarted;
        stop();
        mView = view;
        if (started)
        {
            start();
        }
    }

    public View getView()
    {
        return mView;
    }

    public void setUpdatable(Updatable updatable)
    {
        mUpdatable = updatable;
    }

    public void start()
    {
        if (!mStarted && mView != null)
        {
            mStarted = true;
            startImpl(mView);
        }
    }

    public void stop()
    {
        if (mStarted)
        {
            mStarted = false;
            stopImpl(mView);
        }
    }

    public void notifyUpdatable()
    {
        if (mUpdatable != null)
        {
            mUpdatable.update();
        }
    }

    protected abstract void startImpl(View view);

    protected abstract void stopImpl(View view);

    public interface Updatable
    {
        void update();
    }
}
