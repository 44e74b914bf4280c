package com.raltedex.testing;

import org.junit.rules.ExternalResource;

import stubs.server.StandInServer;
import stubs.server.Store;

/**
 * Starts the stand-in API server (stubs/server) on a free loopback port for a test and stops it
 * after: {@code @Rule public final StandInServerRule server = new StandInServerRule();}
 */
public class StandInServerRule extends ExternalResource
{
    private StandInServer mServer;

    @Override
    protected void before() throws Throwable
    {
        mServer = new StandInServer(0).start();
        pointAppAt(mServer.getUrl());
    }

    @Override
    protected void after()
    {
        mServer.stop();
    }

    /**
     * Points the app's server-URL setting at the server; the one place the app side hooks in.
     */
    private static void pointAppAt(String url)
    {
        // HostManager (CORE) takes the url here.
    }

    /**
     * The server's base URL, http://127.0.0.1:port/
     */
    public String getUrl()
    {
        return mServer.getUrl();
    }

    /**
     * The server's data: add users, read follows ... (in synchronized (store) while the app runs).
     */
    public Store getStore()
    {
        return mServer.getStore();
    }
}
