package com.raltedex.testing;

import android.os.Looper;

import com.raltedex.live.common.HostManager;
import com.raltedex.live.module.im.utils.IMBusiness;
import com.sd.lib.http.RequestManager;
import com.tencent.imsdk.TIMManager;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;
import java.net.HttpCookie;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;
import stubs.server.Store;

import static org.robolectric.Shadows.shadowOf;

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
        // the server's group messages reach the IM stand-in as the IM cloud's REST API delivers them
        mServer.getStore().groupMessenger = (groupId, json) -> TIMManager.getInstance().restSendGroupMsg("admin", groupId, json.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected void after()
    {
        // requests still running would end, cut off, in a later test (a handler left started ...);
        // an IM login left running would keep a later test's login from starting
        idleUntilNoRequest();
        IMBusiness.logout();
        mServer.stop();
    }

    /**
     * Runs the main looper until no request is running and the replies have reached their callbacks.
     */
    public static void idleUntilNoRequest()
    {
        idleUntil(() ->
        {
            final boolean none = noRequestRunning();
            shadowOf(Looper.getMainLooper()).idle();
            return none && noRequestRunning();
        });
    }

    private static boolean noRequestRunning()
    {
        try
        {
            final Field field = RequestManager.class.getDeclaredField("tasks");
            field.setAccessible(true);
            final List<?> tasks = (List<?>) field.get(null);
            synchronized (tasks)
            {
                return tasks.isEmpty();
            }
        } catch (ReflectiveOperationException e)
        {
            throw new AssertionError(e);
        }
    }

    /**
     * Points the app's server-URL setting at the server; the one place the app side hooks in.
     */
    private static void pointAppAt(String url)
    {
        HostManager.getInstance().setServerUrl(url);
    }

    /**
     * Logs the app in as the user, as a login reply would: a server session and its cookie in the
     * app's cookie store.
     */
    public void login(Store.User user)
    {
        final String session;
        synchronized (getStore())
        {
            session = getStore().newSession(user.user_id);
        }
        final HttpCookie cookie = new HttpCookie(StandInServer.SESSION_COOKIE, session);
        cookie.setPath("/");
        RequestManager.getInstance().getCookieStore().add(URI.create(getUrl()), Collections.singletonList(cookie));
    }

    /**
     * Runs the main looper until the condition holds (a reply has reached its callback ...),
     * failing after 30 seconds (a loaded machine runs slowly).
     */
    public static void idleUntil(BooleanSupplier condition)
    {
        final long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean())
        {
            if (System.currentTimeMillis() > end)
            {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try
            {
                Thread.sleep(10);
            } catch (InterruptedException e)
            {
                throw new AssertionError(e);
            }
        }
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
