// Stand-in API server: party (voice) rooms: eight seats, the apply list, the creator's choice, invitations,
// leaving, kicking, mic states and gifts to several seated users. The ctl/act names are picked (the real ones are
// unknown): party/add_party, join_party, join_party_cancel, join_party_list, anchor_reply, invite, user_reply,
// change_location, leave_party, kick_leave_party, set_mic_status and deal/pop_prop_more. The members hear each
// change as IM 104 (party_type 0 the seats, 1 chosen, 2 invited, 3 answered, 4 left).
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class PartyApi
{
    static final int SEATS = 8;

    static final class Party
    {
        String party_image = "";
        int open_emoticon = 1;
        /**
         * The user on each seat (location 1 at index 0), null for an empty seat.
         */
        final String[] seats = new String[SEATS];
        /**
         * user -> mic status (0 on, 1 off) of the creator and the seated users.
         */
        final Map<String, Integer> mic = new HashMap<>();
        /**
         * Tickets each user received in this party.
         */
        final Map<String, Long> income = new HashMap<>();
        /**
         * The users who applied for a seat, in order.
         */
        final List<String> applies = new ArrayList<>();
        /**
         * The invited user and the seat offered.
         */
        String invited;
        int invited_location;
    }

    static void register(Routes routes)
    {
        routes.auth("party", "add_party", PartyApi::addParty);
        routes.auth("party", "join_party", PartyApi::joinParty);
        routes.auth("party", "join_party_cancel", PartyApi::joinPartyCancel);
        routes.auth("party", "join_party_list", PartyApi::joinPartyList);
        routes.auth("party", "anchor_reply", PartyApi::anchorReply);
        routes.auth("party", "invite", PartyApi::invite);
        routes.auth("party", "user_reply", PartyApi::userReply);
        routes.auth("party", "change_location", PartyApi::changeLocation);
        routes.auth("party", "leave_party", PartyApi::leaveParty);
        routes.auth("party", "kick_leave_party", PartyApi::kickLeaveParty);
        routes.auth("party", "set_mic_status", PartyApi::setMicStatus);
        routes.auth("deal", "pop_prop_more", PartyApi::popPropMore);
    }

    /**
     * Opens a party room as video/add_video opens a live room, with the background image (party_image).
     */
    static Reply addParty(Call c)
    {
        final Reply reply = RoomApi.addVideo(c);
        final Store.Room room = c.store.rooms.get((Integer) reply.get("room_id"));
        room.live_type = 1;
        final Party party = new Party();
        party.party_image = c.str("party_image");
        party.mic.put(room.user_id, 0);
        c.store.parties.put(room.room_id, party);
        return reply;
    }

    /**
     * The party's part of the room info (video/get_video2): the seats, the rtc stream and the cdn url.
     */
    static Reply roomInfo(Call c, Store.Room room, Reply reply)
    {
        final Party party = c.store.parties.get(room.room_id);
        if (party == null)
        {
            return reply;
        }
        return reply.with("party_info", partyInfo(c, room, party)).with("stream_id", "party_" + room.room_id)
                .with("trtc_audience_play_type", 0).with("party_flv", c.url("/live/" + room.room_id + ".flv"));
    }

    static Reply joinParty(Call c)
    {
        final Store.Room room = liveRoom(c);
        final Party party = room == null ? null : c.store.parties.get(room.room_id);
        final String me = c.getUser().user_id;
        if (party == null)
        {
            return Reply.fail("派对不存在");
        }
        if (seatOf(party, me) > 0 || room.user_id.equals(me))
        {
            return Reply.fail("已经在麦上");
        }
        if (!party.applies.contains(me))
        {
            party.applies.add(me);
            update(c, room, party);
        }
        return joinPartyList(c);
    }

    static Reply joinPartyCancel(Call c)
    {
        final Store.Room room = liveRoom(c);
        final Party party = room == null ? null : c.store.parties.get(room.room_id);
        if (party == null || !party.applies.remove(c.getUser().user_id))
        {
            return Reply.fail("没有申请上麦");
        }
        update(c, room, party);
        return Reply.ok();
    }

    /**
     * The apply list, and where the session user stands: location_info.status 3 applying, 5 on a seat, 1 neither.
     */
    static Reply joinPartyList(Call c)
    {
        final Store.Room room = liveRoom(c);
        final Party party = room == null ? null : c.store.parties.get(room.room_id);
        if (party == null)
        {
            return Reply.fail("派对不存在");
        }
        final String me = c.getUser().user_id;
        final List<Object> list = new ArrayList<>();
        for (String id : party.applies)
        {
            final Store.User user = c.store.getUser(id);
            list.add(Store.map("user_id", id, "nick_name", user.nick_name, "head_image", user.head_image));
        }
        final int seat = seatOf(party, me);
        final int status = seat > 0 ? 5 : party.applies.contains(me) ? 3 : 1;
        return Reply.ok().with("party_list", list).with("is_on", seat > 0 ? 1 : 0).with("on_location_id", String.valueOf(seat))
                .with("location_info", Store.map("status", status, "location_id", seat, "mic_status", party.mic.getOrDefault(me, 0)));
    }

    /**
     * The creator seats an applicant (to_user_id) on location_id, or the first empty seat when 0.
     */
    static Reply anchorReply(Call c)
    {
        final Store.Room room = ownRoom(c);
        final Party party = room == null ? null : c.store.parties.get(room.room_id);
        if (party == null)
        {
            return Reply.fail("派对不存在");
        }
        final String user = c.str("to_user_id");
        if (!party.applies.contains(user))
        {
            return Reply.fail("用户没有申请上麦");
        }
        final int location = freeSeat(party, (int) c.num("location_id"));
        if (location == 0)
        {
            return Reply.fail("没有空麦位");
        }
        party.applies.remove(user);
        sit(party, user, location);
        send(c, room, 1, "to_user_id", user, "location_id", location, "location_info", seat(c, party, location),
                "desc", c.store.getUser(user).nick_name + "上麦了");
        update(c, room, party);
        return Reply.ok();
    }

    /**
     * The creator invites to_user_id (in the room, not seated) to location_id (0: the first empty seat).
     */
    static Reply invite(Call c)
    {
        final Store.Room room = ownRoom(c);
        final Party party = room == null ? null : c.store.parties.get(room.room_id);
        final String user = c.str("to_user_id");
        if (party == null || !room.viewers.contains(user) || seatOf(party, user) > 0)
        {
            return Reply.fail("不能邀请该用户");
        }
        final int location = freeSeat(party, (int) c.num("location_id"));
        if (location == 0)
        {
            return Reply.fail("没有空麦位");
        }
        party.invited = user;
        party.invited_location = location;
        send(c, room, 2, "to_user_id", user, "location_id", location);
        return Reply.ok();
    }

    /**
     * The invited user accepts (is_agree 1: takes the offered seat, or the first empty one) or refuses.
     */
    static Reply userReply(Call c)
    {
        final Store.Room room = liveRoom(c);
        final Party party = room == null ? null : c.store.parties.get(room.room_id);
        final Store.User me = c.getUser();
        if (party == null || !me.user_id.equals(party.invited))
        {
            return Reply.fail("没有上麦邀请");
        }
        party.invited = null;
        if (c.num("is_agree") != 1)
        {
            send(c, room, 3, "location_info", Store.map("location_id", String.valueOf(party.invited_location)),
                    "desc", me.nick_name + "拒绝了上麦邀请");
            return Reply.ok();
        }
        final int location = freeSeat(party, party.invited_location);
        if (location == 0)
        {
            return Reply.fail("没有空麦位");
        }
        party.applies.remove(me.user_id);
        sit(party, me.user_id, location);
        send(c, room, 3, "location_info", seat(c, party, location), "desc", me.nick_name + "接受了上麦邀请");
        update(c, room, party);
        return Reply.ok();
    }

    /**
     * A seated user moves to the empty location_id.
     */
    static Reply changeLocation(Call c)
    {
        final Store.Room room = liveRoom(c);
        final Party party = room == null ? null : c.store.parties.get(room.room_id);
        final String me = c.getUser().user_id;
        final int location = (int) c.num("location_id");
        if (party == null || seatOf(party, me) == 0)
        {
            return Reply.fail("不在麦上");
        }
        if (location < 1 || location > SEATS || party.seats[location - 1] != null)
        {
            return Reply.fail("麦位不可用");
        }
        party.seats[seatOf(party, me) - 1] = null;
        party.seats[location - 1] = me;
        update(c, room, party);
        return Reply.ok();
    }

    static Reply leaveParty(Call c)
    {
        return leave(c, c.getUser().user_id, "下麦了");
    }

    /**
     * The creator takes to_user_id off its seat.
     */
    static Reply kickLeaveParty(Call c)
    {
        if (ownRoom(c) == null)
        {
            return Reply.fail("只有主播可以抱人下麦");
        }
        return leave(c, c.str("to_user_id"), "被抱下麦");
    }

    private static Reply leave(Call c, String user, String desc)
    {
        final Store.Room room = c.store.rooms.get((int) c.num("room_id"));
        final Party party = room == null ? null : c.store.parties.get(room.room_id);
        final int location = party == null ? 0 : seatOf(party, user);
        if (location == 0)
        {
            return Reply.fail("不在麦上");
        }
        final Map<String, Object> info = seat(c, party, location);
        party.seats[location - 1] = null;
        party.mic.remove(user);
        send(c, room, 4, "location_info", info, "desc", c.store.getUser(user).nick_name + desc);
        update(c, room, party);
        return Reply.ok();
    }

    /**
     * The session user (creator or seated) turns its mic on (mic_status 0) or off (1).
     */
    static Reply setMicStatus(Call c)
    {
        final Store.Room room = liveRoom(c);
        final Party party = room == null ? null : c.store.parties.get(room.room_id);
        final String me = c.getUser().user_id;
        if (party == null || !party.mic.containsKey(me))
        {
            return Reply.fail("不在麦上");
        }
        party.mic.put(me, (int) c.num("mic_status") == 0 ? 0 : 1);
        update(c, room, party);
        return Reply.ok().with("mic_status", party.mic.get(me));
    }

    /**
     * A gift (prop_id, from the bag with bag_id) or a graffiti (graffiti_json) to each of the users in ids (a JSON
     * array of the creator and seated users): each costs its price, each receiver gains its tickets.
     */
    static Reply popPropMore(Call c)
    {
        final Store.Room room = liveRoom(c);
        final Party party = room == null ? null : c.store.parties.get(room.room_id);
        if (party == null)
        {
            return Reply.fail("派对不存在");
        }
        final List<Store.User> receivers = new ArrayList<>();
        for (JsonElement id : JsonParser.parseString(c.has("ids") ? c.str("ids") : "[]").getAsJsonArray())
        {
            final String userId = id.getAsString();
            if (!room.user_id.equals(userId) && seatOf(party, userId) == 0)
            {
                return Reply.fail("用户不在麦上");
            }
            receivers.add(c.store.getUser(userId));
        }
        if (receivers.isEmpty())
        {
            return Reply.fail("请先选择送礼嘉宾！");
        }
        // the price and the tickets of one gift (a graffiti: of its points)
        long price = 0;
        long ticket = 0;
        String name = "涂鸦礼物";
        final List<String> ids = new ArrayList<>();
        if (c.has("graffiti_json"))
        {
            for (JsonElement point : JsonParser.parseString(c.str("graffiti_json")).getAsJsonObject().getAsJsonArray("points"))
            {
                ids.add(point.getAsJsonObject().get("id").getAsString());
            }
        } else
        {
            ids.add(c.str("prop_id"));
        }
        for (String id : ids)
        {
            final Store.Gift gift = c.store.gifts.get(id);
            if (gift == null)
            {
                return Reply.fail("礼物不存在");
            }
            price += gift.diamonds;
            ticket += gift.ticket;
            name = ids.size() == 1 ? gift.name : name;
        }
        final Store.User me = c.getUser();
        final Map<String, Integer> bag = c.store.roomFeature.bags.getOrDefault(me.user_id, new HashMap<>());
        if (c.has("bag_id") ? bag.getOrDefault(ids.get(0), 0) < receivers.size() : me.diamonds < price * receivers.size())
        {
            return Reply.fail(c.has("bag_id") ? "礼物数量不足" : "钻石不足");
        }
        for (Store.User receiver : receivers)
        {
            if (c.has("bag_id"))
            {
                bag.merge(ids.get(0), -1, Integer::sum);
            } else
            {
                me.diamonds -= price;
            }
            receiver.ticket += ticket;
            party.income.merge(receiver.user_id, ticket, Long::sum);
            c.store.contributions.add(new Store.Contribution(me.user_id, receiver.user_id, ticket, System.currentTimeMillis()));
            RoomFeatureApi.sendToRoom(c, room, RoomFeatureApi.message(c, 1, "prop_id", ids.get(0), "desc", "送给" + receiver.nick_name + name,
                    "show_num", 1, "to_user_id", receiver.user_id));
        }
        update(c, room, party);
        return Reply.ok().with("common_user_info", Store.map("diamonds", me.diamonds, "timestamp", System.currentTimeMillis()));
    }

    private static Map<String, Object> partyInfo(Call c, Store.Room room, Party party)
    {
        final List<Object> list = new ArrayList<>();
        for (int location = 1; location <= SEATS; location++)
        {
            list.add(seat(c, party, location));
        }
        return Store.map("open_emoticon", party.open_emoticon, "current_income", String.valueOf(party.income.getOrDefault(room.user_id, 0L)),
                "party_list_count", party.applies.size(), "party_image", party.party_image.startsWith("/") ? c.url(party.party_image) : party.party_image,
                "mic_status", party.mic.getOrDefault(room.user_id, 0), "list", list);
    }

    /**
     * A seat (SeatInfoModel): status 1 usable, its user with the income in this party.
     */
    private static Map<String, Object> seat(Call c, Party party, int location)
    {
        final String userId = party.seats[location - 1];
        final Map<String, Object> seat = Store.map("location_id", String.valueOf(location), "status", 1, "force_disable_mic", 0,
                "mic_status", userId == null ? 0 : party.mic.getOrDefault(userId, 0));
        if (userId != null)
        {
            final JsonObject user = UserApi.info(c.store, c.store.getUser(userId), null);
            user.addProperty("current_income", String.valueOf(party.income.getOrDefault(userId, 0L)));
            seat.put("user", user);
        }
        return seat;
    }

    /**
     * The seats to every member (party_type 0).
     */
    private static void update(Call c, Store.Room room, Party party)
    {
        send(c, room, 0, "party_info", partyInfo(c, room, party));
    }

    private static void send(Call c, Store.Room room, int partyType, Object... fields)
    {
        final Map<String, Object> msg = RoomFeatureApi.message(c, 104, fields);
        msg.put("party_type", partyType);
        RoomFeatureApi.sendToRoom(c, room, msg);
    }

    private static void sit(Party party, String user, int location)
    {
        party.seats[location - 1] = user;
        party.mic.put(user, 0);
    }

    /**
     * The user's location (1..8), 0 when not seated.
     */
    private static int seatOf(Party party, String user)
    {
        for (int i = 0; i < SEATS; i++)
        {
            if (user.equals(party.seats[i]))
            {
                return i + 1;
            }
        }
        return 0;
    }

    /**
     * The wanted location when it is empty, the first empty one for 0, else 0.
     */
    private static int freeSeat(Party party, int wanted)
    {
        if (wanted >= 1 && wanted <= SEATS)
        {
            return party.seats[wanted - 1] == null ? wanted : 0;
        }
        for (int i = 0; i < SEATS; i++)
        {
            if (party.seats[i] == null)
            {
                return i + 1;
            }
        }
        return 0;
    }

    private static Store.Room liveRoom(Call c)
    {
        final Store.Room room = c.store.rooms.get((int) c.num("room_id"));
        return room == null || room.live_in != RoomApi.LIVE_LIVE ? null : room;
    }

    private static Store.Room ownRoom(Call c)
    {
        final Store.Room room = liveRoom(c);
        return room != null && room.user_id.equals(c.getUser().user_id) ? room : null;
    }
}
