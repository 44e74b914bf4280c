// Stand-in API server: private chat (permission, chat gifts) and the message centre (system messages, the
// likes, follows, comments and trades of the user's things, user base info).
package stubs.server;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

final class ChatApi
{
    private static final int PAGE_SIZE = 20;
    /**
     * message/update_message_status: the type of the system messages.
     */
    private static final long TYPE_SYSTEM = 0;
    /**
     * The user messages' types (Store.UserMessage.type), the message centre's entries after the system one.
     */
    static final int TYPE_LIKE = 1;
    static final int TYPE_FANS = 2;
    static final int TYPE_COMMENT = 3;
    static final int TYPE_TRADE = 4;
    private static final String[] NAMES = {"系统消息", "点赞", "粉丝", "评论", "交易"};

    static void register(Routes routes)
    {
        routes.auth("user", "private_message_right", ChatApi::privateMessageRight);
        routes.auth("user", "baseinfo", ChatApi::baseinfo);
        routes.auth("app", "chat_prop", ChatApi::chatProp);
        routes.auth("deal", "send_prop", ChatApi::sendProp);
        routes.auth("message", "user_message_home", ChatApi::userMessageHome);
        routes.auth("message", "system_message", ChatApi::systemMessage);
        routes.auth("message", "update_message_status", ChatApi::updateMessageStatus);
        routes.auth("message", "user_message", c -> userMessages(c, (int) c.num("type"), c.num("page")));
        routes.auth("message", "getlist", c -> {
            final Reply page = userMessages(c, TYPE_TRADE, c.num("p"));
            return Reply.ok().with("data", Store.map("list", page.get("list"), "has_next", page.get("has_next")));
        });
    }

    /**
     * Whether the session user may write to to_user_id: private chat on, another existing user, and the
     * level private_letter_lv reached. Images go with the same permission.
     */
    static Reply privateMessageRight(Call c)
    {
        final Store.User me = c.getUser();
        final Store.User to = c.store.getUser(c.str("to_user_id"));
        if (to == null)
        {
            return Reply.fail("用户不存在");
        }
        if (to == me)
        {
            return Reply.fail("不能给自己发私信");
        }
        if (((Number) c.store.config.getOrDefault("has_private_chat", 0)).intValue() != 1)
        {
            return Reply.fail("私信功能未开启");
        }
        final long level = ((Number) c.store.config.getOrDefault("private_letter_lv", 0)).longValue();
        if (me.user_level < level)
        {
            return Reply.fail("等级达到" + level + "级才能发私信");
        }
        return Reply.ok().with("chat_image", 1).with("chat_image_message", "");
    }

    /**
     * The users of user_ids (comma separated) that exist, as "list".
     */
    static Reply baseinfo(Call c)
    {
        final JsonArray list = new JsonArray();
        for (String id : c.str("user_ids").split(","))
        {
            final Store.User user = c.store.getUser(id.trim());
            if (user != null)
            {
                list.add(UserApi.info(c.store, user, c.getUser()));
            }
        }
        return Reply.ok().with("list", list);
    }

    /**
     * The gifts for a private chat: one tab with every gift, no bag.
     */
    static Reply chatProp(Call c)
    {
        final List<Object> gifts = new ArrayList<>();
        for (Store.Gift gift : c.store.gifts.values())
        {
            gifts.add(Store.map("id", gift.id, "name", gift.name, "icon", gift.icon, "diamonds", gift.diamonds));
        }
        return Reply.ok().with("is_bag_open", 0)
                .with("data", List.of(Store.map("tab_name", "礼物", "tab_msg", "", "gift_list", gifts)));
    }

    /**
     * Sends gift prop_id to to_user_id: its diamonds leave the sender's balance, its tickets reach the
     * receiver; refused when the balance is too low.
     */
    static Reply sendProp(Call c)
    {
        final Store.User me = c.getUser();
        final Store.Gift gift = c.store.gifts.get(c.str("prop_id"));
        final Store.User to = c.store.getUser(c.str("to_user_id"));
        if (gift == null)
        {
            return Reply.fail("礼物不存在");
        }
        if (to == null || to == me)
        {
            return Reply.fail("用户不存在");
        }
        if (me.diamonds < gift.diamonds)
        {
            return Reply.fail("余额不足");
        }
        me.diamonds -= gift.diamonds;
        to.ticket += gift.ticket;
        return Reply.ok().with("icon", gift.icon).with("desc", "送出" + gift.name)
                .with("common_user_info", Store.map("diamonds", me.diamonds, "timestamp", System.currentTimeMillis()));
    }

