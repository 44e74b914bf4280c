// Stand-in API server: a user's own center pages (the live agreement, the authentication form, my replays).
// Their ctl/act pairs, and live_pay/pay_record, are picked names (the real ones are unknown).
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class UserCenterApi
{
    /**
     * The authentication form's fields, all but the invite ones required.
     */
    static final String[] AUTHENT_FIELDS = {"name", "mobile", "identify_number", "positive_image", "negative_image", "hand_image"};

    static void register(Routes routes)
    {
        routes.auth("user", "live_agreement", c -> Reply.ok().with("url", c.url("/page/live_agreement")).with("is_agree", c.getUser().is_agree));
        routes.auth("user", "agree_live", UserCenterApi::agreeLive);
        routes.auth("user_center", "authent_info", UserCenterApi::authentInfo);
        routes.auth("user_center", "authent", UserCenterApi::authent);
        routes.auth("user", "replay_list", UserCenterApi::replayList);
    }

    /**
     * The session user takes the live agreement.
     */
    static Reply agreeLive(Call c)
    {
        c.getUser().is_agree = 1;
        return Reply.ok().with("user", UserApi.info(c.store, c.getUser(), c.getUser()));
    }

    /**
     * The session user's authentication state (is_authentication: 0 none, 1 in review, 2 passed, 3
     * refused), the form it sent and why it was refused.
     */
    static Reply authentInfo(Call c)
    {
        final Reply reply = Reply.ok().with("user", UserApi.info(c.store, c.getUser(), c.getUser()));
        reply.putAll(c.store.authents.getOrDefault(c.getUser().user_id, Map.of()));
        return reply;
    }

    /**
     * The session user sends the form: it is then in review. An empty field is refused; an invite
     * names a user (invite_type 1, invite) or a society (invite_type 2, invite_code) that exists.
     */
    static Reply authent(Call c)
    {
        final Store.User user = c.getUser();
        if (user.is_authentication == 1 || user.is_authentication == 2)
        {
            return Reply.fail("认证已提交");
        }
        final Map<String, String> form = new LinkedHashMap<>();
        for (String field : AUTHENT_FIELDS)
        {
            if (!c.has(field))
            {
                return Reply.fail("请填写完整的认证资料");
            }
            form.put(field, c.str(field));
        }
        final long inviteType = c.num("invite_type");
        if (inviteType == 1 && c.store.getUser(c.str("invite")) == null)
        {
            return Reply.fail("邀请人不存在");
        }
        if (inviteType == 2 && !c.store.societies.containsKey((int) c.num("invite_code")))
        {
            return Reply.fail("公会不存在");
        }
        form.put("invite_type", String.valueOf(inviteType));
        form.put("invite", inviteType == 1 ? c.str("invite") : "");
        form.put("invite_code", inviteType == 2 ? c.str("invite_code") : "");
        c.store.authents.put(user.user_id, form);
        user.is_authentication = 1;
        return Reply.ok().with("user", UserApi.info(c.store, user, user));
    }

    /**
     * The session user's ended lives, kept as replays until deleted (sort 1 most watched, else
     * newest first), a page (p) at a time, with their count.
     */
    static Reply replayList(Call c)
    {
        final List<Store.Room> rooms = new ArrayList<>();
        for (Store.Room room : c.store.rooms.values())
        {
            if (room.user_id.equals(c.getUser().user_id) && (room.live_in == RoomApi.LIVE_STOP || room.live_in == RoomApi.LIVE_VOD))
            {
                rooms.add(room);
            }
        }
        rooms.sort(c.num("sort") == 1 ? Comparator.comparingInt((Store.Room room) -> room.watch_number).reversed()
                : Comparator.comparingInt((Store.Room room) -> room.room_id).reversed());
        final int page = Math.max(1, (int) c.num("p"));
        final int from = Math.min(rooms.size(), (page - 1) * MainApi.PAGE_SIZE);
        final int to = Math.min(rooms.size(), from + MainApi.PAGE_SIZE);
        final List<JsonObject> list = new ArrayList<>();
        for (Store.Room room : rooms.subList(from, to))
        {
            final JsonObject item = Wire.GSON.toJsonTree(room).getAsJsonObject();
            item.addProperty("live_in", RoomApi.LIVE_VOD);
            item.addProperty("live_state", "回放");
            list.add(item);
        }
        return Reply.ok().with("list", list).with("count", rooms.size()).with("has_next", to < rooms.size() ? 1 : 0);
    }
}
