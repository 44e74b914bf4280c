// Stand-in for the com.sd.lib receiver library: network type and its changes.
package com.sd.lib.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network types are ConnectivityManager.TYPE_* values, -1 when there is no connection.
 */
public abstract class FNetworkReceiver extends BroadcastReceiver
{
    public static final int TYPE_NONE = -1;

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()))
            onNetworkChanged(getNetworkType(context));
    }

    protected abstract void onNetworkChanged(int networkType);

    public final void register(Context context)
    {
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public final void unregister(Context context)
    {
        try
        {
            context.unregisterReceiver(this);
        } catch (IllegalArgumentException ignored)
        {
            // was not registered
        }
    }

    public static int getNetworkType(Context context)
    {
        final NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected() ? info.getType() : TYPE_NONE;
    }

    public static boolean isWifiConnected(Context context)
    {
        return getNetworkType(context) == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context)
    {
        final ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
