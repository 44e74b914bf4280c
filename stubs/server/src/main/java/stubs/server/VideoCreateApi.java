// Stand-in API server: publishing a short video (publish/init, get_sign, comment_restrict_list, verify_user) and the
// short-video music categories and lists (music/music_list over CreatorStore's library; add_music is RoomCreatorApi's);
// publish/do_publish is VideoApi's, the upload endpoint SocialApi's.
package stubs.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class VideoCreateApi
{
    /**
     * Who may comment on a video, as VideoApi reads comment_restrict: 0 everyone, 1 the people the author follows,
     * other values the author only.
     */
    static final String[] COMMENT_RESTRICTS = {"所有人", "我关注的人", "仅自己"};
    static final int MUSIC_PAGE_SIZE = 20;

    static void register(Routes routes)
    {
        routes.auth("publish", "verify_user", c -> Reply.ok());
        routes.auth("publish", "init", VideoCreateApi::init);
        routes.auth("publish", "get_sign", c -> Reply.ok().with("sign", sign(c)));
        routes.auth("publish", "comment_restrict_list", c -> Reply.ok().with("comment_restrict_list", restricts()));
        routes.auth("music", "music_list", VideoCreateApi::musicList);
    }

    /**
     * Without classified_id and keyword the categories; else a page (page) of the category's music or of the music
     * whose name or artist holds the keyword.
     */
    static Reply musicList(Call c)
    {
        final CreatorStore library = c.store.creator;
        if (!c.has("classified_id") && !c.has("keyword"))
        {
            final List<Map<String, Object>> list = new ArrayList<>();
            library.musicCategories.forEach((id, title) -> list.add(Store.map("classified_id", id, "title", title)));
            return Reply.ok().with("music_classified", list);
        }
        final String keyword = c.str("keyword").trim();
        final List<Map<String, Object>> all = new ArrayList<>();
        for (CreatorStore.Music music : library.musics.values())
        {
            if (c.has("classified_id") ? music.classified_id.equals(c.str("classified_id"))
                    : !keyword.isEmpty() && (music.audio_name.contains(keyword) || music.artist_name.contains(keyword)))
            {
                all.add(Store.map("audio_id", music.audio_id, "audio_name", music.audio_name, "artist_name", music.artist_name,
                        "audio_link", c.url(music.audio_link), "time_len", music.time_len, "classified_id", music.classified_id));
            }
        }
        final int page = Math.max(1, (int) c.num("page"));
        final int from = Math.min(all.size(), (page - 1) * MUSIC_PAGE_SIZE);
        final int to = Math.min(all.size(), from + MUSIC_PAGE_SIZE);
        return Reply.ok().with("list", new ArrayList<>(all.subList(from, to)))
                .with("page_info", Store.map("page", page, "has_next", to < all.size() ? 1 : 0));
    }

    /**
     * The upload signature (it names this server's upload endpoint) and the options of the publish page.
     */
    static Reply init(Call c)
    {
        return Reply.ok().with("sign", sign(c)).with("show_goods", 0).with("is_need_content", 0)
                .with("comment_restrict_list", restricts());
    }

    private static String sign(Call c)
    {
        return (String) SocialApi.init(c).get("sign");
    }

    private static List<Map<String, Object>> restricts()
    {
        final List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < COMMENT_RESTRICTS.length; i++)
        {
            list.add(Store.map("comment_restrict", i, "content", COMMENT_RESTRICTS[i]));
        }
        return list;
    }
}
