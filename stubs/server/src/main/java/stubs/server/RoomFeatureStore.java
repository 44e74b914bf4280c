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
         * The shares not grabbed yet, and who grabbed how much (in order).
         */
        public final List<Long> shares = new ArrayList<>();
        public final Map<String, Long> grabs = new LinkedHashMap<>();
    }
}
