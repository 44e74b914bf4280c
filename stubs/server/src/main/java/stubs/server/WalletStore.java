// Stand-in API server: the wallet's data (recharge catalog and orders, incomes, malls, luck numbers).
package stubs.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of {@link Store} (its field wallet), under the same lock. The catalogs (payments, recharge
 * and exchange rules, avatar frames, vehicles, luck-number renewals) are the server's settings;
 * what users own, earn and order starts empty.
 */
public final class WalletStore
{
    /**
     * A payment: kind alipay, wxpay or web (a pay page on this server).
     */
    public static final class Payment
    {
        public int id;
        public String name;
        public String kind;
    }

    /**
     * A recharge rule (money in yuan -> diamonds) or an exchange rule (ticket -> diamonds).
     */
    public static final class Rule
    {
        public int id;
        public long diamonds;
        public int money;
        public int first_money;
        public long ticket;
    }

    public static final class Order
    {
        public String order_id;
        public String user_id;
        public int payment_id;
        public int money;
        public long diamonds;
        public boolean paid;
    }

    /**
     * An income (收益) of a user: type and its name, the amount in tickets, the day yyyy-MM-dd.
     */
    public static final class Gain
    {
        public String user_id;
        public String type;
        public String name;
        public long money;
        public String date;
        public String create_time;
    }

    public static final class Reward
    {
        public String user_id;
        public String period;
        public int rank;
        public long ticket;
        public String create_time;
    }

    /**
     * A mall item (avatar frame or vehicle): price per option of days.
     */
    public static final class Goods
    {
        public String id;
        public String name;
        public String icon;
        /**
         * days -> price in diamonds
         */
        public final Map<Integer, Long> prices = new LinkedHashMap<>();
    }

    /**
     * What a user owns of a mall item, until expire (ms).
     */
    public static final class Owned
    {
        public String id;
        public String user_id;
        public String goods_id;
        public long expire;
        public boolean in_use;
    }

    public static final class Renewal
    {
        public int id;
        public int days;
        public long diamonds;
    }

    public int rate = 10;
    public int gameExchangeRate = 10;
    public final List<Payment> payments = new ArrayList<>();
    public final List<Rule> rechargeRules = new ArrayList<>();
    public final List<Rule> exchangeRules = new ArrayList<>();
    public final List<Renewal> luckRenewals = new ArrayList<>();
    public final Map<String, Goods> avatars = new LinkedHashMap<>();
    public final Map<String, Goods> vehicles = new LinkedHashMap<>();

    public final Map<String, Order> orders = new HashMap<>();
    public final List<Gain> gains = new ArrayList<>();
    public final List<Reward> rewards = new ArrayList<>();
    public final List<Owned> ownedAvatars = new ArrayList<>();
    public final List<Owned> ownedVehicles = new ArrayList<>();
    /**
     * user_id -> expire (ms) of the user's luck number
     */
    public final Map<String, Long> luckExpire = new HashMap<>();
    /**
     * invited user_id -> the user_id that invited them
     */
    public final Map<String, String> parents = new HashMap<>();
    /**
     * invited user_id -> what they brought the inviter (tickets), and in games
     */
    public final Map<String, Long> contributions = new HashMap<>();
    public final Map<String, Long> gameContributions = new HashMap<>();
    /**
     * user_id -> {account, name}
     */
    public final Map<String, String[]> alipay = new HashMap<>();
    public final Set<String> wxBound = new HashSet<>();
    /**
     * The WeChat official account where withdrawals are claimed.
     */
    public String subscription = "直播服务号";

    WalletStore()
    {
        payment(1, "支付宝", "alipay");
        payment(2, "微信支付", "wxpay");
        payment(3, "网页支付", "web");
        rechargeRules.add(rule(1, 60, 6, 3, 0));
        rechargeRules.add(rule(2, 300, 30, 15, 0));
        rechargeRules.add(rule(3, 980, 98, 49, 0));
        exchangeRules.add(rule(1, 10, 0, 0, 100));
        exchangeRules.add(rule(2, 100, 0, 0, 1000));
        luckRenewals.add(renewal(1, 30, 100));
        luckRenewals.add(renewal(2, 90, 270));
        goods(avatars, "1", "星光", 7, 100L, 30, 300L);
        goods(avatars, "2", "皇冠", 7, 200L, 30, 600L);
        goods(vehicles, "1", "跑车", 30, 500L);
        goods(vehicles, "2", "游艇", 30, 2000L);
    }

    private void payment(int id, String name, String kind)
    {
        final Payment payment = new Payment();
        payment.id = id;
        payment.name = name;
        payment.kind = kind;
        payments.add(payment);
    }

    private static Rule rule(int id, long diamonds, int money, int firstMoney, long ticket)
    {
        final Rule rule = new Rule();
        rule.id = id;
        rule.diamonds = diamonds;
        rule.money = money;
        rule.first_money = firstMoney;
        rule.ticket = ticket;
        return rule;
    }

    private static Renewal renewal(int id, int days, long diamonds)
    {
        final Renewal renewal = new Renewal();
        renewal.id = id;
        renewal.days = days;
        renewal.diamonds = diamonds;
        return renewal;
    }

    /**
     * Adds a mall item; options are pairs of days and price.
     */
    private static void goods(Map<String, Goods> map, String id, String name, Object... options)
    {
        final Goods goods = new Goods();
        goods.id = id;
        goods.name = name;
        goods.icon = "";
        for (int i = 0; i < options.length; i += 2)
        {
            goods.prices.put((Integer) options[i], (Long) options[i + 1]);
        }
        map.put(id, goods);
    }

    /**
     * Records an income of the user (tests and other areas' handlers).
     */
    public Gain addGain(String userId, String type, String name, long money, String createTime)
    {
        final Gain gain = new Gain();
        gain.user_id = userId;
        gain.type = type;
        gain.name = name;
        gain.money = money;
        gain.create_time = createTime;
        gain.date = createTime.substring(0, 10);
        gains.add(gain);
        return gain;
    }
}
