// Stand-in API server: one request as a handler sees it (params, uploaded files, session user).
package stubs.server;

import com.sun.net.httpserver.Headers;

import java.util.Map;

public final class Call
{
    public final Store store;
    /**
     * All params (decrypted requestData and plain fields), values as text.
     */
    public final Map<String, String> params;
    /**
     * Uploaded file parts: part name -> stored path (served on GET, see {@link #url(String)}).
     */
    public final Map<String, String> files;

    private final Headers mHeaders;
    private Store.User mUser;
    String newSession;

    Call(Store store, Map<String, String> params, Map<String, String> files, Headers headers)
    {
        this.store = store;
        this.params = params;
        this.files = files;
        mHeaders = headers;
        final String cookies = headers.getFirst("Cookie");
        if (cookies != null)
        {
            for (String cookie : cookies.split(";"))
            {
                final String[] pair = cookie.trim().split("=", 2);
                if (pair.length == 2 && StandInServer.SESSION_COOKIE.equals(pair[0]))
                {
                    mUser = store.getUser(store.sessions.get(pair[1]));
                }
            }
        }
    }

    /**
     * The session's user, or null.
     */
    public Store.User getUser()
    {
        return mUser;
    }

    /**
     * Starts a session for the user; the reply carries its cookie.
     */
    public void login(Store.User user)
    {
        newSession = store.newSession(user.user_id);
        mUser = user;
    }

    public boolean has(String key)
    {
        return !str(key).isEmpty();
    }

    /**
     * The param, "" when absent.
     */
    public String str(String key)
    {
        final String value = params.get(key);
        return value == null ? "" : value;
    }

    /**
     * The param as a number, 0 when absent or not a number.
     */
    public long num(String key)
    {
        try
        {
            return (long) Double.parseDouble(str(key));
        } catch (NumberFormatException e)
        {
            return 0;
        }
    }

    /**
     * The absolute URL of a path on this server, as the client reached it.
     */
    public String url(String path)
    {
        final String host = mHeaders.getFirst("Host");
        return "http://" + host + path;
    }
}
