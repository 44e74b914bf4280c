// Stand-in API server: paid lives (live_pay): the creator opens pay per time or per show, viewers pay in diamonds.
package stubs.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LivePayApi
{
    /**
     * Seconds from opening until the viewers pay; a time pay charges its fee per PERIOD.
     */
    static final int COUNT_DOWN = 60;
    static final long PERIOD = 60_000;
    /**
     * Seconds of free preview in a per-show room.
     */
    static final int PREVIEW = 30;

    /**
     * A room's pay mode: type 0 per time, 1 per show; the fee; when paying begins; who paid until when.
     */
    public static final class Pay
    {
        public int live_pay_type;
        public int live_fee;
        public long pay_time;
        public final Map<String, Long> paid = new HashMap<>();
        /**
         * The creator, and what each viewer paid in the live (by viewer user_id).
         */
        public String user_id;
        public final Map<String, Record> records = new LinkedHashMap<>();
    }

    /**
     * A viewer's payments in a paid live: diamonds in all, how many times it paid, when it first paid.
     */
    public static final class Record
    {
        public long diamonds;
        public int times;
        public long start_time = System.currentTimeMillis();
    }

    static void register(Routes routes)
    {
        routes.auth("live_pay", "live_pay", c -> open(c, 0));
        routes.auth("live_pay", "live_pay_scene", c -> open(c, 1));
        routes.auth("live_pay", "pay_watch", LivePayApi::payWatch);
        routes.auth("live_pay", "pay_record", LivePayApi::payRecord);
    }

    /**
     * The creator opens pay mode at live_fee (within the config's bounds); is_mention 1 raises an
     * open time pay by its minimum.
     */
    static Reply open(Call c, int type)
    {
        final Store.Room room = c.store.rooms.get((int) c.num("room_id"));
        if (room == null || !room.user_id.equals(c.getUser().user_id))
        {
            return Reply.fail("直播间不存在");
        }
        Pay pay = c.store.livePays.get(room.room_id);
        final String prefix = type == 0 ? "live_pay" : "live_pay_scene";
        final int min = ((Number) c.store.config.get(prefix + "_min")).intValue();
        final int max = ((Number) c.store.config.get(prefix + "_max")).intValue();
        int fee = (int) c.num("live_fee");
        if (c.num("is_mention") == 1)
        {
            if (pay == null || pay.live_pay_type != 0)
            {
                return Reply.fail("未开启计时付费");
            }
            fee = pay.live_fee + min;
        } else if (pay != null)
        {
            return Reply.fail("已开启付费");
        }
        if (fee < min || fee > max)
        {
            return Reply.fail("价格须在" + min + "到" + max + "之间");
        }
        if (pay == null)
        {
            pay = new Pay();
            pay.live_pay_type = type;
            pay.user_id = room.user_id;
            pay.pay_time = System.currentTimeMillis() + COUNT_DOWN * 1000L;
            c.store.livePays.put(room.room_id, pay);
        }
        pay.live_fee = fee;
        // the room's viewers ask again (IM 32 per time, 40 per show)
        RoomFeatureApi.sendToRoom(c, room, RoomFeatureApi.message(c, type == 0 ? 32 : 40));
        return Reply.ok().with("live_fee", fee).with("live_pay_type", type).with("count_down", countDown(pay));
    }

    /**
     * A viewer asks to watch: before paying begins it gets the count down; then is_agree 1 spends
     * the fee from its diamonds (per show once, per time each period), too few diamonds ask to recharge.
     */
    static Reply payWatch(Call c)
    {
        final Store.User me = c.getUser();
        final Store.Room room = c.store.rooms.get((int) c.num("room_id"));
        if (room == null)
        {
            return Reply.fail("直播间不存在");
        }
        final Pay pay = c.store.livePays.get(room.room_id);
        final Reply reply = Reply.ok().with("diamonds", me.diamonds);
        if (pay == null)
        {
            return reply.with("on_live_pay", 0);
        }
        reply.with("live_fee", pay.live_fee).with("live_pay_type", pay.live_pay_type);
        final long now = System.currentTimeMillis();
        if (now < pay.pay_time || room.user_id.equals(me.user_id))
        {
            return reply.with("on_live_pay", 0).with("count_down", countDown(pay));
        }
        reply.with("on_live_pay", 1);
        final Long until = pay.paid.get(me.user_id);
        if (until != null && until > now)
        {
            return paidUntil(reply, pay, until, now);
        }
        if (c.num("is_agree") != 1)
        {
            return reply;
        }
        if (me.diamonds < pay.live_fee)
        {
            return reply.with("is_recharge", 1).with("msg", "余额不足，请充值");
        }
        me.diamonds -= pay.live_fee;
        c.store.getUser(room.user_id).ticket += pay.live_fee;
        pay.paid.put(me.user_id, pay.live_pay_type == 1 ? Long.MAX_VALUE : now + PERIOD);
        final Record record = pay.records.computeIfAbsent(me.user_id, k -> new Record());
        record.diamonds += pay.live_fee;
        record.times++;
        return paidUntil(reply.with("diamonds", me.diamonds), pay, pay.paid.get(me.user_id), now);
    }

    /**
     * The session user's paid-live records of a pay type (live_pay_type 0 per time, 1 per show):
     * type 1 what viewers paid in its lives (a row per viewer and live, with the viewer), else what it
     * paid to watch (with the creator); the latest first, a page (p) at a time.
     */
    static Reply payRecord(Call c)
    {
        final String me = c.getUser().user_id;
        final List<Map<String, Object>> rows = new ArrayList<>();
        for (Pay pay : c.store.livePays.values())
        {
            if (pay.live_pay_type != c.num("live_pay_type"))
            {
                continue;
            }
            for (Map.Entry<String, Record> entry : pay.records.entrySet())
            {
                final String other = c.num("type") == 1 ? (pay.user_id.equals(me) ? entry.getKey() : null)
                        : (entry.getKey().equals(me) ? pay.user_id : null);
                if (other != null)
                {
                    rows.add(0, recordRow(c.store.getUser(other), pay, entry.getValue()));
                }
            }
        }
        final int page = Math.max(1, (int) c.num("p"));
        final int from = Math.min(rows.size(), (page - 1) * MainApi.PAGE_SIZE);
        final int to = Math.min(rows.size(), from + MainApi.PAGE_SIZE);
        return Reply.ok().with("list", new ArrayList<>(rows.subList(from, to))).with("has_next", to < rows.size() ? 1 : 0);
    }

    /**
     * A record as LivePayContDataModel: the other user, the diamonds, the minutes paid (per time).
     */
    private static Map<String, Object> recordRow(Store.User user, Pay pay, Record record)
    {
        final long minutes = pay.live_pay_type == 0 ? record.times * PERIOD / 60_000 : 0;
        return Store.map("user_id", user.user_id, "nick_name", user.nick_name, "head_image", user.head_image,
                "sex", user.sex, "user_level", user.user_level, "total_diamonds", String.valueOf(record.diamonds),
                "total_time", minutes * 60, "total_time_format", minutes + "分钟",
                "start_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(record.start_time)));
    }

    /**
     * A paid time pay counts down to its next period.
     */
    private static Reply paidUntil(Reply reply, Pay pay, long until, long now)
    {
        return pay.live_pay_type == 0 ? reply.with("count_down", (until - now + 999) / 1000) : reply;
    }

    /**
     * The pay fields of the room info: a per-show room previews for those who did not pay.
     */
    static Reply roomInfo(Call c, Store.Room room, Reply reply)
    {
        final Pay pay = c.store.livePays.get(room.room_id);
        if (pay != null)
        {
            reply.with("live_fee", pay.live_fee).with("live_pay_type", pay.live_pay_type);
            if (pay.live_pay_type == 1 && !room.user_id.equals(c.getUser().user_id))
            {
                reply.with("preview_play_url", room.play_url).with("countdown", PREVIEW);
            }
        }
        return reply;
    }

    /**
     * The creator's heartbeat part: may open pay mode, may raise a time pay; how many viewers paid.
     */
    static Map<String, Object> live(Call c, Store.Room room)
    {
        final Pay pay = c.store.livePays.get(room.room_id);
        final Map<String, Object> live = new HashMap<>();
        live.put("live_pay_type", pay == null ? 0 : pay.live_pay_type);
        live.put("allow_live_pay", pay == null ? 1 : 0);
        live.put("allow_mention", pay != null && pay.live_pay_type == 0 ? 1 : 0);
        final long now = System.currentTimeMillis();
        live.put("viewer_num", pay == null ? 0 : pay.paid.values().stream().filter(until -> until > now).count());
        return live;
    }

    private static long countDown(Pay pay)
    {
        return Math.max(0, (pay.pay_time - System.currentTimeMillis() + 999) / 1000);
    }
}
