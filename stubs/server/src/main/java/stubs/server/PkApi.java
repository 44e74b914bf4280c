// Stand-in API server: PK between two creators (lianmai_*) and a viewer's link mic (连麦) with the creator.
package stubs.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PkApi
{
    /**
     * Seconds of punishment after the PK time.
     */
    static final int PUNISH = 60;
    static final int PAGE_SIZE = 20;

    /**
     * room id -> its PK (both rooms share one), room id -> the viewer linked by mic.
     */
    public static final class PkStore
    {
        public final Map<Integer, Pk> pks = new HashMap<>();
        public final Map<Integer, String> linkMics = new HashMap<>();
        /**
         * The last IM timestamp sent (the app drops a PK message not newer than the last).
         */
        double timestamp;
    }

    /**
     * Two rooms' PK: the rooms, the tickets the creators got since the start, when the PK time and
     * the punishment end (ms); punish_end is 0 while the PK time runs.
     */
    public static final class Pk
    {
        public Store.Room[] rooms = new Store.Room[2];
        public long[] tickets = new long[2];
        public long end_time;
        public long punish_end;
    }

    static void register(Routes routes)
    {
        routes.auth("video", "lianmai_random_anchor", PkApi::randomAnchor);
        routes.auth("video", "lianmai_anchor_list", PkApi::anchorList);
        routes.auth("video", "check_lianmai_pk", PkApi::checkPk);
        routes.auth("video", "lianmai_pk_start", PkApi::start);
        routes.auth("video", "lianmai_pk_stop", PkApi::stop);
        routes.auth("video", "check_lianmai", PkApi::checkLinkMic);
        routes.auth("video", "start_lianmai", PkApi::startLinkMic);
        routes.auth("video", "stop_lianmai", PkApi::stopLinkMic);
    }

    /**
     * The user's video room that is live, or null.
     */
    static Store.Room liveRoom(Store store, String userId)
    {
        for (Store.Room room : store.rooms.values())
        {
            if (room.user_id.equals(userId) && room.live_in == RoomApi.LIVE_LIVE && room.live_type == 0)
            {
                return room;
            }
        }
        return null;
    }

    /**
     * Live video creators other than the user, in no PK and no link mic.
     */
    private static List<Store.Room> freeRooms(Call c)
    {
        final List<Store.Room> list = new ArrayList<>();
        for (Store.Room room : c.store.rooms.values())
        {
            if (room.live_in == RoomApi.LIVE_LIVE && room.live_type == 0 && !room.user_id.equals(c.getUser().user_id)
                    && pk(c, room) == null && !c.store.pk.linkMics.containsKey(room.room_id))
            {
                list.add(room);
            }
        }
        return list;
    }

    static Reply randomAnchor(Call c)
    {
        final List<Store.Room> rooms = freeRooms(c);
        if (rooms.isEmpty())
        {
            return Reply.fail("暂无可以PK的主播");
        }
        final Store.Room room = rooms.get((int) (Math.random() * rooms.size()));
        return Reply.ok().with("list", UserApi.info(c.store, c.store.getUser(room.user_id), c.getUser()));
    }

    /**
     * The free creators whose nick name or id holds the keyword, a page of PAGE_SIZE.
     */
    static Reply anchorList(Call c)
    {
        final String keyword = c.str("keyword");
        final List<Object> all = new ArrayList<>();
        for (Store.Room room : freeRooms(c))
        {
            final Store.User user = c.store.getUser(room.user_id);
            if (user.nick_name.contains(keyword) || user.user_id.contains(keyword))
            {
                all.add(UserApi.info(c.store, user, c.getUser()));
            }
        }
        final int page = Math.max(1, (int) c.num("p"));
        final int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        final int to = Math.min(all.size(), from + PAGE_SIZE);
        return Reply.ok().with("list", all.subList(from, to)).with("has_next", to < all.size() ? 1 : 0);
    }

    /**
     * Whether the user may invite to_user_id: both live, neither in a PK or a link mic.
     */
    static Reply checkPk(Call c)
    {
        final Reply refused = refuse(c, liveRoom(c.store, c.getUser().user_id), liveRoom(c.store, c.str("to_user_id")));
        return refused != null ? refused : Reply.ok();
    }

    private static Reply refuse(Call c, Store.Room mine, Store.Room other)
    {
        if (mine == null)
        {
            return Reply.fail("你不在直播中");
        }
        if (other == null)
        {
            return Reply.fail("对方不在直播中");
        }
        if (pk(c, mine) != null || pk(c, other) != null)
        {
            return Reply.fail("主播正在连麦对战中");
        }
        if (c.store.pk.linkMics.containsKey(mine.room_id) || c.store.pk.linkMics.containsKey(other.room_id))
        {
            return Reply.fail("主播正在与观众连麦");
        }
        return null;
    }

    /**
     * The invited creator accepts the PK of room_id for lianmai_time minutes: each room gets the other's
     * stream (IM 42, data_type 2) and the PK's data (IM 95).
     */
    static Reply start(Call c)
    {
        final Store.Room other = c.store.rooms.get((int) c.num("room_id"));
        final Store.Room mine = liveRoom(c.store, c.getUser().user_id);
        final Reply refused = refuse(c, mine, other == null || other.live_in != RoomApi.LIVE_LIVE ? null : other);
        if (refused != null)
        {
            return refused;
        }
        final long minutes = c.num("lianmai_time");
        if (minutes <= 0)
        {
            return Reply.fail("请选择PK时长");
        }
        final Pk pk = new Pk();
        pk.rooms = new Store.Room[]{other, mine};
        pk.end_time = System.currentTimeMillis() + minutes * 60_000;
        c.store.pk.pks.put(other.room_id, pk);
        c.store.pk.pks.put(mine.room_id, pk);
        for (int i = 0; i < 2; i++)
        {
            final Map<String, Object> data = Store.map("play_item", Store.map("play_rtmp_acc", pk.rooms[1 - i].play_url));
            RoomFeatureApi.sendToRoom(c, pk.rooms[i], message(c, 42, "data_type", 2, "data", data));
        }
        send(c, pk, message(c, 95, "data", data(c, pk, false)));
        return Reply.ok();
    }

    /**
     * A creator ends its PK (the punishment, or the PK time early): both rooms get IM 97.
     */
    static Reply stop(Call c)
    {
        final Store.Room room = liveRoom(c.store, c.getUser().user_id);
        final Pk pk = room == null ? null : pk(c, room);
        if (pk == null)
        {
            return Reply.fail("没有进行中的PK");
        }
        finish(c, pk);
        return Reply.ok();
    }

    /**
     * The room's PK, after moving it on in time: at its end time the result (IM 96), after the
     * punishment the finish (IM 97).
     */
    static Pk pk(Call c, Store.Room room)
    {
        final Pk pk = c.store.pk.pks.get(room.room_id);
        if (pk == null)
        {
            return null;
        }
        final long now = System.currentTimeMillis();
        if (pk.punish_end == 0 && now >= pk.end_time)
        {
            pk.punish_end = now + PUNISH * 1000L;
            send(c, pk, message(c, 96, "data", data(c, pk, true)));
        }
        if (pk.punish_end != 0 && now >= pk.punish_end)
        {
            finish(c, pk);
            return null;
        }
        return pk;
    }

    private static void finish(Call c, Pk pk)
    {
        for (Store.Room room : pk.rooms)
        {
            c.store.pk.pks.remove(room.room_id);
        }
        send(c, pk, message(c, 97));
    }

    /**
     * A gift of the tickets to the room's creator counts for its side while the PK time runs: both
     * rooms get the new scores.
     */
    static void gift(Call c, Store.Room room, long ticket)
    {
        final Pk pk = pk(c, room);
        if (pk != null && pk.punish_end == 0)
        {
            pk.tickets[pk.rooms[0] == room ? 0 : 1] += ticket;
            send(c, pk, message(c, 95, "data", data(c, pk, false)));
        }
    }

    /**
     * The heartbeat's is_lianmai_pk.
     */
    static int isPk(Call c, Store.Room room)
    {
        return pk(c, room) != null ? 1 : 0;
    }

    /**
     * Room info: a video room takes link mic applies (has_lianmai); one in PK carries its data.
     */
    static Reply roomInfo(Call c, Store.Room room, Reply reply)
    {
        reply.with("has_lianmai", room.live_type == 0 && room.live_in == RoomApi.LIVE_LIVE ? 1 : 0);
        final Pk pk = pk(c, room);
        if (pk != null)
        {
            reply.with(pk.punish_end == 0 ? "pk_during_data" : "pk_result_data", data(c, pk, pk.punish_end != 0));
        }
        return reply;
    }

    /**
     * PKDuringData (seconds left, both sides) or PKResultData (seconds of punishment left, both sides
     * with result 1 won, 2 lost, 3 drew).
     */
    private static Map<String, Object> data(Call c, Pk pk, boolean result)
    {
        final long now = System.currentTimeMillis();
        final List<Object> list = new ArrayList<>();
        for (int i = 0; i < 2; i++)
        {
            final Store.User user = c.store.getUser(pk.rooms[i].user_id);
            final Map<String, Object> item = Store.map("user_id", user.user_id, "nick_name", user.nick_name,
                    "head_image", user.head_image, "ticket", pk.tickets[i]);
            if (result)
            {
                item.put("result", pk.tickets[i] == pk.tickets[1 - i] ? 3 : pk.tickets[i] > pk.tickets[1 - i] ? 1 : 2);
            }
            list.add(item);
        }
        return result ? Store.map("punish_time", Math.max(0, (pk.punish_end - now) / 1000), "list", list)
                : Store.map("time", Math.max(0, (pk.end_time - now) / 1000), "list", list);
    }

    private static Map<String, Object> message(Call c, int type, Object... fields)
    {
        final Map<String, Object> msg = Store.map(fields);
        msg.put("type", type);
        // each message newer than the last, as the app keeps only newer PK messages
        c.store.pk.timestamp = Math.max(c.store.pk.timestamp + 0.001, System.currentTimeMillis() / 1000.0);
        msg.put("timestamp", c.store.pk.timestamp);
        return msg;
    }

    private static void send(Call c, Pk pk, Map<String, Object> msg)
    {
        for (Store.Room room : pk.rooms)
        {
            RoomFeatureApi.sendToRoom(c, room, msg);
        }
    }

    /**
     * A viewer may apply for a link mic with room_id's creator: live, in no PK, no other link mic.
     */
    static Reply checkLinkMic(Call c)
    {
        final Store.Room room = c.store.rooms.get((int) c.num("room_id"));
        if (room == null || room.live_in != RoomApi.LIVE_LIVE)
        {
            return Reply.fail("直播已结束");
        }
        if (pk(c, room) != null)
        {
            return Reply.fail("主播正在连麦对战中，请稍后再试");
        }
        if (c.store.pk.linkMics.containsKey(room.room_id))
        {
            return Reply.fail("主播正在连麦中，请稍后再试");
        }
        return Reply.ok();
    }

    /**
     * The creator links to_user_id: the viewer's push url and the url the creator plays it at.
     */
    static Reply startLinkMic(Call c)
    {
        final Store.Room room = c.store.rooms.get((int) c.num("room_id"));
        if (room == null || !room.user_id.equals(c.getUser().user_id))
        {
            return Reply.fail("直播间不存在");
        }
        final Reply refused = checkLinkMic(c);
        if (!Integer.valueOf(1).equals(refused.get("status")))
        {
            return refused;
        }
        final String path = "/live/" + room.room_id + "_" + c.str("to_user_id");
        c.store.pk.linkMics.put(room.room_id, c.str("to_user_id"));
        return Reply.ok().with("push_rtmp2", c.url(path).replaceFirst("^http", "rtmp"))
                .with("play_rtmp2_acc", c.url(path + ".flv"));
    }

    /**
     * The creator or the linked viewer ends the link mic.
     */
    static Reply stopLinkMic(Call c)
    {
        final Store.Room room = c.store.rooms.get((int) c.num("room_id"));
        final String userId = room == null ? null : c.store.pk.linkMics.get(room.room_id);
        final String me = c.getUser().user_id;
        if (userId == null || !(room.user_id.equals(me) || userId.equals(me)))
        {
            return Reply.fail("没有进行中的连麦");
        }
        c.store.pk.linkMics.remove(room.room_id);
        return Reply.ok();
    }
}
