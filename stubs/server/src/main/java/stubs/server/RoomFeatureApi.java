// Stand-in API server: the live room's features (pop messages, gifts, red envelopes, vote, wish, anchor
// rank, carousel, daily tasks, text and image review); what the room sees of them goes to its IM group.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class RoomFeatureApi
{
    static void register(Routes routes)
    {
        routes.auth("app", "examine_text", RoomFeatureApi::examineText);
        routes.auth("app", "examine_image", RoomFeatureApi::examineImage);
        routes.auth("deal", "pop_msg", RoomFeatureApi::popMsg);
        routes.auth("app", "prop", RoomFeatureApi::prop);
        routes.auth("app", "graffiti_prop", RoomFeatureApi::prop);
        routes.auth("app", "bag_prop", RoomFeatureApi::bagProp);
        routes.auth("deal", "pop_prop", RoomFeatureApi::popProp);
        routes.auth("mission", "index", c -> missions(c, false));
        routes.auth("mission", "podcast_index", c -> missions(c, true));
        routes.auth("mission", "award", c -> missionAward(c, false));
        routes.auth("mission", "podcast_award", c -> missionAward(c, true));
        routes.auth("red", "save", RoomFeatureApi::redSave);
        routes.auth("red", "receive", RoomFeatureApi::redReceive);
        routes.auth("red", "record", RoomFeatureApi::redRecord);
        routes.auth("app", "prop_bag_list", RoomFeatureApi::redBagList);
        routes.auth("red", "save_prop_red", RoomFeatureApi::redBagSave);
        routes.auth("deal", "vote_prop_index", RoomFeatureApi::voteIndex);
        routes.auth("deal", "vote_prop_operating", RoomFeatureApi::voteOpen);
        routes.auth("deal", "vote_log", RoomFeatureApi::voteLog);
        routes.auth("app", "wish_prop", RoomFeatureApi::prop);
        routes.auth("deal", "save_wish", RoomFeatureApi::saveWish);
        routes.auth("deal", "get_wish_info", c -> Reply.ok().with("list", wishList(c, (int) c.num("video_id"))));
    }

    /**
     * Reviews a chat text: its sensitive words masked in "message" ("" when none).
     */
    static Reply examineText(Call c)
    {
        String text = c.str("content");
        for (String word : c.store.roomFeature.sensitiveWords)
        {
            text = text.replace(word, "**");
        }
        return Reply.ok().with("message", text.equals(c.str("content")) ? "" : text);
    }

    /**
     * Reviews a chat image: it must be one that was uploaded.
     */
    static Reply examineImage(Call c)
    {
        return c.has("image") ? Reply.ok() : Reply.fail("图片审核未通过");
    }

    /**
     * A pop message (弹幕): bullet_screen_diamond diamonds go to the creator as tickets, the room sees it.
     */
    static Reply popMsg(Call c)
    {
        final Store.Room room = liveRoom(c);
        if (room == null)
        {
            return Reply.fail("直播间不存在");
        }
        final Store.User me = c.getUser();
        final long price = ((Number) c.store.config.getOrDefault("bullet_screen_diamond", 0)).longValue();
        if (me.diamonds < price)
        {
            return Reply.fail("钻石不足");
        }
        me.diamonds -= price;
        final Store.User creator = c.store.getUser(room.user_id);
        creator.ticket += price;
        sendToRoom(c, room, message(c, 2, "desc", c.str("msg"), "total_ticket", creator.ticket));
        count(c, me.user_id, TASK_POP_MSG, 1);
        return balance(Reply.ok(), me);
    }

    /**
     * The room's gifts (and the graffiti and wish gifts): one tab of every gift with the diamond red envelope
     * and the gift red bag at its end; the bag is open.
     */
    static Reply prop(Call c)
    {
        final List<Object> gifts = new ArrayList<>();
        for (Store.Gift gift : c.store.gifts.values())
        {
            gifts.add(Store.map("id", gift.id, "name", gift.name, "icon", gift.icon, "diamonds", gift.diamonds, "is_much", gift.is_much,
                    "marker_type", gift.marker_type, "fans_level", gift.fans_level));
        }
        if (c.str("act").equals("prop"))
        {
            gifts.add(Store.map("id", "red_envelope", "name", "红包", "icon", "", "diamonds", 0, "is_red_envelope", 1));
            gifts.add(Store.map("id", "red_bag", "name", "礼物红包", "icon", "", "diamonds", 0, "is_red_envelope", 2));
        }
        return Reply.ok().with("is_bag_open", 1).with("min_graffiti_num", 3).with("max_graffiti_num", 100)
                .with("data", List.of(Store.map("tab_name", "礼物", "tab_msg", "", "gift_list", gifts)));
    }

    /**
     * The session user's bag: the gifts it holds and how many.
     */
    static Reply bagProp(Call c)
    {
        final List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Integer> item : bag(c, c.getUser()).entrySet())
        {
            final Store.Gift gift = c.store.gifts.get(item.getKey());
            if (gift != null && item.getValue() > 0)
            {
                list.add(Store.map("id", gift.id, "name", gift.name, "icon", gift.icon, "diamonds", gift.diamonds,
                        "is_bag_gift", 1, "num", item.getValue(), "bag_id", gift.id));
            }
        }
        return Reply.ok().with("list", list);
    }

    /**
     * Sends gift prop_id to room_id's creator, from the bag (bag_id) or for its diamonds; or a graffiti of
     * gifts (graffiti_json). The creator gets the gifts' tickets, the room sees the gift (IM 1): its combo
     * count, and its animation, or the graffiti.
     */
    static Reply popProp(Call c)
    {
        final Store.Room room = liveRoom(c);
        if (room == null)
        {
            return Reply.fail("直播间不存在");
        }
        final Store.User me = c.getUser();
        final Store.User creator = c.store.getUser(room.user_id);
        if (c.has("graffiti_json"))
        {
            final JsonObject graffiti = JsonParser.parseString(c.str("graffiti_json")).getAsJsonObject();
            long price = 0;
            long ticket = 0;
            for (JsonElement point : graffiti.getAsJsonArray("points"))
            {
                final Store.Gift gift = c.store.gifts.get(point.getAsJsonObject().get("id").getAsString());
                if (gift == null)
                {
                    return Reply.fail("礼物不存在");
                }
                price += gift.diamonds;
                ticket += gift.ticket;
            }
            if (me.diamonds < price)
            {
                return Reply.fail(diamondName(c) + "不足");
            }
            me.diamonds -= price;
            receive(c, me, creator, ticket, graffiti.getAsJsonArray("points").size());
            sendToRoom(c, room, message(c, 1, "desc", "送出了涂鸦礼物", "icon", "", "show_num", 1,
                    "total_ticket", creator.ticket, "graffiti", graffiti));
            return balance(Reply.ok(), me);
        }

        final Store.Gift gift = c.store.gifts.get(c.str("prop_id"));
        if (gift == null)
        {
            return Reply.fail("礼物不存在");
        }
        if (c.has("bag_id"))
        {
            final Map<String, Integer> bag = bag(c, me);
            if (bag.getOrDefault(gift.id, 0) < 1)
            {
                return Reply.fail("礼物数量不足");
            }
            bag.merge(gift.id, -1, Integer::sum);
        } else
        {
            if (me.diamonds < gift.diamonds)
            {
                return Reply.fail(diamondName(c) + "不足");
            }
            me.diamonds -= gift.diamonds;
        }
        final RoomFeatureStore.Vote vote = c.store.roomFeature.votes.get(room.room_id);
        if (c.num("is_vote") == 1 && (vote == null || System.currentTimeMillis() / 1000 >= vote.end_time))
        {
            return Reply.fail("投票已结束");
        }
        receive(c, me, creator, gift.ticket, 1);
        PkApi.gift(c, room, gift.ticket);
        if (c.num("is_vote") == 1)
        {
            final boolean a = gift.id.equals(c.store.roomFeature.voteProps.get(vote.vote_prop_id)[0]);
            vote.a_vote_num += a ? 1 : 0;
            vote.b_vote_num += a ? 0 : 1;
            vote.log.add(new String[]{me.user_id, a ? "a" : "b", "1"});
            sendToRoom(c, room, message(c, 123, "vote_result_data", voteData(c, room.room_id)));
        }
        for (RoomFeatureStore.Wish wish : c.store.roomFeature.wishes.getOrDefault(room.room_id, List.of()))
        {
            if (wish.prop_id.equals(gift.id))
            {
                wish.current_num++;
                sendToRoom(c, room, message(c, 124, "wish_result_data", wishList(c, room.room_id)));
                break;
            }
        }
        final String combo = me.user_id + "/" + room.room_id + "/" + gift.id;
        final int showNum = c.num("is_plus") == 1 ? c.store.roomFeature.combos.getOrDefault(combo, 0) + 1 : 1;
        c.store.roomFeature.combos.put(combo, showNum);

        final Map<String, Object> msg = message(c, 1, "prop_id", gift.id, "icon", gift.icon, "desc", "送出了" + gift.name,
                "show_num", showNum, "total_ticket", creator.ticket);
        if (!gift.anim.isEmpty() && showNum == 1)
        {
            msg.put("anim_cfg", List.of(Store.map("url", c.url(gift.anim), "type", 2, "play_count", 1, "show_user", 1,
                    "gif_gift_show_style", 2)));
        }
        sendToRoom(c, room, msg);
        return balance(Reply.ok(), me);
    }

    /**
     * The creator receives gifts worth the tickets: its balance, the sender's contribution, both daily
     * tasks.
     */
    private static void receive(Call c, Store.User from, Store.User creator, long ticket, int count)
    {
        creator.ticket += ticket;
        c.store.contributions.add(new Store.Contribution(from.user_id, creator.user_id, ticket, System.currentTimeMillis()));
        count(c, from.user_id, TASK_SEND_GIFT, count);
        count(c, creator.user_id, TASK_RECEIVE_GIFT, count);
        for (Store.Room room : c.store.rooms.values())
        {
            if (room.live_in == RoomApi.LIVE_LIVE && room.user_id.equals(creator.user_id))
            {
                sendToRoom(c, room, message(c, 109, "now_rank", nowRank(c, creator.user_id)));
            }
        }
    }

    /**
     * The anchor's place in today's anchor rank (rank/anchor_grab_rank type 0), "未上榜" without gifts today.
     */
    static String nowRank(Call c, String userId)
    {
        final Map<String, Long> sum = new LinkedHashMap<>();
        for (Store.Contribution item : c.store.contributions)
        {
            if (item.time >= UserAreaApi.dayStart(0))
            {
                sum.merge(item.to_user_id, item.num, Long::sum);
            }
        }
        final List<Map.Entry<String, Long>> ranked = UserAreaApi.sorted(sum);
        for (int i = 0; i < ranked.size(); i++)
        {
            if (ranked.get(i).getKey().equals(userId))
            {
                return String.valueOf(i + 1);
            }
        }
        return "未上榜";
    }

    private static Map<String, Integer> bag(Call c, Store.User user)
    {
        return c.store.roomFeature.bags.computeIfAbsent(user.user_id, k -> new LinkedHashMap<>());
    }

    // ------------------------------ daily tasks ------------------------------

    static final int TASK_SEND_GIFT = 1;
    static final int TASK_POP_MSG = 2;
    static final int TASK_RECEIVE_GIFT = 3;

    /**
     * The tasks (type, title, target, award diamonds) of viewers, and of creators.
     */
    private static final Object[][] VIEWER_TASKS = {{TASK_SEND_GIFT, "送出1个礼物", 1, 10L}, {TASK_POP_MSG, "发送1条弹幕", 1, 5L}};
    private static final Object[][] CREATOR_TASKS = {{TASK_RECEIVE_GIFT, "收到10个礼物", 10, 50L}};

    private static void count(Call c, String userId, int type, int count)
    {
        c.store.roomFeature.taskCounts.merge(userId + "/" + type, count, Integer::sum);
    }

    /**
     * The session user's daily tasks (viewer or creator) with today's progress.
     */
    static Reply missions(Call c, boolean creator)
    {
        final List<Object> list = new ArrayList<>();
        for (Object[] task : creator ? CREATOR_TASKS : VIEWER_TASKS)
        {
            list.add(mission(c, task));
        }
        return Reply.ok().with("list", list);
    }

    /**
     * Takes a finished task's award (diamonds), once.
     */
    static Reply missionAward(Call c, boolean creator)
    {
        for (Object[] task : creator ? CREATOR_TASKS : VIEWER_TASKS)
        {
            if ((int) task[0] == c.num("type"))
            {
                final String key = c.getUser().user_id + "/" + task[0];
                if (c.store.roomFeature.taskCounts.getOrDefault(key, 0) < (int) task[2])
                {
                    return Reply.fail("任务还没有完成");
                }
                if (c.store.roomFeature.taskAwards.getOrDefault(key, 0) > 0)
                {
                    return Reply.fail("奖励已经领取过了");
                }
                c.store.roomFeature.taskAwards.merge(key, 1, Integer::sum);
                c.getUser().diamonds += (long) task[3];
                return balance(Reply.ok().with("mission", mission(c, task)), c.getUser());
            }
        }
        return Reply.fail("任务不存在");
    }

    private static Map<String, Object> mission(Call c, Object[] task)
    {
        final String key = c.getUser().user_id + "/" + task[0];
        final int target = (int) task[2];
        final int current = Math.min(target, c.store.roomFeature.taskCounts.getOrDefault(key, 0));
        return Store.map("type", task[0], "mission_id", String.valueOf(task[0]), "icon", "", "title", task[1],
                "desc", task[1], "money", "奖励" + task[3] + diamondName(c), "time", "",
                "current", current, "target", target, "progress", current * 100 / target,
                "max_times", 1, "left_times", 1 - c.store.roomFeature.taskAwards.getOrDefault(key, 0));
    }

    /**
     * The room info's part of the features: the carousel, the red envelope form's params.
     */
    static Reply roomInfo(Call c, Store.Room room, Reply reply)
    {
        return reply.with("open_live_examine", c.store.roomFeature.openLiveExamine).with("open_daily_task", 1)
                .with("live_carousel", c.store.roomFeature.carousels)
                .with("vote_result_data", voteData(c, room.room_id)).with("wish_result_data", wishList(c, room.room_id))
                .with("data", Store.map("red_diamonds_name", diamondName(c), "red_left_time", "60",
                        "red_left_time_list", c.store.roomFeature.redDelays, "red_content", 20, "diamonds_type", 0));
    }

    /**
     * Sends a diamond red envelope to video_id: number shares of diamonds in all (type 0, split at random) or
     * each (type 1); time_type 1 opens it after left_time seconds. The room sees it (IM 100).
     */
    static Reply redSave(Call c)
    {
        final Store.Room room = c.store.rooms.get((int) c.num("video_id"));
        if (room == null || room.live_in != RoomApi.LIVE_LIVE)
        {
            return Reply.fail("直播间不存在");
        }
        final int number = (int) c.num("number");
        final long total = c.num("type") == 0 ? c.num("diamonds") : c.num("one_diamonds") * number;
        if (number <= 0 || total < number)
        {
            return Reply.fail("每个红包至少1" + diamondName(c));
        }
        final Store.User me = c.getUser();
        if (me.diamonds < total)
        {
            return Reply.fail(diamondName(c) + "不足");
        }
        me.diamonds -= total;

        final RoomFeatureStore.RedEnvelope red = new RoomFeatureStore.RedEnvelope();
        red.red_id = String.valueOf(c.store.nextId());
        red.room_id = room.room_id;
        red.user_id = me.user_id;
        red.open_time = System.currentTimeMillis() / 1000 + (c.num("time_type") == 1 ? Math.max(c.num("left_time"), 1) : 0);
        long left = total;
        for (int i = number; i > 0; i--)
        {
            // type 0: each share at random, at least 1, leaving 1 for every later share
            final long share = c.num("type") == 0 && i > 1 ? 1 + RANDOM.nextInt((int) Math.min(left - i + 1, 2 * left / i)) : left / i;
            red.shares.add(share);
            left -= share;
        }
        sendRed(c, room, red, total, number, c.str("memo"));
        return balance(Reply.ok(), me);
    }

    /**
     * Keeps the red envelope and tells the room (IM 100).
     */
    private static void sendRed(Call c, Store.Room room, RoomFeatureStore.RedEnvelope red, long diamonds, int number, String memo)
    {
        final Store.User me = c.getUser();
        c.store.roomFeature.redEnvelopes.put(red.red_id, red);
        final long now = System.currentTimeMillis() / 1000;
        final long delay = Math.max(0, red.open_time - now);
        sendToRoom(c, room, message(c, 100, "room_id", String.valueOf(room.room_id), "red_id", red.red_id,
                "red_head_image", me.head_image, "red_nick_name", me.nick_name, "red_start_time", String.valueOf(now),
                "red_diamonds", String.valueOf(diamonds), "red_diamonds_name", diamondName(c), "red_total_red_number", number,
                "red_left_time", String.valueOf(delay), "red_time_type", delay > 0 ? 1 : 0, "red_memo", memo));
    }

    /**
     * The gift red bags on sale, with the delays they can be grabbed after.
     */
    static Reply redBagList(Call c)
    {
        final List<Object> list = new ArrayList<>();
        for (RoomFeatureStore.RedBag bag : c.store.roomFeature.redBags.values())
        {
            final List<Object> props = new ArrayList<>();
            for (String giftId : bag.gift_ids)
            {
                props.add(Store.map("icon", c.store.gifts.get(giftId).icon));
            }
            list.add(Store.map("id", bag.id, "diamonds", String.valueOf(bag.diamonds), "num_str", bag.gift_ids.size() + "个礼物",
                    "prop_list", props));
        }
        return Reply.ok().with("data", Store.map("explain", "礼物红包里的每个礼物是一份，抢到的礼物放进背包", "tab_name", "礼物红包",
                "tab_msg", "", "desc", "", "gift_list", list, "red_left_time_list", c.store.roomFeature.redDelays));
    }

    /**
     * Sends gift red bag id to video_id for its diamonds: its gifts are the shares; time_type 1 opens it
     * after left_time seconds. The room sees it (IM 100).
     */
    static Reply redBagSave(Call c)
    {
        final Store.Room room = c.store.rooms.get((int) c.num("video_id"));
        final RoomFeatureStore.RedBag bag = c.store.roomFeature.redBags.get(c.str("id"));
        if (room == null || room.live_in != RoomApi.LIVE_LIVE)
        {
            return Reply.fail("直播间不存在");
        }
        if (bag == null)
        {
            return Reply.fail("礼物红包不存在");
        }
        final Store.User me = c.getUser();
        if (me.diamonds < bag.diamonds)
        {
            return Reply.fail(diamondName(c) + "不足");
        }
        me.diamonds -= bag.diamonds;
        final RoomFeatureStore.RedEnvelope red = new RoomFeatureStore.RedEnvelope();
        red.red_id = String.valueOf(c.store.nextId());
        red.room_id = room.room_id;
        red.user_id = me.user_id;
        red.open_time = System.currentTimeMillis() / 1000 + (c.num("time_type") == 1 ? Math.max(c.num("left_time"), 1) : 0);
        red.giftShares.addAll(bag.gift_ids);
        sendRed(c, room, red, bag.diamonds, bag.gift_ids.size(), "礼物红包");
        return balance(Reply.ok(), me);
    }

    /**
     * Grabs a share of red_id once it opens, once per user; when none is left the reply says so.
     */
    static Reply redReceive(Call c)
    {
        final RoomFeatureStore.RedEnvelope red = c.store.roomFeature.redEnvelopes.get(c.str("red_id"));
        if (red == null)
        {
            return Reply.fail("红包不存在");
        }
        if (System.currentTimeMillis() / 1000 < red.open_time)
        {
            return Reply.fail("红包还没到时间");
        }
        final Store.User me = c.getUser();
        if (red.grabs.containsKey(me.user_id))
        {
            return Reply.fail("你已经抢过这个红包了");
        }
        final Store.User sender = c.store.getUser(red.user_id);
        final Reply reply = Reply.ok().with("red_nick_name", sender.nick_name).with("red_head_image", sender.head_image);
        if (!red.giftShares.isEmpty())
        {
            // a gift red bag's share goes to the bag
            final Store.Gift gift = c.store.gifts.get(red.giftShares.remove(0));
            red.grabs.put(me.user_id, gift.name);
            bag(c, me).merge(gift.id, 1, Integer::sum);
            return reply.with("error", "抢到" + gift.name).with("diamonds", "1").with("diamonds_name", gift.name);
        }
        if (red.shares.isEmpty())
        {
            return reply.with("error", "手慢了，红包已被抢完");
        }
        final long share = red.shares.remove(0);
        red.grabs.put(me.user_id, String.valueOf(share));
        me.diamonds += share;
        return balance(reply.with("error", "抢到" + share + diamondName(c)).with("diamonds", String.valueOf(share))
                .with("diamonds_name", diamondName(c)), me);
    }

    /**
     * Who grabbed red_id and how much.
     */
    static Reply redRecord(Call c)
    {
        final RoomFeatureStore.RedEnvelope red = c.store.roomFeature.redEnvelopes.get(c.str("red_id"));
        if (red == null)
        {
            return Reply.fail("红包不存在");
        }
        final List<Object> list = new ArrayList<>();
        for (Map.Entry<String, String> grab : red.grabs.entrySet())
        {
            list.add(Store.map("nick_name", c.store.getUser(grab.getKey()).nick_name, "icon", "",
                    "diamonds", grab.getValue()));
        }
        return Reply.ok().with("list", list).with("has_next", 0);
    }

    /**
     * A viewer enters the room: with a vehicle in use that has a mount animation, the room sees it drive in
     * (IM 5, join_type 1).
     */
    static void viewerJoin(Call c, Store.Room room)
    {
        for (WalletStore.Owned owned : c.store.wallet.ownedVehicles)
        {
            final String anim = c.store.roomFeature.vehicleAnims.get(owned.goods_id);
            if (owned.in_use && owned.user_id.equals(c.getUser().user_id) && anim != null && owned.expire > System.currentTimeMillis())
            {
                sendToRoom(c, room, message(c, 5, "join_type", 1, "anim_cfg", List.of(Store.map("url", c.url(anim), "type", 2,
                        "play_count", 1, "show_user", 1))));
            }
        }
    }

    // ------------------------------ vote ------------------------------

    /**
     * The gift pairs to vote with and the vote times.
     */
    static Reply voteIndex(Call c)
    {
        final List<Object> props = new ArrayList<>();
        for (Map.Entry<String, String[]> pair : c.store.roomFeature.voteProps.entrySet())
        {
            final Store.Gift a = c.store.gifts.get(pair.getValue()[0]);
            final Store.Gift b = c.store.gifts.get(pair.getValue()[1]);
            props.add(Store.map("vote_prop_id", pair.getKey(), "a_prop_name", a.name, "a_prop_icon", a.icon,
                    "a_diamonds_format", a.diamonds + diamondName(c), "b_prop_name", b.name, "b_prop_icon", b.icon,
                    "b_diamonds_format", b.diamonds + diamondName(c)));
        }
        return Reply.ok().with("vote_prop_list", props).with("vote_time_list",
                List.of(Store.map("name", "1分钟", "second", "60"), Store.map("name", "5分钟", "second", "300")));
    }

    /**
     * The creator opens a vote in its live room for second seconds: a_theme with gift a against b_theme
     * with gift b. The room sees it (IM 123).
     */
    static Reply voteOpen(Call c)
    {
        Store.Room room = null;
        for (Store.Room item : c.store.rooms.values())
        {
            room = item.live_in == RoomApi.LIVE_LIVE && item.user_id.equals(c.getUser().user_id) ? item : room;
        }
        if (room == null)
        {
            return Reply.fail("直播间不存在");
        }
        if (!c.store.roomFeature.voteProps.containsKey(c.str("vote_prop_id")) || c.num("second") <= 0)
        {
            return Reply.fail("请选择投票礼物和时间");
        }
        final RoomFeatureStore.Vote vote = new RoomFeatureStore.Vote();
        vote.vote_prop_id = c.str("vote_prop_id");
        vote.a_theme = c.str("a_theme");
        vote.b_theme = c.str("b_theme");
        vote.end_time = System.currentTimeMillis() / 1000 + c.num("second");
        c.store.roomFeature.votes.put(room.room_id, vote);
        sendToRoom(c, room, message(c, 123, "vote_result_data", voteData(c, room.room_id)));
        return Reply.ok();
    }

    /**
     * Who voted in video_id's vote, for which side, with how many gifts.
     */
    static Reply voteLog(Call c)
    {
        final RoomFeatureStore.Vote vote = c.store.roomFeature.votes.get((int) c.num("video_id"));
        final List<Object> list = new ArrayList<>();
        for (String[] item : vote == null ? List.<String[]>of() : vote.log)
        {
            final Store.User user = c.store.getUser(item[0]);
            list.add(Store.map("user_id", user.user_id, "nick_name", user.nick_name, "head_image", user.head_image,
                    "vote_direction", item[1], "vote_text", item[1].equals("a") ? vote.a_theme : vote.b_theme, "num", item[2]));
        }
        return Reply.ok().with("list", list);
    }

    /**
     * The room's vote as LiveVotePropModel, null when it has none.
     */
    private static Map<String, Object> voteData(Call c, int roomId)
    {
        final RoomFeatureStore.Vote vote = c.store.roomFeature.votes.get(roomId);
        if (vote == null)
        {
            return null;
        }
        final String[] pair = c.store.roomFeature.voteProps.get(vote.vote_prop_id);
        final Store.Gift a = c.store.gifts.get(pair[0]);
        final Store.Gift b = c.store.gifts.get(pair[1]);
        final long left = Math.max(0, vote.end_time - System.currentTimeMillis() / 1000);
        return Store.map("video_id", String.valueOf(roomId), "vote_prop_id", vote.vote_prop_id, "is_end", left > 0 ? 0 : 1,
                "countdown_second", left, "countdown_time", String.valueOf(vote.end_time),
                "a_theme", vote.a_theme, "a_prop_id", a.id, "a_prop_name", a.name, "a_prop_icon", a.icon,
                "a_diamonds_format", a.diamonds + diamondName(c), "a_vote_num", vote.a_vote_num, "a_vote_num_format", vote.a_vote_num + "票",
                "b_theme", vote.b_theme, "b_prop_id", b.id, "b_prop_name", b.name, "b_prop_icon", b.icon,
                "b_diamonds_format", b.diamonds + diamondName(c), "b_vote_num", vote.b_vote_num, "b_vote_num_format", vote.b_vote_num + "票");
    }

    // ------------------------------ wish list ------------------------------

    /**
     * The creator sets the wish list of its live room (wish_info: [{prop_id, num}]); the room sees it
     * (IM 124).
     */
    static Reply saveWish(Call c)
    {
        Store.Room room = null;
        for (Store.Room item : c.store.rooms.values())
        {
            room = item.live_in == RoomApi.LIVE_LIVE && item.user_id.equals(c.getUser().user_id) ? item : room;
        }
        if (room == null)
        {
            return Reply.fail("直播间不存在");
        }
        final List<RoomFeatureStore.Wish> wishes = new ArrayList<>();
        for (JsonElement item : JsonParser.parseString(c.str("wish_info")).getAsJsonArray())
        {
            final RoomFeatureStore.Wish wish = new RoomFeatureStore.Wish();
            wish.prop_id = item.getAsJsonObject().get("prop_id").getAsString();
            wish.num = item.getAsJsonObject().get("num").getAsInt();
            if (!c.store.gifts.containsKey(wish.prop_id) || wish.num <= 0)
            {
                return Reply.fail("请选择心愿礼物和数量");
            }
            wishes.add(wish);
        }
        c.store.roomFeature.wishes.put(room.room_id, wishes);
        sendToRoom(c, room, message(c, 124, "wish_result_data", wishList(c, room.room_id)));
        return Reply.ok();
    }

    /**
     * The room's wishes as LiveWishPropModel.
     */
    private static List<Object> wishList(Call c, int roomId)
    {
        final List<Object> list = new ArrayList<>();
        for (RoomFeatureStore.Wish wish : c.store.roomFeature.wishes.getOrDefault(roomId, List.of()))
        {
            final Store.Gift gift = c.store.gifts.get(wish.prop_id);
            list.add(Store.map("prop_id", gift.id, "name", gift.name, "image", gift.icon, "num", String.valueOf(wish.num),
                    "current_num", String.valueOf(Math.min(wish.current_num, wish.num))));
        }
        return list;
    }

    // ------------------------------ helpers ------------------------------

    private static final Random RANDOM = new Random();

    static String diamondName(Call c)
    {
        return String.valueOf(c.store.config.get("diamond_name"));
    }

    /**
     * The room of room_id while it is live, else null.
     */
    private static Store.Room liveRoom(Call c)
    {
        final Store.Room room = c.store.rooms.get((int) c.num("room_id"));
        return room == null || room.live_in != RoomApi.LIVE_LIVE ? null : room;
    }

    /**
     * A room message (CustomMsg JSON) of the type from the session user, with the fields.
     */
    static Map<String, Object> message(Call c, int type, Object... fields)
    {
        final Map<String, Object> msg = Store.map(fields);
        msg.put("type", type);
        msg.put("sender", UserApi.info(c.store, c.getUser(), null));
        msg.put("timestamp", System.currentTimeMillis() / 1000.0);
        return msg;
    }

    /**
     * Sends the message to the room's IM group as the server.
     */
    static void sendToRoom(Call c, Store.Room room, Map<String, Object> msg)
    {
        final String json = Wire.GSON.toJson(msg);
        StandInServer.log("IM group " + room.group_id + " <- " + json);
        if (c.store.groupMessenger != null)
        {
            c.store.groupMessenger.accept(room.group_id, json);
        }
    }

    private static Reply balance(Reply reply, Store.User user)
    {
        return reply.with("common_user_info", Store.map("diamonds", user.diamonds, "timestamp", System.currentTimeMillis()));
    }
}