    /**
     * The message centre's system entry: the latest system message of the session user and how many are
     * unread.
     */
    static Reply userMessageHome(Call c)
    {
        final List<Store.SystemMessage> list = systemMessages(c);
        int unread = 0;
        for (Store.SystemMessage msg : list)
        {
            unread += msg.readBy.contains(c.getUser().user_id) ? 0 : 1;
        }
        final Store.SystemMessage last = list.isEmpty() ? null : list.get(list.size() - 1);
        final List<Object> entries = new ArrayList<>();
        entries.add(Store.map("type", TYPE_SYSTEM, "name", NAMES[0], "icon", "", "small_icon", "",
                "content", last == null ? "" : last.content, "create_time", last == null ? 0 : last.create_time,
                "have_read", unread));
        final boolean shop = ((Number) c.store.config.getOrDefault("shopping_goods", 0)).intValue() == 1;
        for (int type = TYPE_LIKE; type <= (shop ? TYPE_TRADE : TYPE_COMMENT); type++)
        {
            Store.UserMessage latest = null;
            int count = 0;
            for (Store.UserMessage msg : c.store.userMessages)
            {
                if (msg.type == type && msg.user_id.equals(c.getUser().user_id))
                {
                    latest = msg;
                    count += msg.read ? 0 : 1;
                }
            }
            entries.add(Store.map("type", type, "name", NAMES[type], "icon", "", "small_icon", "",
                    "content", latest == null ? "" : description(c, latest), "create_time", latest == null ? 0 : latest.create_time,
                    "have_read", count));
        }
        return Reply.ok().with("list", entries);
    }

    /**
     * Records what the session user did to to_user_id's thing, unless it is its own.
     */
    static void addUserMessage(Call c, int type, String toUserId, String videoId, String content)
    {
        if (toUserId.equals(c.getUser().user_id))
        {
            return;
        }
        final Store.UserMessage msg = new Store.UserMessage();
        msg.msg_id = String.valueOf(c.store.nextId());
        msg.type = type;
        msg.user_id = toUserId;
        msg.from_user_id = c.getUser().user_id;
        msg.video_id = videoId;
        msg.content = content;
        c.store.userMessages.add(msg);
    }

    /**
     * The session user's messages of the type, the newest first, by page (MessageListBean).
     */
    static Reply userMessages(Call c, int type, long page)
    {
        if (type < TYPE_LIKE || type > TYPE_TRADE)
        {
            return Reply.fail("消息类型错误");
        }
        final String me = c.getUser().user_id;
        final List<Object> items = new ArrayList<>();
        for (int i = c.store.userMessages.size() - 1; i >= 0; i--)
        {
            final Store.UserMessage msg = c.store.userMessages.get(i);
            final Store.User from = c.store.getUser(msg.from_user_id);
            if (msg.type == type && msg.user_id.equals(me) && from != null)
            {
                items.add(Store.map("msg_id", msg.msg_id, "user_id", from.user_id, "nick_name", from.nick_name, "head_image", from.head_image,
                        "v_icon", "", "content", msg.content, "video_id", msg.video_id, "create_time", msg.create_time,
                        "is_read", msg.read ? 1 : 0, "has_focus", c.store.isFollowing(me, from.user_id) ? 1 : 0));
            }
        }
        final int from = (int) (Math.max(page, 1) - 1) * PAGE_SIZE;
        final int to = Math.min(items.size(), from + PAGE_SIZE);
        return Reply.ok().with("list", from < to ? items.subList(from, to) : List.of()).with("has_next", to < items.size() ? 1 : 0);
    }

    private static String description(Call c, Store.UserMessage msg)
    {
        final Store.User from = c.store.getUser(msg.from_user_id);
        final String name = from == null ? "" : from.nick_name;
        return msg.type == TYPE_LIKE ? name + "赞了你的视频" : msg.type == TYPE_FANS ? name + "关注了你" : name + "：" + msg.content;
    }

    /**
     * The session user's system messages, the newest first, by page.
     */
    static Reply systemMessage(Call c)
    {
        final List<Store.SystemMessage> list = systemMessages(c);
        final List<Object> items = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--)
        {
            final Store.SystemMessage msg = list.get(i);
            items.add(Store.map("name", "系统消息", "icon", "", "content", msg.content, "create_time", msg.create_time,
                    "have_read", msg.readBy.contains(c.getUser().user_id) ? 0 : 1));
        }
        final int from = (int) (Math.max(c.num("page"), 1) - 1) * PAGE_SIZE;
        final int to = Math.min(items.size(), from + PAGE_SIZE);
        return Reply.ok().with("list", from < to ? items.subList(from, to) : List.of()).with("has_next", to < items.size() ? 1 : 0);
    }

    /**
     * Marks the session user's messages of the type read.
     */
    static Reply updateMessageStatus(Call c)
    {
        if (c.num("type") >= TYPE_LIKE && c.num("type") <= TYPE_TRADE)
        {
            for (Store.UserMessage msg : c.store.userMessages)
            {
                msg.read |= msg.type == c.num("type") && msg.user_id.equals(c.getUser().user_id);
            }
            return Reply.ok();
        }
        if (c.num("type") != TYPE_SYSTEM)
        {
            return Reply.fail("消息类型错误");
        }
        for (Store.SystemMessage msg : systemMessages(c))
        {
            msg.readBy.add(c.getUser().user_id);
        }
        return Reply.ok();
    }

    private static List<Store.SystemMessage> systemMessages(Call c)
    {
        final List<Store.SystemMessage> list = new ArrayList<>();
        for (Store.SystemMessage msg : c.store.systemMessages)
        {
            if (msg.user_id.isEmpty() || msg.user_id.equals(c.getUser().user_id))
            {
                list.add(msg);
            }
        }
        return list;
    }
}
