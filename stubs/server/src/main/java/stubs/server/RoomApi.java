// Stand-in API server: the live room (open, state, room info for viewers, end and result, private room
// viewers, share, like).
package stubs.server;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RoomApi
{
    static final int LIVE_STOP = 0;
    static final int LIVE_LIVE = 1;
    static final int LIVE_CREATING = 2;
    static final int LIVE_VOD = 3;

    static void register(Routes routes)
    {
        routes.auth("video", "add_video", RoomApi::addVideo);
        routes.auth("video", "video_cstatus", RoomApi::videoCstatus);
        routes.auth("video", "end_video", RoomApi::endVideo);
        routes.auth("video", "get_video2", RoomApi::getVideo);
        routes.auth("video", "check_status", RoomApi::checkStatus);
        routes.auth("video", "private_push_user", RoomApi::privatePushUser);
        routes.auth("video", "private_drop_user", RoomApi::privateDropUser);
        routes.auth("video", "private_room_friends", RoomApi::privateRoomFriends);
        routes.auth("user", "friends", RoomApi::friends);
        routes.auth("user", "share", c -> c.has("weibo_id") ? VideoApi.share(c) : share(c));
        routes.auth("video", "like", RoomApi::like);
    }

    /**
     * The session user opens a room (being created until video_cstatus 1): room id, IM group, the
     * push and play urls.
     */
    static Reply addVideo(Call c)
    {
        final Store.User user = c.getUser();
        final Store.Room room = c.store.addRoom(user, (int) c.num("classified_id"), c.str("title"));
        room.live_image = c.str("live_image");
        if (c.has("city"))
        {
            room.city = c.str("city");
        }
        room.is_private = (int) c.num("is_private");
        room.share_type = c.str("share_type");
        room.live_in = LIVE_CREATING;
        room.group_id = "room_" + room.room_id;
        room.play_url = c.url("/live/" + room.room_id + ".flv");
        room.start_ticket = user.ticket;
        ShopApi.recommendGoods(c, room);
        return Reply.ok().with("room_id", room.room_id).with("group_id", room.group_id)
                .with("push_rtmp", c.url("/live/" + room.room_id).replaceFirst("^http", "rtmp"))
                .with("play_url", room.play_url);
    }

    /**
     * The creator's live state: 0 failed, 1 live, 2 away, 3 back.
     */
    static Reply videoCstatus(Call c)
    {
        final Store.Room room = ownRoom(c);
        if (room == null)
        {
            return Reply.fail("直播间不存在");
        }
        switch ((int) c.num("status"))
        {
            case 0:
                room.live_in = LIVE_STOP;
                break;
            case 1:
                room.live_in = LIVE_LIVE;
                break;
            case 2:
                room.online_status = 0;
                break;
            case 3:
                room.online_status = 1;
                break;
            default:
                return Reply.fail("状态错误");
        }
        return Reply.ok();
    }

    /**
     * The creator ends the live: how many watched and what it gained.
     */
    static Reply endVideo(Call c)
    {
        final Store.Room room = ownRoom(c);
        if (room == null)
        {
            return Reply.fail("直播间不存在");
        }
        room.live_in = LIVE_STOP;
        return Reply.ok().with("watch_number", room.viewers.size())
                .with("vote_number", c.getUser().ticket - room.start_ticket);
    }

    /**
     * A viewer enters: the room's info (signed MD5(sdkappid + user id + room id)). An ended room is
     * refused with what its result shows; a private room lets in the creator and the users it let in.
     */
    static Reply getVideo(Call c) throws Exception
    {
        final Store.User me = c.getUser();
        final Store.Room room = c.store.rooms.get((int) c.num("room_id"));
        // a room being created is entered by its creator only
        if (room == null || room.live_in == LIVE_CREATING && !room.user_id.equals(me.user_id))
        {
            return Reply.fail("直播间不存在");
        }
        if (!md5(String.valueOf(c.store.config.get("sdkappid")) + me.user_id + room.room_id).equals(c.str("sign")))
        {
            return Reply.fail("签名错误");
        }
        final Store.User creator = c.store.getUser(room.user_id);
        final boolean isCreator = room.user_id.equals(me.user_id);
        // an ended live is kept as a replay (is_vod 1) until its creator deletes it
        final int liveIn = room.live_in == LIVE_STOP && c.num("is_vod") == 1 ? LIVE_VOD : room.live_in;
        if (liveIn == LIVE_STOP)
        {
            return Reply.fail("直播已结束").with("room_id", room.room_id).with("user_id", room.user_id)
                    .with("live_in", LIVE_STOP).with("podcast", podcast(c, room, creator))
                    .with("viewer_num", room.viewers.size())
                    .with("has_focus", c.store.isFollowing(me.user_id, room.user_id) ? 1 : 0);
        }
        if (room.is_private == 1 && !isCreator && !room.private_users.contains(me.user_id))
        {
            return Reply.fail("这是私密直播间，需要主播邀请");
        }
        if (!isCreator)
        {
            room.viewers.add(me.user_id);
            room.watch_number = room.viewers.size();
            RoomFeatureApi.viewerJoin(c, room);
        }

        final List<JsonObject> viewers = new ArrayList<>();
        for (String id : room.viewers)
        {
            viewers.add(UserApi.info(c.store, c.store.getUser(id), me));
        }
        final Map<String, Object> viewer = new LinkedHashMap<>();
        viewer.put("watch_number", room.viewers.size());
        viewer.put("list", viewers);
        viewer.put("time", System.currentTimeMillis());

        final Map<String, Object> share = new LinkedHashMap<>();
        share.put("share_title", room.title);
        share.put("share_content", creator.nick_name + "正在直播");
        share.put("share_imageUrl", creator.head_image);
        share.put("share_url", c.url("/share/room/" + room.room_id));

        return PartyApi.roomInfo(c, room, PkApi.roomInfo(c, room, LivePayApi.roomInfo(c, room, RoomFeatureApi.roomInfo(c, room, Reply.ok())))).with("room_id", room.room_id).with("user_id", room.user_id).with("group_id", room.group_id)
                .with("live_type", room.live_type).with("is_private", room.is_private)
                .with("private_share", room.is_private == 1 ? "room:" + room.room_id : "")
                .with("live_in", liveIn).with("online_status", room.online_status)
                .with("share_type", isCreator ? room.share_type : "")
                .with("play_url", room.play_url).with("has_video_control", liveIn == LIVE_VOD ? 1 : 0)
                .with("podcast", podcast(c, room, creator))
                .with("viewer_num", room.viewers.size()).with("viewer", viewer).with("share", share)
                .with("room_user_info", FansApi.roomUserInfo(c.store, creator, me));
    }

    /**
     * The creator as RoomUserModel: the user, whether the session user follows it.
     */
    private static Map<String, Object> podcast(Call c, Store.Room room, Store.User creator)
    {
        final Map<String, Object> podcast = new LinkedHashMap<>();
        final JsonObject user = UserApi.info(c.store, creator, c.getUser());
        user.addProperty("now_rank", RoomFeatureApi.nowRank(c, creator.user_id));
        podcast.put("user", user);
        podcast.put("has_admin", room.admins.contains(c.getUser().user_id) ? 1 : 0);
        podcast.put("has_focus", c.store.isFollowing(c.getUser().user_id, creator.user_id) ? 1 : 0);
        return podcast;
    }

    /**
     * Whether a room can be joined (CheckRoomResponse).
     */
    static Reply checkStatus(Call c)
    {
        final Store.Room room = c.store.rooms.get((int) c.num("room_id"));
        if (room == null)
        {
            return Reply.fail("直播间不存在");
        }
        return Reply.ok().with("room_id", room.room_id).with("user_id", room.user_id)
                .with("live_image", room.live_image).with("live_type", room.live_type).with("live_in", room.live_in);
    }

    /**
     * The creator or an admin lets user_ids (comma separated) into the private room.
     */
    static Reply privatePushUser(Call c)
    {
        final Store.Room room = managedRoom(c);
        if (room == null)
        {
            return Reply.fail("直播间不存在");
        }
        for (String id : c.str("user_ids").split(","))
        {
            if (c.store.getUser(id.trim()) != null)
            {
                room.private_users.add(id.trim());
            }
        }
        return Reply.ok();
    }

    /**
     * The creator or an admin takes user_ids out of the private room.
     */
    static Reply privateDropUser(Call c)
    {
        final Store.Room room = managedRoom(c);
        if (room == null)
        {
            return Reply.fail("直播间不存在");
        }
        for (String id : c.str("user_ids").split(","))
        {
            room.private_users.remove(id.trim());
            room.viewers.remove(id.trim());
        }
        return Reply.ok();
    }

    /**
     * The users let into the private room (page p).
     */
    static Reply privateRoomFriends(Call c)
    {
        final Store.Room room = c.store.rooms.get((int) c.num("room_id"));
        if (room == null)
        {
            return Reply.fail("直播间不存在");
        }
        return page(c, new ArrayList<>(room.private_users));
    }

    /**
     * The session user's friends (follow each other) not yet in room_id's private list (page p).
     */
    static Reply friends(Call c)
    {
        final String me = c.getUser().user_id;
        final Store.Room room = c.store.rooms.get((int) c.num("room_id"));
        final List<String> ids = new ArrayList<>();
        for (String id : c.store.follows.getOrDefault(me, java.util.Set.of()))
        {
            if (c.store.isFollowing(id, me) && (room == null || !room.private_users.contains(id))
                    && c.store.getUser(id).nick_name.contains(c.str("keyword")))
            {
                ids.add(id);
            }
        }
        return page(c, ids);
    }

    private static Reply page(Call c, List<String> ids)
    {
        final int page = Math.max(1, (int) c.num("p"));
        final int from = Math.min(ids.size(), (page - 1) * MainApi.PAGE_SIZE);
        final int to = Math.min(ids.size(), from + MainApi.PAGE_SIZE);
        final List<JsonObject> list = new ArrayList<>();
        for (String id : ids.subList(from, to))
        {
            list.add(UserApi.info(c.store, c.store.getUser(id), c.getUser()));
        }
        return Reply.ok().with("list", list).with("has_next", to < ids.size() ? 1 : 0);
    }

    /**
     * A viewer shared the room (type: the platform).
     */
    static Reply share(Call c)
    {
        final Store.Room room = c.store.rooms.get((int) c.num("room_id"));
        if (room == null)
        {
            return Reply.fail("直播间不存在");
        }
        room.share_count++;
        return Reply.ok().with("share_award_info", "");
    }

    static Reply like(Call c)
    {
        final Store.Room room = c.store.rooms.get((int) c.num("room_id"));
        if (room == null || room.live_in != LIVE_LIVE)
        {
            return Reply.fail("直播间不存在");
        }
        room.like_count++;
        return Reply.ok().with("like_count", room.like_count);
    }

    /**
     * room_id when it is the session user's room, else null.
     */
    private static Store.Room ownRoom(Call c)
    {
        final Store.Room room = c.store.rooms.get((int) c.num("room_id"));
        return room != null && room.user_id.equals(c.getUser().user_id) ? room : null;
    }

    /**
     * room_id when the session user is its creator or one of its admins, else null.
     */
    private static Store.Room managedRoom(Call c)
    {
        final Store.Room room = c.store.rooms.get((int) c.num("room_id"));
        final String me = c.getUser().user_id;
        return room != null && (room.user_id.equals(me) || room.admins.contains(me)) ? room : null;
    }

    static String md5(String text) throws Exception
    {
        final byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
