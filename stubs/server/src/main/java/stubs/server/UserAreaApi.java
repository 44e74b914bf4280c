// Stand-in API server: the user area (settings, user home, blacklist, reports, anchor rank, friends, societies).
package stubs.server;

final class UserAreaApi
{
    static void register(Routes routes)
    {
        routes.auth("user", "set_push", UserAreaApi::setPush);
    }

    /**
     * Stores the session user's push reminder switch (is_remind 1/0).
     */
    static Reply setPush(Call c)
    {
        c.getUser().is_remind = c.num("is_remind") == 1 ? 1 : 0;
        return Reply.ok();
    }
}
