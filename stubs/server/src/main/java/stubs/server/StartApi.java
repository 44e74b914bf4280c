// Stand-in API server: the start's calls (logout, the app's foreground state, log upload).
package stubs.server;

final class StartApi
{
    static void register(Routes routes)
    {
        routes.auth("login", "logout", StartApi::logout);
        routes.auth("user", "state_change_login", c -> online(c, true));
        routes.auth("user", "state_change_logout", c -> online(c, false));
        routes.open("user", "save_user_log", StartApi::saveUserLog);
    }

    /**
     * Ends every session of the user.
     */
    static Reply logout(Call c)
    {
        final String userId = c.getUser().user_id;
        c.store.sessions.values().removeIf(userId::equals);
        return Reply.ok();
    }

    static Reply online(Call c, boolean online)
    {
        c.store.online.put(c.getUser().user_id, online);
        return Reply.ok();
    }

    /**
     * Keeps the uploaded log zip (part file_info) under its user_log_code.
     */
    static Reply saveUserLog(Call c)
    {
        if (!c.files.containsKey("file_info") || c.str("user_log_code").isEmpty())
        {
            return Reply.fail("日志文件为空");
        }
        c.store.userLogs.put(c.str("user_log_code"), c.files.get("file_info"));
        return Reply.ok();
    }
}
