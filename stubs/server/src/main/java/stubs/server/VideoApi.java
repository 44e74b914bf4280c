// Stand-in API server: short videos (publish, feeds, detail, like, comments, report, search, a user's works and likes).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class VideoApi
{
    static final int PAGE_SIZE = 10;
    /**
     * Replies shown under a comment per page (the first page comes inside the comment).
     */
    static final int REPLY_PAGE_SIZE = 3;

    static void register(Routes routes)
    {
        routes.auth("publish", "do_publish", VideoApi::publish);
        routes.open("index", "new_index", VideoApi::recommendList);
        routes.auth("index", "focus_svideo_list", VideoApi::followList);
        routes.open("weibo", "index", VideoApi::details);
        routes.open("weibo", "share_svideo_info", VideoApi::details);
        routes.auth("user", "publish_comment", VideoApi::publishComment);
        routes.open("weibo", "comment_list", VideoApi::commentList);
        routes.auth("user", "del_comment", VideoApi::deleteComment);
        routes.open("app", "tipoff_type", VideoApi::tipoffTypes);
        routes.auth("user", "tipoff_weibo", VideoApi::report);
        routes.auth("user", "del_weibo", VideoApi::deleteVideo);
        routes.auth("user", "not_interest", VideoApi::notInterested);
        routes.open("user", "merge_search", VideoApi::search);
        routes.open("user", "like_list", VideoApi::likeList);
        routes.auth("user", "user_home", VideoApi::userHome);
    }

    /**
     * Stores a published video: video_url and photo_image (the uploaded files), content or title,
     * size, city, comment_restrict and the @ users of at_user_list.
     */
    static Reply publish(Call c)
    {
        if (!c.has("video_url"))
        {
            return Reply.fail("视频地址为空");
        }
        final Store.Video video = new Store.Video();
        video.weibo_id = String.valueOf(c.store.nextId());
        video.user_id = c.getUser().user_id;
        video.video_url = c.str("video_url");
        video.photo_image = c.str("photo_image");
        video.content = c.has("content") ? c.str("content") : c.str("title");
        video.video_width = (int) c.num("video_width");
        video.video_height = (int) c.num("video_height");
        video.city = c.str("city");
        video.comment_restrict = (int) c.num("comment_restrict");
        readAtUsers(c, video.at_users);
        c.store.videos.put(video.weibo_id, video);
        return Reply.ok().with("error", "发布成功").with("weibo_id", video.weibo_id);
    }

    /**
     * With user_id: that user's works; else every video but those the viewer is not interested in.
     */
    static Reply recommendList(Call c)
    {
        final String viewer = viewerId(c);
        final String userId = c.str("user_id");
        return videoPage(c, v -> userId.isEmpty() ? !v.dislikes.contains(viewer) : v.user_id.equals(userId));
    }

    static Reply followList(Call c)
    {
        final String me = c.getUser().user_id;
        return videoPage(c, v -> c.store.isFollowing(me, v.user_id));
    }

    /**
     * The videos user_id (or the viewer) liked.
     */
    static Reply likeList(Call c)
    {
        final String userId = c.has("user_id") ? c.str("user_id") : viewerId(c);
        return videoPage(c, v -> v.likes.contains(userId));
    }

    /**
     * One video; a deleted one answers is_delete 1. Each request counts as a play.
     */
    static Reply details(Call c)
    {
        final Store.Video video = c.store.videos.get(c.str("weibo_id"));
        if (video == null || video.deleted)
        {
            return Reply.fail("视频已删除").with("is_delete", 1);
        }
        video.plays++;
        final Reply reply = Reply.ok();
        reply.putAll(videoItem(c, video));
        return reply;
    }

    /**
     * type 1 comments (or replies to to_comment_id), 2 likes the video, 4 likes the comment
     * to_comment_id; a like request toggles the like.
     */
    static Reply publishComment(Call c)
    {
        final String me = c.getUser().user_id;
        final Store.Video video = c.store.videos.get(c.str("weibo_id"));
        if (video == null || video.deleted)
        {
            return Reply.fail("视频已删除").with("is_delete", 1);
        }
        final int type = (int) c.num("type");
        if (type == 2)
        {
            toggle(video.likes, me);
            if (video.likes.contains(me))
            {
                ChatApi.addUserMessage(c, ChatApi.TYPE_LIKE, video.user_id, video.weibo_id, "");
            }
            return Reply.ok().with("has_digg", video.likes.contains(me) ? 1 : 0).with("digg_count", video.likes.size());
        }
        final Store.Comment target = c.has("to_comment_id") ? c.store.comments.get(c.str("to_comment_id")) : null;
        if (c.has("to_comment_id") && (target == null || !target.weibo_id.equals(video.weibo_id)))
        {
            return Reply.fail("评论已删除");
        }
        if (type == 4)
        {
            if (target == null)
            {
                return Reply.fail("评论已删除");
            }
            toggle(target.likes, me);
            return Reply.ok().with("has_digg", target.likes.contains(me) ? 1 : 0).with("digg_count", target.likes.size());
        }
        if (type != 1)
        {
            return Reply.fail("参数错误");
        }
        if (!canComment(c.store, video, me))
        {
            return Reply.fail("抱歉，您还没有评论的权限");
        }
        if (c.str("content").trim().isEmpty())
        {
            return Reply.fail("请输入评论内容");
        }
        final Store.Comment comment = new Store.Comment();
        comment.comment_id = String.valueOf(c.store.nextId());
        comment.weibo_id = video.weibo_id;
        comment.user_id = me;
        comment.content = c.str("content");
        if (target != null)
        {
            comment.to_comment_id = target.comment_id;
            comment.parent_id = target.parent_id.isEmpty() ? target.comment_id : target.parent_id;
        }
        readAtUsers(c, comment.at_users);
        c.store.comments.put(comment.comment_id, comment);
        ChatApi.addUserMessage(c, ChatApi.TYPE_COMMENT, video.user_id, video.weibo_id, comment.content);
        return Reply.ok().with("comment", commentItem(c, comment, me));
    }

    /**
     * With comment_id: a page (child_page) of that comment's replies; else a page of the video's
     * comments, each with its first page of replies. Newest first.
     */
    static Reply commentList(Call c)
    {
        final String viewer = viewerId(c);
        final Store.Video video = c.store.videos.get(c.str("weibo_id"));
        if (video == null || video.deleted)
        {
            return Reply.fail("视频已删除").with("is_delete", 1);
        }
        final boolean replies = c.has("comment_id");
        final String parent = replies ? c.str("comment_id") : "";
        final List<Store.Comment> all = newest(c.store.comments.values(), m -> m.weibo_id.equals(video.weibo_id) && m.parent_id.equals(parent));
        final int size = replies ? REPLY_PAGE_SIZE : PAGE_SIZE;
        final int page = Math.max(1, (int) c.num(replies ? "child_page" : "page"));
        final List<Object> list = new ArrayList<>();
        for (Store.Comment comment : slice(all, page, size))
        {
            list.add(commentItem(c, comment, viewer));
        }
        return Reply.ok().with("list", list).with("list_count", commentCount(c.store, video))
                .with("page_info", pageInfo(page, all.size() > page * size));
    }

    /**
     * The comment's author or the video's author; a comment goes with its replies.
     */
    static Reply deleteComment(Call c)
    {
        final String me = c.getUser().user_id;
        final Store.Comment comment = c.store.comments.get(c.str("comment_id"));
        if (comment == null)
        {
            return Reply.fail("评论已删除");
        }
        final Store.Video video = c.store.videos.get(comment.weibo_id);
        if (!comment.user_id.equals(me) && !video.user_id.equals(me))
        {
            return Reply.fail("不能删除别人的评论");
        }
        c.store.comments.values().removeIf(m -> m == comment || m.parent_id.equals(comment.comment_id));
        return Reply.ok();
    }

    /**
     * A short video shared (RoomApi's user/share hands on a request with weibo_id).
     */
    static Reply share(Call c)
    {
        final Store.Video video = c.store.videos.get(c.str("weibo_id"));
        if (video == null || video.deleted)
        {
            return Reply.fail("视频已删除");
        }
        video.shares++;
        return Reply.ok();
    }

    static Reply tipoffTypes(Call c)
    {
        final List<Object> list = new ArrayList<>();
        for (int i = 0; i < c.store.tipoffTypes.size(); i++)
        {
            list.add(Store.map("id", i + 1, "name", c.store.tipoffTypes.get(i)));
        }
        return Reply.ok().with("list", list);
    }

    static Reply report(Call c)
    {
        final Store.Video video = c.store.videos.get(c.str("weibo_id"));
        if (video == null || video.deleted)
        {
            return Reply.fail("视频已删除");
        }
        if (!c.has("type"))
        {
            return Reply.fail("请选择举报类型");
        }
        c.store.videoReports.add(Store.map("weibo_id", video.weibo_id, "user_id", c.getUser().user_id, "type", c.str("type")));
        return Reply.ok().with("error", "举报成功");
    }

    static Reply deleteVideo(Call c)
    {
        final Store.Video video = c.store.videos.get(c.str("weibo_id"));
        if (video == null || video.deleted)
        {
            return Reply.fail("视频已删除");
        }
        if (!video.user_id.equals(c.getUser().user_id))
        {
            return Reply.fail("不能删除别人的视频");
        }
        video.deleted = true;
        return Reply.ok().with("error", "删除成功");
    }

    static Reply notInterested(Call c)
    {
        final Store.Video video = c.store.videos.get(c.str("weibo_id"));
        if (video == null || video.deleted)
        {
            return Reply.fail("视频已删除");
        }
        video.dislikes.add(c.getUser().user_id);
        return Reply.ok().with("error", "将减少此类视频推荐");
    }

    /**
     * type 1: videos whose text or author's nick name holds the keyword; type 3: users by nick name
     * or id.
     */
    static Reply search(Call c)
    {
        final String keyword = c.str("keyword").trim();
        final int type = (int) c.num("type");
        if (type == 1)
        {
            return videoPage(c, v -> !keyword.isEmpty() && (v.content.contains(keyword) || nickName(c.store, v.user_id).contains(keyword)));
        }
        if (type != 3)
        {
            return Reply.fail("暂不支持该搜索");
        }
        final List<Store.User> all = new ArrayList<>();
        for (Store.User user : c.store.users.values())
        {
            if (!keyword.isEmpty() && (nickName(c.store, user.user_id).contains(keyword) || user.user_id.equals(keyword)))
            {
                all.add(user);
            }
        }
        final int page = Math.max(1, (int) c.num("page"));
        final List<Object> list = new ArrayList<>();
        for (Store.User user : slice(all, page, PAGE_SIZE))
        {
            list.add(UserApi.info(c.store, user, c.getUser()));
        }
        return Reply.ok().with("list", list).with("page_info", pageInfo(page, all.size() > page * PAGE_SIZE));
    }

    /**
     * to_user_id's info with the counts of their works and liked videos, and the user home (UserAreaApi).
     */
    static Reply userHome(Call c)
    {
        final Store.User user = c.store.getUser(c.str("to_user_id"));
        if (user == null)
        {
            return Reply.fail("用户不存在");
        }
        int works = 0;
        int likes = 0;
        int praised = 0;
        for (Store.Video video : c.store.videos.values())
        {
            works += !video.deleted && video.user_id.equals(user.user_id) ? 1 : 0;
            likes += !video.deleted && video.likes.contains(user.user_id) ? 1 : 0;
            praised += !video.deleted && video.user_id.equals(user.user_id) ? video.likes.size() : 0;
        }
        final JsonObject json = UserApi.info(c.store, user, c.getUser());
        json.addProperty("works_count", String.valueOf(works));
        json.addProperty("like_svideo_count", String.valueOf(likes));
        // the short-video home's counts: praised (likes of the user's videos), following, fans, given away (tickets)
        json.addProperty("digg_count", String.valueOf(praised));
        json.addProperty("n_focus_count", json.get("focus_count").getAsString());
        json.addProperty("n_fans_count", json.get("fans_count").getAsString());
        json.addProperty("n_use_diamonds", String.valueOf(c.store.contributions.stream().filter(g -> g.from_user_id.equals(user.user_id)).mapToLong(g -> g.num).sum()));
        // the images of the user's moments (the user home's moments entry)
        final JsonArray images = new JsonArray();
        c.store.moments.values().stream().filter(m -> m.user_id.equals(user.user_id)).forEach(m -> m.images.forEach(images::add));
        json.add("weibo_imgs", images);
        return UserAreaApi.userHome(c, user, json);
    }

    private static Reply videoPage(Call c, Predicate<Store.Video> filter)
    {
        final List<Store.Video> all = newest(c.store.videos.values(), v -> !v.deleted && filter.test(v));
        final int page = Math.max(1, (int) c.num("page"));
        final boolean hasNext = all.size() > page * PAGE_SIZE;
        final List<Object> list = new ArrayList<>();
        for (Store.Video video : slice(all, page, PAGE_SIZE))
        {
            list.add(videoItem(c, video));
        }
        return Reply.ok().with("list", list).with("page_info", pageInfo(page, hasNext)).with("has_next", hasNext ? 1 : 0);
    }

    /**
     * A video as SMVVideoDetailsResponse JSON for the viewer.
     */
    private static Map<String, Object> videoItem(Call c, Store.Video video)
    {
        final String viewer = viewerId(c);
        final Store.User author = c.store.getUser(video.user_id);
        final Map<String, Object> info = new LinkedHashMap<>();
        info.put("weibo_id", video.weibo_id);
        info.put("user_id", video.user_id);
        info.put("nick_name", author.nick_name);
        info.put("head_image", url(c, author.head_image));
        info.put("sex", author.sex);
        info.put("city", video.city);
        info.put("content", video.content);
        info.put("video_url", url(c, video.video_url));
        info.put("video_image", url(c, video.photo_image));
        info.put("first_image", url(c, video.photo_image));
        info.put("create_time", time(video.create_time));
        info.put("digg_count", video.likes.size());
        info.put("has_digg", video.likes.contains(viewer) ? 1 : 0);
        info.put("has_focus", c.store.isFollowing(viewer, video.user_id) ? 1 : 0);
        info.put("comment_count", commentCount(c.store, video));
        info.put("repost_count", video.shares);
        info.put("video_count", String.valueOf(video.plays));
        info.put("at_user_list", atUserList(video.at_users));

        final String link = c.url("/share/svideo?weibo_id=" + video.weibo_id + "&user_id=" + encode(viewer));
        final int canComment = canComment(c.store, video, viewer) ? 1 : 0;
        final Map<String, Object> item = new LinkedHashMap<>();
        item.put("info", info);
        item.put("invite_info", Store.map("title", author.nick_name + "的小视频", "content", video.content,
                "imageUrl", url(c, video.photo_image), "clickUrl", link, "share", link));
        item.put("is_reply_but", canComment);
        item.put("is_reply_comment_but", canComment);
        item.put("is_show_deal_weibo", 1);
        item.put("is_show_weibo_report", 1);
        return item;
    }

    /**
     * A comment as SMVVideoCommentModel JSON; a top-level one holds its first page of replies.
     */
    private static Map<String, Object> commentItem(Call c, Store.Comment comment, String viewer)
    {
        final Store.User user = c.store.getUser(comment.user_id);
        final Map<String, Object> item = new LinkedHashMap<>();
        item.put("comment_id", comment.comment_id);
        item.put("user_id", comment.user_id);
        item.put("nick_name", user.nick_name);
        item.put("head_image", url(c, user.head_image));
        item.put("sex", user.sex);
        item.put("content", comment.content);
        item.put("create_time", time(comment.create_time));
        item.put("digg_count", comment.likes.size());
        item.put("has_digg", comment.likes.contains(viewer) ? 1 : 0);
        item.put("at_user_list", atUserList(comment.at_users));
        if (!comment.to_comment_id.isEmpty())
        {
            final Store.Comment to = c.store.comments.get(comment.to_comment_id);
            item.put("is_to_comment", 1);
            item.put("to_comment_id", comment.to_comment_id);
            item.put("to_user_id", to == null ? "" : to.user_id);
            item.put("to_nick_name", to == null ? "" : nickName(c.store, to.user_id));
        }
        if (comment.parent_id.isEmpty())
        {
            final List<Store.Comment> replies = newest(c.store.comments.values(), m -> m.parent_id.equals(comment.comment_id));
            final List<Object> list = new ArrayList<>();
            for (Store.Comment reply : slice(replies, 1, REPLY_PAGE_SIZE))
            {
                list.add(commentItem(c, reply, viewer));
            }
            item.put("child_comment_count", replies.size());
            item.put("child_comment_list", list);
            item.put("page_info", pageInfo(1, replies.size() > REPLY_PAGE_SIZE));
        }
        return item;
    }

    /**
     * comment_restrict 0: everyone; 1: the users the author follows; else only the author.
     */
    private static boolean canComment(Store store, Store.Video video, String userId)
    {
        if (video.user_id.equals(userId) || video.comment_restrict == 0)
        {
            return true;
        }
        return video.comment_restrict == 1 && store.isFollowing(video.user_id, userId);
    }

    private static int commentCount(Store store, Store.Video video)
    {
        int count = 0;
        for (Store.Comment comment : store.comments.values())
        {
            count += comment.weibo_id.equals(video.weibo_id) ? 1 : 0;
        }
        return count;
    }

    /**
     * at_user_list: a JSON array of {user_id, nick_name}; unknown users and other values are left out.
     */
    private static void readAtUsers(Call c, Map<String, String> out)
    {
        try
        {
            final JsonElement json = JsonParser.parseString(c.str("at_user_list"));
            if (!json.isJsonArray())
            {
                return;
            }
            for (JsonElement item : json.getAsJsonArray())
            {
                final JsonElement id = item.isJsonObject() ? item.getAsJsonObject().get("user_id") : null;
                final Store.User user = id == null ? null : c.store.getUser(id.getAsString());
                if (user != null)
                {
                    out.put(user.user_id, user.nick_name);
                }
            }
        } catch (RuntimeException e)
        {
            StandInServer.log("at_user_list not read: " + e);
        }
    }

    private static JsonArray atUserList(Map<String, String> users)
    {
        final JsonArray list = new JsonArray();
        for (Map.Entry<String, String> item : users.entrySet())
        {
            final JsonObject user = new JsonObject();
            user.addProperty("user_id", item.getKey());
            user.addProperty("nick_name", item.getValue());
            list.add(user);
        }
        return list;
    }

    private static <T> List<T> newest(Iterable<T> items, Predicate<T> filter)
    {
        final List<T> list = new ArrayList<>();
        for (T item : items)
        {
            if (filter.test(item))
            {
                list.add(item);
            }
        }
        Collections.reverse(list);
        return list;
    }

    private static <T> List<T> slice(List<T> list, int page, int size)
    {
        final int from = Math.min(list.size(), (page - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    private static Map<String, Object> pageInfo(int page, boolean hasNext)
    {
        return Store.map("page", page, "has_next", hasNext ? 1 : 0);
    }

    private static void toggle(Set<String> set, String userId)
    {
        if (!set.remove(userId))
        {
            set.add(userId);
        }
    }

    private static String viewerId(Call c)
    {
        return c.getUser() == null ? "" : c.getUser().user_id;
    }

    private static String nickName(Store store, String userId)
    {
        final Store.User user = store.getUser(userId);
        return user == null || user.nick_name == null ? "" : user.nick_name;
    }

    /**
     * A path on this server as an absolute URL; other values as they are.
     */
    private static String url(Call c, String value)
    {
        return value != null && value.startsWith("/") ? c.url(value) : value;
    }

    private static String time(long millis)
    {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    private static String encode(String value)
    {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
