// Stand-in API server: the live room features' data (red envelopes, votes, wishes, bags, daily tasks).
package stubs.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RoomFeatureStore
{
    /**
     * Words app/examine_text masks; rooms review chat (open_live_examine) while this is 1.
     */
    public final Set<String> sensitiveWords = new LinkedHashSet<>();
    public int openLiveExamine;
    /**
     * Delays a red envelope can be grabbed after (name, seconds), the first one at once.
     */
    public final List<Map<String, Object>> redDelays = new ArrayList<>(List.of(
            Store.map("name", "立即", "left_time", "0"), Store.map("name", "1分钟", "left_time", "60")));
    /**
     * The rooms' carousel banners (image, title, url, type 1 web page / 2 dialog, ratio, is_transparent_bg).
     */
    public final List<Map<String, Object>> carousels = new ArrayList<>();
    /**
     * The gift red bags on sale (id -> bag).
     */
    public final Map<String, RedBag> redBags = new LinkedHashMap<>();
    /**
     * The vehicles' mount animations (vehicle id -> file path on this server).
     */
    public final Map<String, String> vehicleAnims = new HashMap<>();
    /**
     * red id -> red envelope.
     */
    public final Map<String, RedEnvelope> redEnvelopes = new LinkedHashMap<>();

    /**
     * user id -> (gift id -> how many of it the user's bag holds).
     */
    public final Map<String, Map<String, Integer>> bags = new HashMap<>();
    /**
     * The last gift a user sent in a room ("user/room/gift" -> combo count), for show_num.
     */
    public final Map<String, Integer> combos = new HashMap<>();
    /**
     * Daily task counts of today: "user/task type" -> count (1 gifts sent, 2 pop messages sent, 3 gifts
     * received), and the awards taken ("user/task type" -> times).
     */
    public final Map<String, Integer> taskCounts = new HashMap<>();
    public final Map<String, Integer> taskAwards = new HashMap<>();

    /**
     * The gift pairs a creator can put to the vote (vote prop id -> the gift ids of side a and b).
     */
    public final Map<String, String[]> voteProps = new LinkedHashMap<>();
    /**
     * room id -> the room's vote (the last one), and the room's wish list.
     */
    public final Map<Integer, Vote> votes = new HashMap<>();
    public final Map<Integer, List<Wish>> wishes = new HashMap<>();

    public static final class Vote
    {
        public String vote_prop_id;
        public String a_theme;
        public String b_theme;
        /**
         * Open until this time (seconds).
         */
        public long end_time;
        public int a_vote_num;
        public int b_vote_num;
        /**
         * Who voted for which side ("a"/"b") with how many gifts, in order.
         */
        public final List<String[]> log = new ArrayList<>();
    }

    public static final class Wish
    {
        public String prop_id;
        public int num;
        public int current_num;
    }

    /**
     * A gift red bag: its price in diamonds, its gifts (one share each).
     */
    public static final class RedBag
    {
        public String id;
        public long diamonds;
        public final List<String> gift_ids = new ArrayList<>();
    }

    public static final class RedEnvelope
    {
        public String red_id;
        public int room_id;
        public String user_id;
        /**
         * Grabbable from this time (seconds).
         */
        public long open_time;
        /**
         * The shares not grabbed yet (diamonds, or of a gift red bag the gifts), and who grabbed what (in
         * order).
         */
        public final List<Long> shares = new ArrayList<>();
        public final List<String> giftShares = new ArrayList<>();
        public final Map<String, String> grabs = new LinkedHashMap<>();
    }
}
