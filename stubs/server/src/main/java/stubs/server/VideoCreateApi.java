// Stand-in API server: publishing a short video (publish/init, get_sign, comment_restrict_list, verify_user) and the
// short-video music library (music/music_list); publish/do_publish is VideoApi's, the upload endpoint SocialApi's.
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

    static void register(Routes routes)
    {
        routes.auth("publish", "verify_user", c -> Reply.ok());
        routes.auth("publish", "init", VideoCreateApi::init);
        routes.auth("publish", "get_sign", c -> Reply.ok().with("sign", sign(c)));
        routes.auth("publish", "comment_restrict_list", c -> Reply.ok().with("comment_restrict_list", restricts()));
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
