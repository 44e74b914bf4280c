// Stand-in API server: user info and follows.
package stubs.server;

import com.google.gson.JsonObject;

final class UserApi
{
    static void register(Routes routes)
    {
        routes.auth("user", "userinfo", UserApi::userinfo);
        routes.auth("user", "follow", UserApi::follow);
    }

    /**
     * The session user's info, or to_user_id's.
     */
    static Reply userinfo(Call c)
    {
        final Store.User user = c.has("to_user_id") ? c.store.getUser(c.str("to_user_id")) : c.getUser();
        if (user == null)
        {
            return Reply.fail("用户不存在");
        }
        final JsonObject json = info(c.store, user, c.getUser());
        json.addProperty("n_svideo_count", c.store.videos.values().stream().filter(v -> !v.deleted && v.user_id.equals(user.user_id)).count());
        json.addProperty("video_count", c.store.rooms.values().stream().filter(r -> r.user_id.equals(user.user_id)
                && (r.live_in == RoomApi.LIVE_STOP || r.live_in == RoomApi.LIVE_VOD)).count());
        return Reply.ok().with("user", json).with("h5_url", InitApi.h5Url(c));
    }

    /**
     * Sets the follow of to_user_id to focus (1/0) when given, else toggles it.
     */
    static Reply follow(Call c)
    {
        final String me = c.getUser().user_id;
        final String to = c.str("to_user_id");
        if (c.store.getUser(to) == null)
        {
            return Reply.fail("用户不存在");
        }
        if (to.equals(me))
        {
            return Reply.fail("不能关注自己");
        }
        final boolean follow = c.has("focus") ? c.num("focus") == 1 : !c.store.isFollowing(me, to);
        c.store.setFollowing(me, to, follow);
        if (follow)
        {
            ChatApi.addUserMessage(c, ChatApi.TYPE_FANS, to, "", "");
        }
        return Reply.ok().with("has_focus", follow ? 1 : 0);
    }

    /**
     * A user as UserModel JSON, with counts and whether the viewer follows them.
     */
    static JsonObject info(Store store, Store.User user, Store.User viewer)
    {
        final JsonObject json = Wire.GSON.toJsonTree(user).getAsJsonObject();
        json.addProperty("focus_count", store.follows.getOrDefault(user.user_id, java.util.Set.of()).size());
        json.addProperty("fans_count", store.fansCount(user.user_id));
        json.addProperty("has_focus", viewer != null && store.isFollowing(viewer.user_id, user.user_id) ? 1 : 0);
        // the shown id: the user's luck number, if it has one
        json.addProperty("showId", user.luck_num > 0 ? String.valueOf(user.luck_num) : user.user_id);
        return json;
    }
}
