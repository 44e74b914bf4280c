// Stand-in API server: the ctl/act table that areas register their handlers in.
package stubs.server;

import java.util.HashMap;
import java.util.Map;

public final class Routes
{
    public interface Handler
    {
        Reply handle(Call call) throws Exception;
    }

    private final Map<String, Handler> mOpen = new HashMap<>();
    private final Map<String, Handler> mAuth = new HashMap<>();

    /**
     * A call that needs no session.
     */
    public void open(String ctl, String act, Handler handler)
    {
        mOpen.put(ctl + "/" + act, handler);
    }

    /**
     * A call that needs a logged-in session: without one it answers user_login_status 0, and
     * {@link Call#getUser()} is never null inside the handler.
     */
    public void auth(String ctl, String act, Handler handler)
    {
        mAuth.put(ctl + "/" + act, handler);
    }

    Reply dispatch(Call call) throws Exception
    {
        final String key = call.str("ctl") + "/" + call.str("act");
        Handler handler = mOpen.get(key);
        if (handler == null)
        {
            handler = mAuth.get(key);
            if (handler != null && call.getUser() == null)
            {
                return Reply.fail("请先登录").with("user_login_status", 0);
            }
        }
        if (handler == null)
        {
            StandInServer.log("NOT IMPLEMENTED: " + key);
            return Reply.fail("接口未实现: " + key);
        }
        return handler.handle(call);
    }
}
