// Stand-in for the com.sd.lib retry library: a retry handler that waits for a network connection.
package com.sd.lib.retry;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public abstract class FNetRetryHandler extends FRetryHandler
{
    private final Context mContext;
    private BroadcastReceiver mReceiver;

    public FNetRetryHandler(Context context, int maxRetryCount)
    {
        super(maxRetryCount);
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    boolean checkRetry()
    {
        if (isConnected())
            return true;
        // wait for a connection, then try again
        if (mReceiver == null)
        {
            mReceiver = new BroadcastReceiver()
            {
                @Override
                public void onReceive(Context context, Intent intent)
                {
                    if (isConnected())
                    {
                        unregisterReceiver();
                        retry();
                    }
                }
            };
            mContext.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        return false;
    }

    @Override
    void onStop()
    {
        unregisterReceiver();
    }

    private void unregisterReceiver()
    {
        if (mReceiver != null)
        {
            mContext.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    private boolean isConnected()
    {
        final ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
