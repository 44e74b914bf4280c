// Stand-in API server: moments (social/*), the OSS credentials for image uploads and the video upload endpoint.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * app/aliyun_sts is a picked name (UploadImageInterface's request names none); vod/upload is the
 * endpoint that the upload signature of social/init names.
 */
final class SocialApi
{
    static final String OSS_BUCKET = "oss";

    static void register(Routes routes)
    {
        routes.auth("social", "init", SocialApi::init);
        routes.auth("social", "do_publish", SocialApi::publish);
        routes.auth("social", "follow_weibo", c -> page(c, m -> true));
        routes.auth("social", "my_follow_weibo", SocialApi::followList);
        routes.auth("social", "detail", SocialApi::detail);
        routes.auth("social", "publish_comment", SocialApi::trigger);
        routes.auth("social", "del_weibo", SocialApi::delete);
        routes.auth("social", "del_comment", SocialApi::deleteComment);
        routes.auth("social", "change_user_photo_img", SocialApi::changeBackground);
        routes.auth("app", "aliyun_sts", SocialApi::sts);
        routes.open("vod", "upload", SocialApi::upload);
    }

    /**
     * Video uploads are open; sign names this server's upload endpoint.
     */
    static Reply init(Call c)
    {
        final String sign = "uploadUrl=" + URLEncoder.encode(c.url("/?ctl=vod&act=upload"), StandardCharsets.UTF_8)
                + "&nonce=" + UUID.randomUUID();
        c.store.uploadSigns.put(sign, c.getUser().user_id);
        return Reply.ok().with("open_upload_video", 1).with("sign", sign);
    }

    /**
     * publish_type imagetext: content and/or data (JSON list of {url}); video: video_url,
     * photo_image and the size.
     */
    static Reply publish(Call c)
    {
        final Store.Moment moment = new Store.Moment();
        moment.content = c.str("content");
        if ("video".equals(c.str("publish_type")))
        {
            if (!c.has("video_url"))
            {
                return Reply.fail("视频地址为空");
            }
            moment.video_url = c.str("video_url");
            moment.photo_image = c.str("photo_image");
            moment.video_width = (int) c.num("video_width");
            moment.video_height = (int) c.num("video_height");
        } else
        {
            if (c.has("data"))
            {
                for (JsonElement image : JsonParser.parseString(c.str("data")).getAsJsonArray())
                {
                    moment.images.add(image.getAsJsonObject().get("url").getAsString());
                }
            }
            if (moment.content.isEmpty() && moment.images.isEmpty())
            {
                return Reply.fail("请输入您要发表的内容");
            }
        }
        moment.weibo_id = String.valueOf(c.store.nextId());
        moment.user_id = c.getUser().user_id;
        c.store.moments.put(moment.weibo_id, moment);
        return Reply.ok().with("error", "发布成功").with("weibo_id", moment.weibo_id);
    }

    /**
     * With friend_id: that user's moments; else those of the users the viewer follows.
     */
    static Reply followList(Call c)
    {
        final String me = c.getUser().user_id;
        final String friendId = c.str("friend_id");
        return page(c, m -> friendId.isEmpty() ? c.store.isFollowing(me, m.user_id) : m.user_id.equals(friendId));
    }

    /**
     * The moment with a page of its comments (newest first).
     */
    static Reply detail(Call c)
    {
        final Store.Moment moment = c.store.moments.get(c.str("weibo_id"));
        if (moment == null)
        {
            return Reply.fail("动态已删除");
        }
        final int page = Math.max(1, (int) c.num("page"));
        final int rows = rows(c);
        final List<Store.MomentComment> comments = newest(moment.comments, x -> true);
        final Map<String, Object> data = item(c, moment, slice(comments, page, rows));
        data.put("page", page);
        data.put("has_next", comments.size() > page * rows ? 1 : 0);
        return Reply.ok().with("data", data);
    }

