// Stand-in API server: log-in (visitor login; the LOGIN area adds the others).
package stubs.server;

final class LoginApi
{
    static void register(Routes routes)
    {
        routes.open("login", "visitors_login", LoginApi::visitorsLogin);
    }

    /**
     * One visitor account per device id (um_reg_id); a new one when the id is new or empty.
     */
    static Reply visitorsLogin(Call c)
    {
        final String device = c.str("um_reg_id");
        Store.User user = null;
        for (Store.User item : c.store.users.values())
        {
            if (!device.isEmpty() && device.equals(item.um_reg_id))
            {
                user = item;
            }
        }
        final boolean first = user == null;
        if (first)
        {
            user = c.store.addUser(null);
            user.nick_name = "游客" + user.user_id;
            user.um_reg_id = device;
        }
        c.login(user);
        return loginReply(c, user, first);
    }

    /**
     * Login_commonResponse for the logged-in user.
     */
    static Reply loginReply(Call c, Store.User user, boolean first)
    {
        return Reply.ok().with("user_info", UserApi.info(c.store, user, user)).with("first_login", first ? 1 : 0)
                .with("new_level", 0).with("is_lack", 0).with("need_bind_mobile", 0);
    }
}
