/*
 * Handles connectivity-change broadcasts and, when at least one network reports itself connected,
 * asks TXUGCPublishOptCenter to refresh. Before Lollipop it checks the Wi-Fi and mobile
 * NetworkInfo directly; from Lollipop on it checks every network returned by getAllNetworks.
 */
package com.raltedex.live.module_upload_video.tencent.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

public class TVCNetWorkStateReceiver extends BroadcastReceiver
{
    private static final String TAG = "TVC-NetWorkMonitor";

    @Override
    public void onReceive(Context context, Intent intent)
    {
        Log.i(TAG, "网络状态发生变化");
        boolean isConnected = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
        {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // getNetworkInfo returns null for a type the device does not support, such as mobile
            // on a device without a mobile radio.
            if (wifiNetInfo.isConnected() || mobileNetInfo != null && mobileNetInfo.isConnected())
            {
                isConnected = true;
            }
        } else
        {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            for (Network network : connectivityManager.getAllNetworks())
            {
                NetworkInfo info = connectivityManager.getNetworkInfo(network);
                // A network can vanish between getAllNetworks and this call, which gives null;
                // such entries are skipped.
                if (info == null)
                    continue;
                info.getTypeName();
                info.isConnected();
                if (info.isConnected())
                    isConnected = true;
            }
        }

        // Losing connectivity triggers nothing, but if one network drops while another stays up
        // the broadcast still causes a refresh.
        if (isConnected)
        {
            TXUGCPublishOptCenter.getInstance().reFresh();
        }
    }
}
