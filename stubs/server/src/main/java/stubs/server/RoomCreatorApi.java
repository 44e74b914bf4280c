// Stand-in API server: the creator's side of the live room (heartbeat, deleting an ended live, the plugin panel,
// background music).
package stubs.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class RoomCreatorApi
{
    static final int PAGE_SIZE = 20;

    static void register(Routes routes)
    {
        routes.auth("video", "monitor", RoomCreatorApi::monitor);
        routes.auth("video", "del_video", RoomCreatorApi::delVideo);
        routes.auth("app", "plugin_init", RoomCreatorApi::pluginInit);
        routes.auth("app", "plugin_status", RoomCreatorApi::pluginStatus);
        routes.auth("music", "search", RoomCreatorApi::musicSearch);
        routes.auth("music", "user_music", RoomCreatorApi::userMusic);
        routes.auth("music", "downurl", RoomCreatorApi::downurl);
        routes.auth("music", "add_music", RoomCreatorApi::addMusic);
        routes.auth("music", "del_music", RoomCreatorApi::delMusic);
    }

    /**
     * The creator's heartbeat: the live's quality (live_quality JSON) is kept with the time it came;
     * the answer carries the creator's ticket total. A room whose push has not begun yet beats too.
     */
    static Reply monitor(Call c)
    {
        final Store.Room room = ownRoom(c);
        if (room == null || room.live_in != RoomApi.LIVE_LIVE && room.live_in != RoomApi.LIVE_CREATING)
        {
            return Reply.fail("直播已结束");
        }
        room.live_quality = c.str("live_quality");
        room.heartbeats++;
        return Reply.ok().with("ticket", c.getUser().ticket).with("is_lianmai_pk", PkApi.isPk(c, room))
                .with("live", LivePayApi.live(c, room));
    }

    /**
     * The creator deletes its ended live: it is gone from the lists and can't be entered.
     */
    static Reply delVideo(Call c)
    {
        final Store.Room room = ownRoom(c);
        if (room == null)
        {
            return Reply.fail("直播间不存在");
        }
        if (room.live_in == RoomApi.LIVE_LIVE)
        {
            return Reply.fail("直播中不能删除");
        }
        c.store.rooms.remove(room.room_id);
        return Reply.ok();
    }

    static Reply pluginInit(Call c)
    {
        return Reply.ok().with("list", c.store.creator.plugins);
    }

    /**
     * Whether the plugin (plugin_id) can be used now: only one that the panel lists.
     */
    static Reply pluginStatus(Call c)
    {
        for (CreatorStore.Plugin plugin : c.store.creator.plugins)
        {
            if (plugin.id == c.num("plugin_id"))
            {
                return Reply.ok().with("is_enable", 1);
            }
        }
        return Reply.fail("插件不存在");
    }

    /**
     * Music whose name or singer holds the keyword (page p).
     */
    static Reply musicSearch(Call c)
    {
        final String keyword = c.str("keyword").trim();
        final List<CreatorStore.Music> list = new ArrayList<>();
        for (CreatorStore.Music music : c.store.creator.musics.values())
        {
            if (!keyword.isEmpty() && (music.audio_name.contains(keyword) || music.artist_name.contains(keyword)))
            {
                list.add(music);
            }
        }
        return page(c, list);
    }

    /**
     * The music the session user saved (page p), without download links (music/downurl gives them).
     */
    static Reply userMusic(Call c)
    {
        final List<CreatorStore.Music> list = new ArrayList<>();
        for (String id : c.store.creator.userMusics.getOrDefault(c.getUser().user_id, List.of()))
        {
            list.add(c.store.creator.musics.get(id));
        }
        final Reply reply = page(c, list);
        for (Object item : (List<?>) reply.get("list"))
        {
            ((Map<?, ?>) item).remove("audio_link");
        }
        return reply;
    }

    static Reply downurl(Call c)
    {
        final CreatorStore.Music music = c.store.creator.musics.get(c.str("audio_id"));
        if (music == null)
        {
            return Reply.fail("音乐不存在");
        }
        return Reply.ok().with("audio", item(c, music));
    }

    /**
     * Saves a music of the library to the session user's list (again: moved to the top).
     */
    static Reply addMusic(Call c)
    {
        final String id = c.str("audio_id");
        if (!c.store.creator.musics.containsKey(id))
        {
            return Reply.fail("音乐不存在");
        }
        final List<String> ids = c.store.creator.userMusics.computeIfAbsent(c.getUser().user_id, key -> new ArrayList<>());
        ids.remove(id);
        ids.add(0, id);
        return Reply.ok();
    }

    static Reply delMusic(Call c)
    {
        final List<String> ids = c.store.creator.userMusics.get(c.getUser().user_id);
        if (ids == null || !ids.remove(c.str("audio_id")))
        {
            return Reply.fail("音乐不存在");
        }
        return Reply.ok();
    }

    private static Reply page(Call c, List<CreatorStore.Music> all)
    {
        final int page = Math.max(1, (int) c.num("p"));
        final int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        final int to = Math.min(all.size(), from + PAGE_SIZE);
        final List<Map<String, Object>> list = new ArrayList<>();
        for (CreatorStore.Music music : all.subList(from, to))
        {
            list.add(item(c, music));
        }
        return Reply.ok().with("list", list).with("page_info", Store.map("page", page, "has_next", to < all.size() ? 1 : 0));
    }

    private static Map<String, Object> item(Call c, CreatorStore.Music music)
    {
        return Store.map("audio_id", music.audio_id, "audio_name", music.audio_name, "artist_name", music.artist_name,
                "audio_link", c.url(music.audio_link), "lrc_content", music.lrc_content, "time_len", music.time_len);
    }

    private static Store.Room ownRoom(Call c)
    {
        final Store.Room room = c.store.rooms.get((int) c.num("room_id"));
        return room != null && room.user_id.equals(c.getUser().user_id) ? room : null;
    }
}
