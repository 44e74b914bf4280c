// Stand-in for the com.sd.lib eventact library: observes an Activity's key events.
package com.sd.lib.eventact.observer;

import android.app.Activity;
import android.view.KeyEvent;

import com.sd.lib.eventact.ActivityEventManager;

public abstract class ActivityKeyEventObserver extends ActivityObserver
{
    /**
     * Returns true to consume the event.
     */
    public abstract boolean onActivityDispatchKeyEvent(Activity activity, KeyEvent event);

    @Override
    final void onRegister()
    {
        ActivityEventManager.getInstance().register(this);
    }

    @Override
    final void onUnregister()
    {
        ActivityEventManager.getInstance().unregister(this);
    }
}
