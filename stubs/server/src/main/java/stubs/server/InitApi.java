// Stand-in API server: the app's init request (InitActModel).
package stubs.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class InitApi
{
    static void register(Routes routes)
    {
        routes.open("app", "init", InitApi::init);
    }

    static Reply init(Call c)
    {
        final Reply reply = Reply.ok();
        reply.putAll(resolve(c, c.store.config));
        return reply;
    }

    /**
     * The config's h5_url (InitH5Model), its paths as absolute URLs.
     */
    static Object h5Url(Call c)
    {
        return resolve(c, (Map<?, ?>) c.store.config.get("h5_url"));
    }

    /**
     * The map with each string value starting with "/" (a path on this server) as an absolute URL.
     */
    private static Map<String, Object> resolve(Call c, Map<?, ?> values)
    {
        final Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<?, ?> item : values.entrySet())
        {
            Object value = item.getValue();
            if (value instanceof String && ((String) value).startsWith("/"))
            {
                value = c.url((String) value);
            } else if (value instanceof Map)
            {
                value = resolve(c, (Map<?, ?>) value);
            } else if (value instanceof List)
            {
                value = ((List<?>) value).stream().map(v -> v instanceof Map ? resolve(c, (Map<?, ?>) v) : v).collect(Collectors.toList());
            }
            out.put((String) item.getKey(), value);
        }
        return out;
    }
}
