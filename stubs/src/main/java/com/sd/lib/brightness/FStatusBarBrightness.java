// Stand-in for the com.sd.lib brightness library: tells a callback which item decides the status bar brightness.
package com.sd.lib.brightness;

public class FStatusBarBrightness
{
    private Callback mCallback;

    public Callback getCallback()
    {
        return mCallback;
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    /**
     * Tells the callback the item on top; this app pushes none, so the callback's own default applies.
     */
    public void notifyTopItem()
    {
        if (mCallback != null)
        {
            mCallback.updateItem(null);
        }
    }

    public interface Item
    {
        boolean isLightStatusBar();
    }

    public interface Callback
    {
        void updateItem(Item item);
    }
}
