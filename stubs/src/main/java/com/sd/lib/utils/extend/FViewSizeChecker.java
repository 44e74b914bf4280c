// Stand-in for the com.sd.lib utils library: calls back once a view has a size.
package com.sd.lib.utils.extend;

import android.view.View;

public class FViewSizeChecker
{
    private View mView;
    private Callback mCallback;

    private final View.OnLayoutChangeListener mListener = (v, l, t, r, b, ol, ot, or, ob) -> notifyIfReady();

    /**
     * Calls back now if the view already has a size, else after its next layout with a size.
     */
    public void check(View view, Callback callback)
    {
        destroy();
        if (view == null || callback == null)
            return;
        mView = view;
        mCallback = callback;
        view.addOnLayoutChangeListener(mListener);
        notifyIfReady();
    }

    private void notifyIfReady()
    {
        final View view = mView;
        final Callback callback = mCallback;
        if (view != null && callback != null && view.getWidth() > 0 && view.getHeight() > 0)
        {
            destroy();
            callback.onSizeReady();
        }
    }

    public void destroy()
    {
        if (mView != null)
            mView.removeOnLayoutChangeListener(mListener);
        mView = null;
        mCallback = null;
    }

    public interface Callback
    {
        void onSizeReady();
    }
}
