// Stand-in API server: the shop's data (goods of the users' stores, goods pushed in rooms, carts).
package stubs.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of {@link Store} (its field shop), under the same lock. A user sells goods once the store
 * is open (User.store_status 2).
 */
public final class ShopStore
{
    public static final class Goods
    {
        public String id;
        /**
         * The seller.
         */
        public String user_id;
        public String name;
        public List<String> imgs = new ArrayList<>();
        public String price;
        public String description = "";
        /**
         * 1: goods of an outside shop, opened at its url; else the goods page of this server.
         */
        public int type;
        public String url = "";
    }

    /**
     * A goods item a creator pushed in the room.
     */
    public static final class Push
    {
        public String id;
        public String podcast_user_id;
        public String goods_id;
    }

    /**
     * goods id -> goods
     */
    public final Map<String, Goods> goods = new LinkedHashMap<>();
    public final List<Push> pushes = new ArrayList<>();
    /**
     * user id -> goods id -> number in the cart
     */
    public final Map<String, Map<String, Integer>> carts = new HashMap<>();
    /**
     * user id -> why the store was refused (store_status 3)
     */
    public final Map<String, String> reasons = new HashMap<>();

    public int cartNumber(String userId)
    {
        int number = 0;
        for (int n : carts.getOrDefault(userId, Map.of()).values())
        {
            number += n;
        }
        return number;
    }
}