    /**
     * type 1 comments (a reply when to_comment_id is given), 2 toggles the like, 4 the collect.
     */
    static Reply trigger(Call c)
    {
        final Store.Moment moment = c.store.moments.get(c.str("weibo_id"));
        if (moment == null)
        {
            return Reply.fail("动态已删除");
        }
        final String me = c.getUser().user_id;
        final int type = (int) c.num("type");
        Map<String, Object> comment = null;
        if (type == 1)
        {
            if (c.str("content").trim().isEmpty())
            {
                return Reply.fail("请输入评论内容");
            }
            final Store.MomentComment item = new Store.MomentComment();
            if (c.has("to_comment_id"))
            {
                final Store.MomentComment to = findComment(moment, c.str("to_comment_id"));
                if (to == null)
                {
                    return Reply.fail("评论已删除");
                }
                item.to_user_id = to.user_id;
            }
            item.comment_id = String.valueOf(c.store.nextId());
            item.user_id = me;
            item.content = c.str("content");
            moment.comments.add(item);
            comment = commentItem(c.store, item);
        } else if (type == 2)
        {
            toggle(moment.likes, me);
        } else if (type == 4)
        {
            toggle(moment.collects, me);
        } else
        {
            return Reply.fail("参数错误");
        }
        final Map<String, Object> data = Store.map("comment_count", moment.comments.size(), "digg_count", moment.likes.size(),
                "has_digg", moment.likes.contains(me) ? 1 : 0, "has_collecte", moment.collects.contains(me) ? 1 : 0, "comment", comment);
        return Reply.ok().with("data", data);
    }

    static Reply delete(Call c)
    {
        final Store.Moment moment = c.store.moments.get(c.str("weibo_id"));
        if (moment == null || !moment.user_id.equals(c.getUser().user_id))
        {
            return Reply.fail("只能删除自己的动态");
        }
        c.store.moments.remove(moment.weibo_id);
        return Reply.ok().with("error", "删除成功");
    }

    /**
     * The comment's author or the moment's may delete it.
     */
    static Reply deleteComment(Call c)
    {
        final String me = c.getUser().user_id;
        for (Store.Moment moment : c.store.moments.values())
        {
            final Store.MomentComment comment = findComment(moment, c.str("comment_id"));
            if (comment != null && (comment.user_id.equals(me) || moment.user_id.equals(me)))
            {
                moment.comments.remove(comment);
                return Reply.ok();
            }
        }
        return Reply.fail("评论不存在");
    }

    static Reply changeBackground(Call c)
    {
        if (!c.has("photo_img"))
        {
            return Reply.fail("图片为空");
        }
        c.getUser().weibo_photo_img = c.str("photo_img");
        return Reply.ok().with("weibo_photo_img", c.getUser().weibo_photo_img);
    }

    /**
     * OSS credentials: the endpoint is this server, a put goes to /oss/<dir><name> with the token.
     */
    static Reply sts(Call c)
    {
        // Unlike Aliyun OSS, which checks each request's signature made with the AccessKeySecret,
        // this stub's PUT handler checks only the x-oss-security-token header against ossTokens.
        // The secret is random and never stored, and the PUT handler does not look at Expiration,
        // so a token still works after that hour, unlike real STS credentials.
        final String token = UUID.randomUUID().toString();
        c.store.ossTokens.add(token);
        final String endpoint = c.url("");
        return Reply.ok()
                .with("AccessKeyId", "STS." + c.getUser().user_id)
                .with("AccessKeySecret", UUID.randomUUID().toString())
                .with("SecurityToken", token)
                .with("Expiration", Instant.now().plusSeconds(3600).toString())
                .with("endpoint", endpoint)
                .with("bucket", OSS_BUCKET)
                .with("imgendpoint", endpoint)
                .with("dir", "img/" + c.getUser().user_id + "/")
                .with("oss_domain", c.url("/" + OSS_BUCKET + "/"));
    }

