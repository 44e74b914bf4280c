// Stand-in API server: creators' fans groups (join, intimacy from watching, members, the medal light).
package stubs.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * fans/* are picked names (the real ones are unknown). A member's level rises by one every
 * {@link #INTIMACY_PER_LEVEL} intimacy; watching a creator's live adds {@link #INTIMACY_PER_WATCH}.
 */
final class FansApi
{
    static final int INTIMACY_PER_WATCH = 10;
    static final int INTIMACY_PER_LEVEL = 100;

    static void register(Routes routes)
    {
        routes.auth("fans", "join", FansApi::join);
        routes.auth("fans", "add_intimacy", FansApi::addIntimacy);
        routes.auth("fans", "fans_list", FansApi::fansList);
        routes.auth("fans", "light_list", FansApi::lightList);
        routes.auth("fans", "set_light", FansApi::setLight);
    }

    /**
     * The creator's group, made with the creator's name on first use.
     */
    static Store.FansGroup group(Store store, Store.User creator)
    {
        return store.fansGroups.computeIfAbsent(creator.user_id, k ->
        {
            final Store.FansGroup group = new Store.FansGroup();
            group.fans_name = creator.nick_name;
            return group;
        });
    }

    static int level(Store.Fan fan)
    {
        return 1 + (int) (fan.intimacy / INTIMACY_PER_LEVEL);
    }

    /**
     * RoomUserInfoModel: the user in the creator's fans group.
     */
    static Map<String, Object> roomUserInfo(Store store, Store.User creator, Store.User user)
    {
        final Store.FansGroup group = group(store, creator);
        final Store.Fan fan = group.members.get(user.user_id);
        return Store.map("anchor_user_id", creator.user_id, "fans_level", fan == null ? 0 : level(fan),
                "is_join_fans", fan == null ? 0 : 1, "fans_name", group.fans_name, "total_member", group.members.size());
    }

    static Reply join(Call c)
    {
        final Store.User creator = c.store.getUser(c.str("anchor_id"));
        if (creator == null)
        {
            return Reply.fail("主播不存在");
        }
        if (creator == c.getUser())
        {
            return Reply.fail("不能加入自己的粉丝团");
        }
        final Store.FansGroup group = group(c.store, creator);
        if (group.members.containsKey(c.getUser().user_id))
        {
            return Reply.fail("已经加入了粉丝团");
        }
        group.members.put(c.getUser().user_id, new Store.Fan());
        return Reply.ok().with("room_user_info", roomUserInfo(c.store, creator, c.getUser()));
    }

    /**
     * A member watching the creator's live room gains intimacy.
     */
    static Reply addIntimacy(Call c)
    {
        final Store.Room room = c.store.rooms.get((int) c.num("room_id"));
        if (room == null || room.live_in != RoomApi.LIVE_LIVE)
        {
            return Reply.fail("直播间不存在");
        }
        final Store.User creator = c.store.getUser(room.user_id);
        final Store.Fan fan = group(c.store, creator).members.get(c.getUser().user_id);
        if (fan == null)
        {
            return Reply.fail("没有加入粉丝团");
        }
        fan.intimacy += INTIMACY_PER_WATCH;
        return Reply.ok().with("room_user_info", roomUserInfo(c.store, creator, c.getUser()));
    }

    /**
     * The creator's members, by intimacy (FansLightModel: the member's name and head).
     */
    static Reply fansList(Call c)
    {
        final Store.User creator = c.store.getUser(c.str("anchor_id"));
        if (creator == null)
        {
            return Reply.fail("主播不存在");
        }
        final Store.FansGroup group = group(c.store, creator);
        final List<Map.Entry<String, Store.Fan>> members = new ArrayList<>(group.members.entrySet());
        members.sort((a, b) -> Long.compare(b.getValue().intimacy, a.getValue().intimacy));
        final List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Store.Fan> item : members)
        {
            list.add(item(creator, group, c.store.getUser(item.getKey()), item.getValue()));
        }
        return Reply.ok().with("fans_info", list).with("page_info", Store.map("page", 1, "has_next", 0))
                .with("room_user_info", roomUserInfo(c.store, creator, c.getUser()));
    }

    /**
     * The groups the session user joined, a page (from 1) at a time (FansLightModel: the creator's
     * name and head), and the rule of the light.
     */
    static Reply lightList(Call c)
    {
        final String me = c.getUser().user_id;
        final List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Store.FansGroup> item : c.store.fansGroups.entrySet())
        {
            final Store.Fan fan = item.getValue().members.get(me);
            if (fan != null)
            {
                final Store.User creator = c.store.getUser(item.getKey());
                list.add(item(creator, item.getValue(), creator, fan));
            }
        }
        final int page = (int) Math.max(1, c.num("page"));
        final int from = Math.min(list.size(), (page - 1) * UserAreaApi.PAGE_SIZE);
        final int to = Math.min(list.size(), from + UserAreaApi.PAGE_SIZE);
        return Reply.ok().with("fans_info", new ArrayList<>(list.subList(from, to)))
                .with("page_info", Store.map("page", page, "has_next", to < list.size() ? 1 : 0))
                .with("rule_description", "<p>开启点亮后，每天进入主播的直播间自动点亮粉丝勋章。</p>");
    }

    static Reply setLight(Call c)
    {
        final Store.User creator = c.store.getUser(c.str("anchor_id"));
        final Store.Fan fan = creator == null ? null : group(c.store, creator).members.get(c.getUser().user_id);
        if (fan == null)
        {
            return Reply.fail("没有加入粉丝团");
        }
        fan.is_light = c.num("is_light") == 1 ? 1 : 0;
        return Reply.ok();
    }

    private static Map<String, Object> item(Store.User creator, Store.FansGroup group, Store.User user, Store.Fan fan)
    {
        return Store.map("anchor_id", creator.user_id, "nick_name", user.nick_name, "head_image", user.head_image,
                "avatar_frame_image", user.avatar_frame_image, "fans_name", group.fans_name,
                "intimacy", String.valueOf(fan.intimacy), "is_light", fan.is_light, "rank", String.valueOf(level(fan)));
    }
}
