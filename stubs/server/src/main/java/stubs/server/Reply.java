// Stand-in API server: a JSON reply (status 1 = ok, error shown by the app as a toast).
package stubs.server;

import java.util.LinkedHashMap;

public final class Reply extends LinkedHashMap<String, Object>
{
    /**
     * status 1, silent ("" error).
     */
    public static Reply ok()
    {
        return new Reply().with("status", 1).with("error", "");
    }

    public static Reply fail(String error)
    {
        return new Reply().with("status", 0).with("error", error);
    }

    public Reply with(String key, Object value)
    {
        put(key, value);
        return this;
    }
}