    /**
     * The video publisher's upload: multipart signature, video and cover, stored as files.
     */
    static Reply upload(Call c)
    {
        final Reply reply = new Reply();
        if (!c.store.uploadSigns.containsKey(c.str("signature")))
        {
            return reply.with("code", 1001).with("message", "签名无效");
        }
        if (!c.files.containsKey("video"))
        {
            return reply.with("code", 1002).with("message", "没有视频");
        }
        return reply.with("code", 0).with("message", "")
                .with("fileId", String.valueOf(c.store.nextId()))
                .with("videoUrl", c.url(c.files.get("video")))
                .with("coverUrl", c.files.containsKey("cover") ? c.url(c.files.get("cover")) : "");
    }

    private static Reply page(Call c, Predicate<Store.Moment> filter)
    {
        final List<Store.Moment> all = newest(c.store.moments.values(), filter);
        final int page = Math.max(1, (int) c.num("page"));
        final int rows = rows(c);
        final List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Moment moment : slice(all, page, rows))
        {
            list.add(item(c, moment, newest(moment.comments, x -> true)));
        }
        return Reply.ok().with("has_next", all.size() > page * rows ? 1 : 0).with("data", Store.map("list", list));
    }

    /**
     * A moment as MomentsData JSON with the given comments.
     */
    private static Map<String, Object> item(Call c, Store.Moment moment, List<Store.MomentComment> comments)
    {
        final String me = c.getUser().user_id;
        final Store.User author = c.store.getUser(moment.user_id);
        final JsonArray images = new JsonArray();
        for (String url : moment.images)
        {
            images.add(Wire.GSON.toJsonTree(Store.map("url", url, "orginal_url", url)));
        }
        final List<Map<String, Object>> diggs = new ArrayList<>();
        for (String userId : moment.likes)
        {
            final Store.User user = c.store.getUser(userId);
            diggs.add(Store.map("user_id", userId, "avatar", user.head_image, "avatar_frame_image", ""));
        }
        final List<Map<String, Object>> commentList = new ArrayList<>();
        for (Store.MomentComment comment : comments)
        {
            commentList.add(commentItem(c.store, comment));
        }
        return Store.map("weibo_id", moment.weibo_id, "user_id", moment.user_id, "nickname", author.nick_name,
                "avatar", author.head_image, "avatar_frame_image", "", "content", moment.content,
                "create_time", moment.create_time / 1000, "left_time", leftTime(moment.create_time), "images", images,
                "video_url", moment.video_url, "video_width", moment.video_width, "video_height", moment.video_height,
                "digg_count", moment.likes.size(), "has_digg", moment.likes.contains(me) ? 1 : 0,
                "collect_count", moment.collects.size(), "has_collecte", moment.collects.contains(me) ? 1 : 0,
                "comment_count", moment.comments.size(), "comment_list", commentList, "digg_list", diggs);
    }

    private static Map<String, Object> commentItem(Store store, Store.MomentComment comment)
    {
        final Store.User user = store.getUser(comment.user_id);
        final Store.User to = store.getUser(comment.to_user_id);
        return Store.map("comment_id", comment.comment_id, "user_id", comment.user_id, "nickname", user.nick_name,
                "avatar", user.head_image, "avatar_frame_image", "", "content", comment.content,
                "left_time", leftTime(comment.create_time), "to_user_id", comment.to_user_id,
                "to_nick_name", to == null ? "" : to.nick_name);
    }

    private static Store.MomentComment findComment(Store.Moment moment, String commentId)
    {
        for (Store.MomentComment comment : moment.comments)
        {
            if (comment.comment_id.equals(commentId))
            {
                return comment;
            }
        }
        return null;
    }

    private static int rows(Call c)
    {
        return c.num("rows") > 0 ? (int) c.num("rows") : 20;
    }

    private static String leftTime(long millis)
    {
        final long seconds = (System.currentTimeMillis() - millis) / 1000;
        if (seconds < 60)
        {
            return "刚刚";
        } else if (seconds < 3600)
        {
            return seconds / 60 + "分钟前";
        } else if (seconds < 86400)
        {
            return seconds / 3600 + "小时前";
        }
        return seconds / 86400 + "天前";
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

    private static void toggle(java.util.Set<String> set, String userId)
    {
        if (!set.remove(userId))
        {
            set.add(userId);
        }
    }
}
