// Stand-in for part of Tencent's VOD upload SDK (its source talks to Tencent's VOD cloud, which these machines lack):
// keeps the IPv4 addresses of upload hosts for HttpDNS, resolves them again when the network comes back, and
// registers the receiver that tells it so.
package com.raltedex.live.module_upload_video.tencent.impl;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.core.content.ContextCompat;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TXUGCPublishOptCenter
{
    private static final TXUGCPublishOptCenter sInstance = new TXUGCPublishOptCenter();

    private final Map<String, List<String>> mHosts = new ConcurrentHashMap<>();
    private boolean mReceiverRegistered;

    public static TXUGCPublishOptCenter getInstance()
    {
        return sInstance;
    }

    /**
     * Before an upload to host: registers the network receiver once and resolves the host in the
     * background, for the uploads after this one.
     */
    public synchronized void prepareUpload(Context context, String host)
    {
        if (!mReceiverRegistered)
        {
            mReceiverRegistered = true;
            ContextCompat.registerReceiver(context.getApplicationContext(), new TVCNetWorkStateReceiver(),
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), ContextCompat.RECEIVER_EXPORTED);
        }
        if (host != null && !mHosts.containsKey(host))
        {
            mHosts.put(host, new ArrayList<String>());
            resolve(host);
        }
    }

    /**
     * @return the addresses known for host, null or empty when none
     */
    public List<String> query(String host)
    {
        return host == null ? null : mHosts.get(host);
    }

    public void reFresh()
    {
        for (String host : mHosts.keySet())
        {
            resolve(host);
        }
    }

    private void resolve(final String host)
    {
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                final List<String> list = new ArrayList<>();
                try
                {
                    for (InetAddress address : InetAddress.getAllByName(host))
                    {
                        if (address instanceof Inet4Address)
                            list.add(address.getHostAddress());
                    }
                } catch (UnknownHostException e)
                {
                    return;
                }
                mHosts.put(host, list);
            }
        }).start();
    }
}
