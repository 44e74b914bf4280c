// Stand-in for the com.sd.lib eventact library: observes an Activity's results.
package com.sd.lib.eventact.observer;

import android.app.Activity;
import android.content.Intent;

import com.sd.lib.eventact.ActivityEventManager;

public abstract class ActivityResultObserver extends ActivityObserver
{
    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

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
