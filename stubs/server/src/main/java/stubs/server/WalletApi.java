// Stand-in API server: the wallet (recharge and pay orders, incomes and exchange, distribution,
// luck numbers, avatar-frame and vehicle malls). Nothing is ever paid: billing is not rebuilt.
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class WalletApi
{
    private static final int PAGE_SIZE = 20;
    private static final long DAY = 24L * 3600 * 1000;

    static void register(Routes routes)
    {
        routes.auth("pay", "recharge", c -> recharge(c, false));
        routes.auth("pay", "first_recharge", c -> recharge(c, true));
        routes.auth("pay", "pay", WalletApi::pay);
        routes.auth("user_center", "gain_detail", WalletApi::gainDetail);
        routes.auth("user_center", "exchange_rule", WalletApi::exchangeRule);
        routes.auth("user_center", "do_exchange", WalletApi::doExchange);
        routes.auth("user_center", "binding_alipay", WalletApi::bindingAlipay);
        routes.auth("user_center", "withdraw_info", c -> withdrawState(c, Reply.ok()).with("subscription", c.store.wallet.subscription));
        routes.auth("user_center", "binding_wx", WalletApi::bindingWx);
        routes.auth("user_center", "distribution", WalletApi::distribution);
        routes.auth("user_center", "game_distribution", WalletApi::gameDistribution);
        routes.auth("user_center", "luck_num", WalletApi::luckNum);
        routes.auth("user_center", "luck_num_renew", WalletApi::luckNumRenew);
        routes.auth("games", "exchangeCoin", WalletApi::exchangeCoin);
        routes.auth("rank", "receive_reward_log", WalletApi::rewardLog);
        routes.auth("avatar_store", "avatar_list", c -> mallList(c, c.store.wallet.avatars, "avatar_id"));
        routes.auth("avatar_store", "show", WalletApi::avatarShow);
        routes.auth("avatar_store", "pay", c -> mallPay(c, c.store.wallet.avatars, c.store.wallet.ownedAvatars, c.str("avatar_id"), (int) c.num("open_time")));
        routes.auth("avatar_store", "user_avatar", c -> owned(c, c.store.wallet.avatars, c.store.wallet.ownedAvatars, "id", true));
        routes.auth("avatar_store", "employ_avatar", c -> employ(c, c.store.wallet.avatars, c.store.wallet.ownedAvatars, c.str("id"), true));
        routes.auth("vehicle", "vehicle_list", c -> mallList(c, c.store.wallet.vehicles, "vehicle_id"));
        routes.auth("vehicle", "vehicle_show", c -> c.store.wallet.vehicles.containsKey(c.str("vehicle_id")) ? Reply.ok() : Reply.fail("座驾不存在"));
        routes.auth("vehicle", "pay", c -> mallPay(c, c.store.wallet.vehicles, c.store.wallet.ownedVehicles, c.str("vehicle_id"), 0));
        routes.auth("vehicle", "user_vehicle", c -> owned(c, c.store.wallet.vehicles, c.store.wallet.ownedVehicles, "pay_id", false));
        routes.auth("vehicle", "employ_vehicle", c -> employ(c, c.store.wallet.vehicles, c.store.wallet.ownedVehicles, c.str("pay_id"), false));
    }

    // ------------------------------ recharge ------------------------------

    /**
     * The payments and rules (App_rechargeActModel); the first-recharge pack only until an order
     * of the user is paid.
     */
    static Reply recharge(Call c, boolean first)
    {
        final WalletStore wallet = c.store.wallet;
        final Store.User user = c.getUser();
        if (first && wallet.orders.values().stream().anyMatch(o -> o.paid && o.user_id.equals(user.user_id)))
        {
            return Reply.fail("已完成首充");
        }
        final List<Object> payList = new ArrayList<>();
        for (WalletStore.Payment payment : wallet.payments)
        {
            payList.add(Store.map("id", payment.id, "name", payment.name));
        }
        final List<Object> rules = new ArrayList<>();
        for (WalletStore.Rule rule : wallet.rechargeRules)
        {
            rules.add(Store.map("id", rule.id, "name", rule.diamonds + diamondName(c), "money", rule.money,
                    "money_name", String.valueOf(rule.money), "first_money_name", String.valueOf(rule.first_money), "gift_msg", ""));
        }
        return Reply.ok().with("rate", wallet.rate).with("diamonds", user.diamonds).with("pay_list", payList)
                .with("rule_list", rules).with("show_other", first ? 0 : 1);
    }

    /**
     * An unpaid order for a rule (rule_id) or an amount (money, yuan), and what the chosen payment
     * needs to pay it (App_payActModel): SDK parameters, or the order's pay page.
     */
    static Reply pay(Call c) throws Exception
    {
        final WalletStore wallet = c.store.wallet;
        final WalletStore.Payment payment = wallet.payments.stream().filter(p -> p.id == c.num("pay_id")).findFirst().orElse(null);
        if (payment == null)
        {
            return Reply.fail("请选择支付方式");
        }
        final WalletStore.Order order = new WalletStore.Order();
        if (c.num("rule_id") > 0)
        {
            final WalletStore.Rule rule = wallet.rechargeRules.stream().filter(r -> r.id == c.num("rule_id")).findFirst().orElse(null);
            if (rule == null)
            {
                return Reply.fail("充值档位不存在");
            }
            // a user with no paid order is charged the first-recharge price of a rule that has one
            final boolean first = wallet.orders.values().stream().noneMatch(o -> o.paid && o.user_id.equals(c.getUser().user_id));
            order.money = first && rule.first_money > 0 ? rule.first_money : rule.money;
            order.diamonds = rule.diamonds;
        } else if (c.num("money") > 0)
        {
            order.money = (int) c.num("money");
            order.diamonds = order.money * (long) wallet.rate;
        } else
        {
            return Reply.fail("请输入充值金额");
        }
        order.order_id = String.valueOf(c.store.nextId());
        order.user_id = c.getUser().user_id;
        order.payment_id = payment.id;
        wallet.orders.put(order.order_id, order);

        final String subject = order.diamonds + diamondName(c);
        final Reply reply = Reply.ok();
        if ("web".equals(payment.kind))
        {
            final String path = "/pay/order/" + order.order_id;
            final String html = "<html><head><meta charset=\"utf-8\"><title>订单支付</title></head><body><h3>订单 " + order.order_id
                    + "</h3><p>" + subject + "，" + order.money + "元</p><p id=\"state\">" + (order.paid ? "已支付" : "待支付") + "</p></body></html>";
            c.store.putFile(path, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            return reply.with("url", c.url(path));
        }
        final Map<String, Object> sdk = Store.map("pay_sdk_type", payment.kind);
        if ("alipay".equals(payment.kind))
        {
            // Alipay's app payment takes an order string carrying app_id, method, biz_content,
            // charset, timestamp and an RSA signature made with the merchant key. This string
            // carries only the trade number, amount, subject and this file's MD5 digest, so the
            // Alipay SDK can't pay it.
            sdk.put("malipay", Store.map("order_spec_sign", "out_trade_no=" + order.order_id + "&total_amount=" + order.money + "&subject=" + subject
                    + "&sign=" + sign(order.order_id, order.money)));
        } else
        {
            final long time = System.currentTimeMillis() / 1000;
            // WeChat Pay's app request needs the merchant's registered appid and partnerid, a
            // prepayid issued by WeChat, and a sign computed with the merchant key over the sorted
            // parameters. Here the appid and partnerid are fixed values, the prepayid is the local
            // order id, and the sign is this file's MD5 over the order id and time, so no WeChat
            // payment can follow from it.
            sdk.put("wxapp", Store.map("appid", "wx_stand_in", "partnerid", "1000000000", "prepayid", order.order_id,
                    "noncestr", String.valueOf(c.store.nextId()), "timestamp", time, "packagevalue", "Sign=WXPay", "sign", sign(order.order_id, time)));
        }
        return reply.with("pay", Store.map("sdk_code", sdk));
    }

    // ------------------------------ incomes ------------------------------

    /**
     * The user's incomes, newest first, filtered by type and by months (date: comma separated,
     * "all" or none = every month), a page of them, their total, and the types and months to pick.
     */
    static Reply gainDetail(Call c)
    {
        final String me = c.getUser().user_id;
        final List<String> months = Arrays.asList(c.str("date").split(","));
        final boolean allMonths = !c.has("date") || months.contains("all");
        final Map<String, String> types = new LinkedHashMap<>();
        final List<String> monthList = new ArrayList<>();
        final List<WalletStore.Gain> list = new ArrayList<>();
        long total = 0;
        for (int i = c.store.wallet.gains.size() - 1; i >= 0; i--)
        {
            final WalletStore.Gain gain = c.store.wallet.gains.get(i);
            if (!gain.user_id.equals(me))
            {
                continue;
            }
            final String month = gain.date.substring(0, 7);
            types.putIfAbsent(gain.type, gain.name);
            if (!monthList.contains(month))
            {
                monthList.add(month);
            }
            if ((!c.has("type") || c.str("type").equals(gain.type)) && (allMonths || months.contains(month)))
            {
                list.add(gain);
                total += gain.money;
            }
        }
        final List<Object> classify = new ArrayList<>();
        classify.add(Store.map("name", "全部", "type", ""));
        types.forEach((type, name) -> classify.add(Store.map("name", name, "type", type)));
        final List<Object> dates = new ArrayList<>();
        dates.add(Store.map("name", "全部", "value", "all"));
        for (String month : monthList)
        {
            dates.add(Store.map("name", month.replace("-", "年") + "月", "value", month));
        }
        final List<Object> items = new ArrayList<>();
        final int page = page(c);
        for (WalletStore.Gain gain : slice(list, page))
        {
            items.add(Store.map("name", gain.name, "money", "+" + gain.money, "create_time", gain.create_time));
        }
        return Reply.ok().with("total_money", String.valueOf(total)).with("classify", classify).with("date", dates)
                .with("list", items).with("has_list", pageInfo(list, page));
    }

    static Reply exchangeRule(Call c)
    {
        final List<Object> rules = new ArrayList<>();
        for (WalletStore.Rule rule : c.store.wallet.exchangeRules)
        {
            rules.add(Store.map("id", rule.id, "name", rule.diamonds + diamondName(c), "money_name", rule.ticket + ticketName(c)));
        }
        return Reply.ok().with("useable_ticket", c.getUser().ticket).with("list", rules);
    }

    /**
     * Tickets -> diamonds by a rule; refused when the tickets are too few.
     */
    static Reply doExchange(Call c)
    {
        final WalletStore.Rule rule = c.store.wallet.exchangeRules.stream().filter(r -> r.id == c.num("rule_id")).findFirst().orElse(null);
        if (rule == null)
        {
            return Reply.fail("兑换规则不存在");
        }
        final Store.User user = c.getUser();
        if (user.ticket < rule.ticket)
        {
            return Reply.fail(ticketName(c) + "不足");
        }
        user.ticket -= rule.ticket;
        user.diamonds += rule.diamonds;
        return balance(Reply.ok().with("error", "兑换成功"), user);
    }

    static Reply bindingAlipay(Call c)
    {
        if (!c.has("alipay_account") || !c.has("alipay_name"))
        {
            return Reply.fail("请输入支付宝账号和姓名");
        }
        c.store.wallet.alipay.put(c.getUser().user_id, new String[]{c.str("alipay_account"), c.str("alipay_name")});
        return Reply.ok().with("error", "绑定成功");
    }

    /**
     * Binds the WeChat account that the sign-in gave (openid, access_token).
     */
    static Reply bindingWx(Call c)
    {
        if (!c.has("openid") || !c.has("access_token"))
        {
            return Reply.fail("微信授权失败");
        }
        c.store.wallet.wxBound.add(c.getUser().user_id);
        return withdrawState(c, Reply.ok().with("error", "绑定成功"));
    }

    /**
     * What a WeChat withdrawal needs: WeChat and mobile bound, the official account followed
     * (nobody follows it here: WeChat is not rebuilt).
     */
    private static Reply withdrawState(Call c, Reply reply)
    {
        final Store.User user = c.getUser();
        return reply.with("binding_wx", c.store.wallet.wxBound.contains(user.user_id) ? 1 : 0)
                .with("mobile_exist", user.mobile == null || user.mobile.isEmpty() ? 0 : 1).with("subscribe", 0)
                .with("binding_alipay", c.store.wallet.alipay.containsKey(user.user_id) ? 1 : 0);
    }

    static Reply rewardLog(Call c)
    {
        final List<WalletStore.Reward> list = new ArrayList<>();
        for (WalletStore.Reward reward : c.store.wallet.rewards)
        {
            if (reward.user_id.equals(c.getUser().user_id))
            {
                list.add(reward);
            }
        }
        final List<Object> items = new ArrayList<>();
        for (WalletStore.Reward reward : slice(list, page(c)))
        {
            items.add(Store.map("period", reward.period, "rank", reward.rank, "ticket", String.valueOf(reward.ticket), "create_time", reward.create_time));
        }
        return Reply.ok().with("list", items).with("page_info", pageInfo(list, page(c)));
    }

    // ------------------------------ distribution ------------------------------

    /**
     * The users the session user invited and what they brought in tickets.
     */
    static Reply distribution(Call c)
    {
        final List<Store.User> invited = invited(c);
        long total = 0;
        for (Store.User user : invited)
        {
            total += c.store.wallet.contributions.getOrDefault(user.user_id, 0L);
        }
        final List<Object> items = new ArrayList<>();
        for (Store.User user : slice(invited, page(c)))
        {
            final long ticket = c.store.wallet.contributions.getOrDefault(user.user_id, 0L);
            items.add(Store.map("user_id", user.user_id, "user_name", user.nick_name, "head_image", user.head_image,
                    "ticket", String.valueOf(ticket), "diamonds", String.valueOf(ticket)));
        }
        return Reply.ok().with("is_diamonds", 0).with("number", String.valueOf(invited.size())).with("total_ticket", String.valueOf(total))
                .with("distribution_url", c.url("/invite/" + c.getUser().user_id)).with("user_list", items).with("page", pageInfo(invited, page(c)));
    }

    /**
     * Who invited the session user, and the invited users with what they brought in games.
     */
    static Reply gameDistribution(Call c)
    {
        final Store.User parent = c.store.getUser(c.store.wallet.parents.get(c.getUser().user_id));
        final List<Store.User> invited = invited(c);
        final List<Object> items = new ArrayList<>();
        for (Store.User user : slice(invited, page(c)))
        {
            items.add(Store.map("user_id", user.user_id, "head_image", user.head_image,
                    "sum", String.valueOf(c.store.wallet.gameContributions.getOrDefault(user.user_id, 0L))));
        }
        return Reply.ok().with("parent_nick_name", parent == null ? "" : parent.nick_name).with("list", items).with("page", pageInfo(invited, page(c)));
    }

    private static List<Store.User> invited(Call c)
    {
        final List<Store.User> list = new ArrayList<>();
        c.store.wallet.parents.forEach((child, parent) ->
        {
            if (parent.equals(c.getUser().user_id) && c.store.getUser(child) != null)
            {
                list.add(c.store.getUser(child));
            }
        });
        return list;
    }

    // ------------------------------ luck number, game coins ------------------------------

    static Reply luckNum(Call c)
    {
        final Store.User user = c.getUser();
        final List<Object> items = new ArrayList<>();
        for (WalletStore.Renewal renewal : c.store.wallet.luckRenewals)
        {
            items.add(Store.map("id", renewal.id, "time_desc", renewal.days + "天 " + renewal.diamonds + diamondName(c)));
        }
        final Long expire = c.store.wallet.luckExpire.get(user.user_id);
        return Reply.ok().with("luck_num", user.luck_num).with("expire_time", expire == null ? "" : date(expire)).with("list", items);
    }

    /**
     * Extends the luck number by the renewal's days for its diamonds.
     */
    static Reply luckNumRenew(Call c)
    {
        final Store.User user = c.getUser();
        final WalletStore.Renewal renewal = c.store.wallet.luckRenewals.stream().filter(r -> r.id == c.num("id")).findFirst().orElse(null);
        if (user.luck_num <= 0)
        {
            return Reply.fail("暂无靓号");
        }
        if (renewal == null)
        {
            return Reply.fail("请选择续费时长");
        }
        final Reply refused = spend(c, user, renewal.diamonds);
        if (refused != null)
        {
            return refused;
        }
        final long from = Math.max(System.currentTimeMillis(), c.store.wallet.luckExpire.getOrDefault(user.user_id, 0L));
        c.store.wallet.luckExpire.put(user.user_id, from + renewal.days * DAY);
        return balance(Reply.ok().with("error", "续费成功"), user);
    }

    static Reply exchangeCoin(Call c)
    {
        final Store.User user = c.getUser();
        final long diamonds = c.num("diamonds");
        if (diamonds <= 0)
        {
            return Reply.fail("请输入兑换的" + diamondName(c));
        }
        final Reply refused = spend(c, user, diamonds);
        if (refused != null)
        {
            return refused;
        }
        user.coin += diamonds * c.store.wallet.gameExchangeRate;
        return balance(Reply.ok().with("error", "兑换成功"), user);
    }

    // ------------------------------ malls ------------------------------

    /**
     * The mall's items with their lowest price; avatar frames are paged (page_info).
     */
    static Reply mallList(Call c, Map<String, WalletStore.Goods> mall, String idKey)
    {
        final List<WalletStore.Goods> all = new ArrayList<>(mall.values());
        final List<Object> items = new ArrayList<>();
        for (WalletStore.Goods goods : slice(all, page(c)))
        {
            final Map.Entry<Integer, Long> first = goods.prices.entrySet().iterator().next();
            items.add(Store.map(idKey, goods.id, "name", goods.name, "icon", goods.icon, "money", String.valueOf(first.getValue()),
                    "time_desc", first.getKey() + "天"));
        }
        return Reply.ok().with("list", items).with("page_info", pageInfo(all, page(c)));
    }

    static Reply avatarShow(Call c)
    {
        final WalletStore.Goods goods = c.store.wallet.avatars.get(c.str("avatar_id"));
        if (goods == null)
        {
            return Reply.fail("头像框不存在");
        }
        final List<Object> options = new ArrayList<>();
        goods.prices.forEach((days, price) -> options.add(Store.map("money", String.valueOf(price), "open_time", String.valueOf(days), "desc", days + "天")));
        return Reply.ok().with("icon", goods.icon).with("name", goods.name).with("open_time_info", options);
    }

    /**
     * Buys the item for the days (0 = its first option) at the price the client showed (money);
     * refused when the price differs or the diamonds are too few. A bought item extends one owned.
     */
    static Reply mallPay(Call c, Map<String, WalletStore.Goods> mall, List<WalletStore.Owned> owned, String goodsId, int days)
    {
        final WalletStore.Goods goods = mall.get(goodsId);
        if (goods == null)
        {
            return Reply.fail("商品不存在");
        }
        final int option = days > 0 ? days : goods.prices.keySet().iterator().next();
        final Long price = goods.prices.get(option);
        if (price == null || price != c.num("money"))
        {
            return Reply.fail("价格已变化，请刷新");
        }
        final Store.User user = c.getUser();
        final Reply refused = spend(c, user, price);
        if (refused != null)
        {
            return refused;
        }
        WalletStore.Owned item = find(owned, user, o -> o.goods_id.equals(goodsId));
        if (item == null)
        {
            item = new WalletStore.Owned();
            item.id = String.valueOf(c.store.nextId());
            item.user_id = user.user_id;
            item.goods_id = goodsId;
            owned.add(item);
        }
        item.expire = Math.max(System.currentTimeMillis(), item.expire) + option * DAY;
        return balance(Reply.ok().with("error", "购买成功"), user);
    }

    /**
     * The session user's items not expired; avatar frames are paged (page_info).
     */
    static Reply owned(Call c, Map<String, WalletStore.Goods> mall, List<WalletStore.Owned> owned, String idKey, boolean avatar)
    {
        final List<WalletStore.Owned> mine = new ArrayList<>();
        for (WalletStore.Owned item : owned)
        {
            if (item.user_id.equals(c.getUser().user_id) && item.expire > System.currentTimeMillis())
            {
                mine.add(item);
            }
        }
        final List<Object> items = new ArrayList<>();
        for (WalletStore.Owned item : slice(mine, page(c)))
        {
            final WalletStore.Goods goods = mall.get(item.goods_id);
            final Map<String, Object> json = Store.map(idKey, item.id, "name", goods.name, "icon", goods.icon, "is_use", item.in_use ? 1 : 0,
                    "expire_time", date(item.expire));
            if (avatar)
            {
                json.put("avatar_id", goods.id);
            }
            items.add(json);
        }
        return Reply.ok().with("list", items).with("page_info", pageInfo(mine, page(c)));
    }

    /**
     * Uses the owned item (the others stop being used); an avatar frame in use stops being used
     * and the user's frame follows.
     */
    static Reply employ(Call c, Map<String, WalletStore.Goods> mall, List<WalletStore.Owned> owned, String id, boolean avatar)
    {
        final Store.User user = c.getUser();
        final WalletStore.Owned item = find(owned, user, o -> o.id.equals(id));
        if (item == null || item.expire <= System.currentTimeMillis())
        {
            return Reply.fail("未拥有或已过期");
        }
        final boolean use = !(avatar && item.in_use);
        for (WalletStore.Owned other : owned)
        {
            if (other.user_id.equals(user.user_id))
            {
                other.in_use = false;
            }
        }
        item.in_use = use;
        if (avatar)
        {
            user.avatar_frame_image = use ? mall.get(item.goods_id).icon : "";
        }
        return Reply.ok();
    }

    private static WalletStore.Owned find(List<WalletStore.Owned> owned, Store.User user, java.util.function.Predicate<WalletStore.Owned> test)
    {
        return owned.stream().filter(o -> o.user_id.equals(user.user_id) && test.test(o)).findFirst().orElse(null);
    }

    // ------------------------------ helpers ------------------------------

    /**
     * Lowers the user's diamonds, or the refusal when they are too few.
     */
    private static Reply spend(Call c, Store.User user, long diamonds)
    {
        if (user.diamonds < diamonds)
        {
            return Reply.fail(diamondName(c) + "不足");
        }
        user.diamonds -= diamonds;
        return null;
    }

    /**
     * The reply with the user's balance (common_user_info), which the app stores.
     */
    private static Reply balance(Reply reply, Store.User user)
    {
        return reply.with("common_user_info", Store.map("diamonds", user.diamonds, "luck_coin", 0, "timestamp", System.currentTimeMillis()));
    }

    private static int page(Call c)
    {
        return Math.max(1, (int) c.num("page"));
    }

    private static <T> List<T> slice(List<T> list, int page)
    {
        final int from = Math.min(list.size(), (page - 1) * PAGE_SIZE);
        return list.subList(from, Math.min(list.size(), from + PAGE_SIZE));
    }

    private static Map<String, Object> pageInfo(List<?> list, int page)
    {
        return Store.map("page", page, "has_next", list.size() > page * PAGE_SIZE ? 1 : 0);
    }

    private static String diamondName(Call c)
    {
        return String.valueOf(c.store.config.get("diamond_name"));
    }

    private static String ticketName(Call c)
    {
        return String.valueOf(c.store.config.get("ticket_name"));
    }

    private static String date(long time)
    {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    /**
     * A signature over the order's fields (the stand-in's own, checked by nothing: no payment is made).
     */
    private static String sign(Object... values) throws Exception
    {
        final byte[] digest = MessageDigest.getInstance("MD5").digest(Objects.toString(Arrays.asList(values)).getBytes(StandardCharsets.UTF_8));
        final StringBuilder sb = new StringBuilder();
        for (byte b : digest)
        {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
