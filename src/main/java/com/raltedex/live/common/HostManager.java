/*
 * Holds the server address the app uses, chosen from a comma-separated list kept in the disk
 * string cache, or BuildConfig.SERVER_URL when none is stored. getServerUrl lazily takes the first
 * entry, setServerUrl replaces the list and drops the cached choice, and findAvailableHost probes
 * the list in the background and keeps the first host that accepts a TCP connection. mServerUrl is
 * always read and written under the instance lock.
 */
package com.raltedex.live.common;

import android.text.TextUtils;

import com.raltedex.live.BuildConfig;
import com.raltedex.live.module.log.AppLogger;
import com.sd.lib.cache.FCache;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.task.FTask;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;

/**
 * 服务器地址管理
 * <p>
 * 地址取自设置"server_url"（可设置多个，用逗号隔开），未设置时为BuildConfig.SERVER_URL
 */
public class HostManager
{
    private static final String KEY_SERVER_URL = "server_url";
    private static final int CONNECT_TIMEOUT = 3000;

    private static HostManager sInstance;

    /**
     * 当前使用的地址，为null时取设置里的第一个
     */
    private String mServerUrl;

    private HostManager()
    {
    }

    public static synchronized HostManager getInstance()
    {
        if (sInstance == null)
        {
            sInstance = new HostManager();
        }
        return sInstance;
    }

    /**
     * 当前服务器地址
     */
    public synchronized String getServerUrl()
    {
        if (mServerUrl == null)
        {
            // Cached until setServerUrl clears it or a probe replaces it.
            mServerUrl = getHosts()[0];
        }
        return mServerUrl;
    }

    /**
     * 保存服务器地址设置
     *
     * @param url 地址，多个用逗号隔开；为空时恢复默认地址
     */
    public synchronized void setServerUrl(String url)
    {
        if (TextUtils.isEmpty(url))
        {
            FCache.disk().cacheString().remove(KEY_SERVER_URL);
        } else
        {
            FCache.disk().cacheString().put(KEY_SERVER_URL, url);
        }
        mServerUrl = null;
    }

    /**
     * 在后台依次检测设置里的地址，选用第一个能连上的
     */
    public void findAvailableHost()
    {
        // Read once here, so the probe uses the list as it stood at call time, even if
        // setServerUrl runs while it is scanning.
        final String[] hosts = getHosts();
        new FTask()
        {
            @Override
            protected void onRun() throws Exception
            {
                for (String host : hosts)
                {
                    if (isReachable(host))
                    {
                        synchronized (HostManager.this)
                        {
                            mServerUrl = host;
                        }
                        FLogger.get(AppLogger.class).info(new FLogBuilder().clazz(HostManager.class)
                                .add("findAvailableHost").pair("host", host).toString());
                        return;
                    }
                }
                // No host answered, so mServerUrl keeps its previous value.
                FLogger.get(AppLogger.class).severe(new FLogBuilder().clazz(HostManager.class)
                        .add("findAvailableHost none available").toString());
            }
        }.submit();
    }

    private static String[] getHosts()
    {
        final String setting = FCache.disk().cacheString().get(KEY_SERVER_URL, BuildConfig.SERVER_URL);
        return setting.trim().split("\\s*,\\s*");
    }

    private static boolean isReachable(String host)
    {
        try (Socket socket = new Socket())
        {
            final URI uri = new URI(host);
            final int port = uri.getPort() > 0 ? uri.getPort() : ("https".equals(uri.getScheme()) ? 443 : 80);
            // Any failure, such as a bad URI, an unknown host or the timeout, reaches the catch
            // and counts as unreachable.
            socket.connect(new InetSocketAddress(uri.getHost(), port), CONNECT_TIMEOUT);
            return true;
        } catch (Exception e)
        {
            return false;
        }
    }
}
