// Stand-in API server: teen mode (switch with a password, password check) and the teen lists.
package stubs.server;

import java.util.ArrayList;
import java.util.List;

final class TeenApi
{
    static final int PAGE_SIZE = 20;

    static void register(Routes routes)
    {
        routes.auth("user", "teen_mode_set_status", TeenApi::setStatus);
        routes.auth("user", "teen_mode_check_pwd", TeenApi::checkPwd);
        routes.open("index", "teen_index", TeenApi::teenIndex);
        routes.open("index", "classify", TeenApi::classify);
    }

    /**
     * user_open_teen_mode 1 turns teen mode on and sets its password; 0 turns it off with that
     * password.
     */
    static Reply setStatus(Call c)
    {
        final Store.User user = c.getUser();
        final String password = c.str("password");
        if (password.isEmpty())
        {
            return Reply.fail("请输入密码");
        }
        if (c.num("user_open_teen_mode") == 1)
        {
            user.teen_password = password;
            user.user_open_teen_mode = 1;
            return Reply.ok();
        }
        if (user.user_open_teen_mode != 1)
        {
            return Reply.fail("青少年模式未开启");
        }
        if (!password.equals(user.teen_password))
        {
            return Reply.fail("密码错误");
        }
        user.user_open_teen_mode = 0;
        return Reply.ok();
    }

    static Reply checkPwd(Call c)
    {
        final Store.User user = c.getUser();
        if (user.teen_password == null || !user.teen_password.equals(c.str("password")))
        {
            return Reply.fail("密码错误");
        }
        return Reply.ok();
    }

    /**
     * The teen home's tabs: the video categories of the config.
     */
    static Reply teenIndex(Call c)
    {
        return Reply.ok().with("video_classified", c.store.config.get("video_classified"));
    }

    /**
     * The live rooms of classified_id, page by page (page from 1).
     */
    static Reply classify(Call c)
    {
        final long classifiedId = c.num("classified_id");
        final long page = Math.max(1, c.num("page"));
        final List<Store.Room> rooms = new ArrayList<>();
        for (Store.Room room : c.store.rooms.values())
        {
            if (room.live_in == 1 && room.classified_id == classifiedId)
            {
                rooms.add(room);
            }
        }
        final int from = (int) Math.min(rooms.size(), (page - 1) * PAGE_SIZE);
        final int to = Math.min(rooms.size(), from + PAGE_SIZE);
        return Reply.ok().with("list", rooms.subList(from, to)).with("has_next", to < rooms.size() ? 1 : 0);
    }
}
