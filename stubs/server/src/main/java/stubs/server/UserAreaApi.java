// Stand-in API server: the user area (settings, user home, blacklist, reports, anchor rank, friends, societies).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class UserAreaApi
{
    static final int PAGE_SIZE = 20;

    static void register(Routes routes)
    {
        routes.auth("user", "set_push", UserAreaApi::setPush);
        routes.auth("user", "set_black", UserAreaApi::setBlack);
        routes.auth("user", "tipoff", UserAreaApi::tipoff);
        routes.auth("user", "cont", UserAreaApi::cont);
        routes.auth("user", "user_focus", UserAreaApi::userFocus);
        routes.auth("rank", "anchor_grab_rank", UserAreaApi::anchorRank);
        routes.auth("index", "society", UserAreaApi::societyList);
        routes.auth("society_app", "society_details", UserAreaApi::societyDetails);
        routes.auth("society_app", "society_join", UserAreaApi::societyJoin);
        routes.auth("society_app", "society_out", UserAreaApi::societyOut);
        routes.auth("society_app", "society_agree", UserAreaApi::societyAgree);
    }

    /**
     * A page (p) of the users to_user_id (empty: the session user) follows (type 1) or who follow
     * it (type 2), in id order.
     */
    static Reply userFocus(Call c)
    {
        final String userId = c.str("to_user_id").isEmpty() ? c.getUser().user_id : c.str("to_user_id");
        final List<String> ids = new ArrayList<>();
        for (Map.Entry<String, Set<String>> entry : c.store.follows.entrySet())
        {
            if (c.num("type") == 2 ? entry.getValue().contains(userId) : entry.getKey().equals(userId))
            {
                ids.addAll(c.num("type") == 2 ? List.of(entry.getKey()) : entry.getValue());
            }
        }
        ids.sort(java.util.Comparator.comparingLong(Long::parseLong));
        final int from = Math.min(ids.size(), (Math.max(1, (int) c.num("p")) - 1) * PAGE_SIZE);
        final int to = Math.min(ids.size(), from + PAGE_SIZE);
        final List<JsonObject> list = new ArrayList<>();
        for (String id : ids.subList(from, to))
        {
            list.add(UserApi.info(c.store, c.store.getUser(id), c.getUser()));
        }
        return Reply.ok().with("list", list).with("has_next", to < ids.size() ? 1 : 0);
    }

    /**
     * Stores the session user's push reminder switch (is_remind 1/0).
     */
    static Reply setPush(Call c)
    {
        c.getUser().is_remind = c.num("is_remind") == 1 ? 1 : 0;
        return Reply.ok();
    }

    /**
     * The user home of user (json: its info): follow and blacklist state of the viewer, the room the
     * user is live in (or none), the top 3 contributors in total.
     */
    static Reply userHome(Call c, Store.User user, JsonObject json)
    {
        final String me = c.getUser().user_id;
        Store.Room live = null;
        for (Store.Room room : c.store.rooms.values())
        {
            live = room.live_in == 1 && room.user_id.equals(user.user_id) ? room : live;
        }
        final JsonArray top = new JsonArray();
        for (Map.Entry<String, Long> item : contributors(c.store, user.user_id, false))
        {
            if (top.size() < 3)
            {
                top.add(UserApi.info(c.store, c.store.getUser(item.getKey()), c.getUser()));
            }
        }
        final boolean black = c.store.blacks.getOrDefault(me, Set.of()).contains(user.user_id);
        return Reply.ok().with("user", json).with("has_focus", json.get("has_focus").getAsInt())
                .with("has_black", black ? 1 : 0).with("video", live).with("cuser_list", top);
    }

    /**
     * Blacklists to_user_id, or takes them off the blacklist.
     */
    static Reply setBlack(Call c)
    {
        final String me = c.getUser().user_id;
        final String to = c.str("to_user_id");
        if (c.store.getUser(to) == null)
        {
            return Reply.fail("用户不存在");
        }
        if (to.equals(me))
        {
            return Reply.fail("不能拉黑自己");
        }
        final Set<String> set = c.store.blacks.computeIfAbsent(me, k -> new HashSet<>());
        final boolean black = !set.remove(to);
        if (black)
        {
            set.add(to);
        }
        return Reply.ok().with("has_black", black ? 1 : 0).with("has_black_msg", black ? "已拉黑" : "已解除拉黑");
    }

    /**
     * Records a report of to_user_id (type: a report type id, room_id 0 outside a room).
     */
    static Reply tipoff(Call c)
    {
        if (c.store.getUser(c.str("to_user_id")) == null)
        {
            return Reply.fail("用户不存在");
        }
        if (c.num("type") <= 0)
        {
            return Reply.fail("请选择举报类型");
        }
        c.store.tipoffs.add(Store.map("user_id", c.getUser().user_id, "to_user_id", c.str("to_user_id"),
                "room_id", c.num("room_id"), "type", c.num("type")));
        return Reply.ok();
    }

    /**
     * The users who gave to to_user_id, most first: today (type 0) or in total (1), a page of 20
     * with has_next.
     */
    static Reply cont(Call c)
    {
        final List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Long> item : contributors(c.store, c.str("to_user_id"), c.num("type") == 0))
        {
            final JsonObject json = UserApi.info(c.store, c.store.getUser(item.getKey()), c.getUser());
            json.addProperty("num", item.getValue());
            list.add(json);
        }
        return page(Reply.ok(), list, c.num("page"), null);
    }

    /**
     * The anchors by what they received yesterday (type 1) or today (0), most first, a page of 20;
     * with to_user_id that anchor's own entry as user.
     */
    static Reply anchorRank(Call c)
    {
        final long today = dayStart(0);
        final boolean yesterday = c.num("type") == 1;
        final Map<String, Long> sum = new LinkedHashMap<>();
        for (Store.Contribution item : c.store.contributions)
        {
            if (yesterday ? item.time >= dayStart(-1) && item.time < today : item.time >= today)
            {
                sum.merge(item.to_user_id, item.num, Long::sum);
            }
        }
        final List<Map.Entry<String, Long>> ranked = sorted(sum);
        final List<Object> list = new ArrayList<>();
        JsonObject mine = null;
        for (int i = 0; i < ranked.size(); i++)
        {
            final JsonObject json = anchor(c, ranked.get(i).getKey(), String.valueOf(i + 1), ranked.get(i).getValue());
            list.add(json);
            mine = ranked.get(i).getKey().equals(c.str("to_user_id")) ? json : mine;
        }
        if (mine == null && c.store.getUser(c.str("to_user_id")) != null)
        {
            mine = anchor(c, c.str("to_user_id"), "未上榜", 0);
        }
        return page(Reply.ok(), list, c.num("page"), "page_info").with("user", mine);
    }

    static JsonObject anchor(Call c, String userId, String rank, long num)
    {
        final JsonObject json = UserApi.info(c.store, c.store.getUser(userId), c.getUser());
        boolean live = false;
        for (Store.Room room : c.store.rooms.values())
        {
            live |= room.live_in == 1 && room.user_id.equals(userId);
        }
        json.addProperty("now_rank", rank);
        json.addProperty("is_live", live ? 1 : 0);
        json.addProperty("reward", num + String.valueOf(c.store.config.get("ticket_name")));
        return json;
    }

    /**
     * user_id -> what they gave to the user (today only, or in total), most first.
     */
    static List<Map.Entry<String, Long>> contributors(Store store, String toUserId, boolean today)
    {
        final Map<String, Long> sum = new LinkedHashMap<>();
        for (Store.Contribution item : store.contributions)
        {
            if (item.to_user_id.equals(toUserId) && (!today || item.time >= dayStart(0)))
            {
                sum.merge(item.from_user_id, item.num, Long::sum);
            }
        }
        return sorted(sum);
    }

    static List<Map.Entry<String, Long>> sorted(Map<String, Long> sum)
    {
        final List<Map.Entry<String, Long>> list = new ArrayList<>(sum.entrySet());
        list.sort(Map.Entry.<String, Long>comparingByValue().reversed());
        return list;
    }

    /**
     * The start of today (days 0), yesterday (-1) ... in milliseconds.
     */
    static long dayStart(int days)
    {
        return LocalDate.now().plusDays(days).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * Societies whose name holds the keyword, a page of 20 (page from 1).
     */
    static Reply societyList(Call c)
    {
        final List<Object> found = new ArrayList<>();
        for (Store.Society society : c.store.societies.values())
        {
            if (society.name.contains(c.str("keyword")))
            {
                found.add(society(c.store, society));
            }
        }
        return page(Reply.ok(), found, c.num("page"), "page");
    }

    /**
     * The society, the viewer's join_status (0 none, 1 applying, 2 member), the applications
     * waiting for the leader, and a page of its members (society_status 0) or applicants (1).
     */
    static Reply societyDetails(Call c)
    {
        final Store.Society society = c.store.societies.get((int) c.num("society_id"));
        if (society == null)
        {
            return Reply.fail("社团不存在");
        }
        final String me = c.getUser().user_id;
        final boolean leader = me.equals(society.leader_id);
        final List<Object> users = new ArrayList<>();
        for (String userId : c.num("society_status") == 0 ? society.members : society.applying)
        {
            users.add(UserApi.info(c.store, c.store.getUser(userId), c.getUser()));
        }
        final int joinStatus = society.members.contains(me) ? 2 : society.applying.contains(me) ? 1 : 0;
        return page(Reply.ok().with("society", society(c.store, society)).with("join_status", joinStatus)
                .with("apply_count", leader ? society.applying.size() : 0), users, c.num("page"), "page");
    }

    static Reply societyJoin(Call c)
    {
        final Store.Society society = c.store.societies.get((int) c.num("society_id"));
        final String me = c.getUser().user_id;
        if (society == null)
        {
            return Reply.fail("社团不存在");
        }
        if (society.members.contains(me))
        {
            return Reply.fail("你已经是成员");
        }
        if (!society.applying.add(me))
        {
            return Reply.fail("已申请，请等待审核");
        }
        return Reply.ok().with("error", "申请已提交").with("society_id", society.society_id);
    }

    static Reply societyOut(Call c)
    {
        final Store.Society society = c.store.societies.get((int) c.num("society_id"));
        final String me = c.getUser().user_id;
        if (society == null || !society.members.contains(me))
        {
            return Reply.fail("你不是该社团成员");
        }
        if (me.equals(society.leader_id))
        {
            return Reply.fail("会长不能退出");
        }
        society.members.remove(me);
        return Reply.ok().with("error", "已退出");
    }

    /**
     * The leader passes the applications waiting for review: the applicants become members.
     */
    static Reply societyAgree(Call c)
    {
        final Store.Society society = c.store.societies.get((int) c.num("society_id"));
        if (society == null || !c.getUser().user_id.equals(society.leader_id))
        {
            return Reply.fail("只有会长可以审核");
        }
        if (society.applying.isEmpty())
        {
            return Reply.fail("没有待审核的申请");
        }
        society.members.addAll(society.applying);
        society.applying.clear();
        return Reply.ok().with("error", "已通过审核");
    }

    static JsonObject society(Store store, Store.Society society)
    {
        final JsonObject json = new JsonObject();
        json.addProperty("society_id", society.society_id);
        json.addProperty("name", society.name);
        json.addProperty("logo", society.logo);
        json.addProperty("manifesto", society.manifesto);
        json.addProperty("notice", society.notice);
        json.addProperty("leader_id", society.leader_id);
        json.addProperty("leader_name", store.getUser(society.leader_id).nick_name);
        json.addProperty("user_count", society.members.size());
        return json;
    }

    /**
     * Puts page (from 1; 0 counts as 1) of the items as "list", and {page, has_next} under the key
     * (has_next alone without one).
     */
    static Reply page(Reply reply, List<?> items, long page, String pageKey)
    {
        final int from = (int) Math.max(0, (Math.max(page, 1) - 1) * PAGE_SIZE);
        final int to = Math.min(items.size(), from + PAGE_SIZE);
        final JsonArray list = new JsonArray();
        for (Object item : from < to ? items.subList(from, to) : List.of())
        {
            list.add(Wire.GSON.toJsonTree(item));
        }
        final int hasNext = to < items.size() ? 1 : 0;
        return pageKey == null ? reply.with("list", list).with("has_next", hasNext)
                : reply.with("list", list).with(pageKey, Store.map("page", Math.max(page, 1), "has_next", hasNext));
    }
}
