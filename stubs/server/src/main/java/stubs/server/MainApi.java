// Stand-in API server: the home lists (recommend, hot, newest / nearby, party, refresh of shown rooms,
// cities), the first-run anchor recommendation and batch follow.
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class MainApi
{
    static final int PAGE_SIZE = 20;
    /**
     * The recommend page's header: the most watched rooms.
     */
    static final int RECOMMEND_SIZE = 4;

    static void register(Routes routes)
    {
        routes.open("index", "index", MainApi::hot);
        routes.open("index", "recommend", MainApi::recommend);
        routes.open("index", "new_video", MainApi::newVideo);
        routes.open("index", "refresh_video", MainApi::refreshVideo);
        routes.open("index", "party", MainApi::party);
        routes.open("index", "search_area", MainApi::searchArea);
        routes.auth("index", "home_recommend", MainApi::homeRecommend);
        routes.auth("user", "batch_follow", MainApi::batchFollow);
    }

    /**
     * The public live rooms of a type (0 video, 1 party) that pass the filter, newest first.
     */
    static List<Store.Room> rooms(Store store, int liveType, Predicate<Store.Room> filter)
    {
        final List<Store.Room> list = new ArrayList<>();
        for (Store.Room room : store.rooms.values())
        {
            if (room.live_in == 1 && room.is_private == 0 && room.live_type == liveType && filter.test(room))
            {
                list.add(room);
            }
        }
        list.sort(Comparator.comparingInt((Store.Room room) -> room.room_id).reversed());
        return list;
    }

    static List<Store.Room> mostWatched(Store store)
    {
        final List<Store.Room> list = rooms(store, 0, room -> true);
        list.sort(Comparator.comparingInt((Store.Room room) -> room.watch_number).reversed());
        return list;
    }

    /**
     * The page (from 1) of the list as the reply's list and has_next.
     */
    static Reply page(Call c, List<Store.Room> list)
    {
        final long page = Math.max(1, c.num("page"));
        final int from = (int) Math.min(list.size(), (page - 1) * PAGE_SIZE);
        final int to = Math.min(list.size(), from + PAGE_SIZE);
        return Reply.ok().with("list", new ArrayList<>(list.subList(from, to))).with("has_next", to < list.size() ? 1 : 0);
    }

    /**
     * Hot: the rooms most watched first.
     */
    static Reply hot(Call c)
    {
        return page(c, mostWatched(c.store));
    }

    /**
     * Recommend: the most watched rooms, the video categories and the banners in the header (page 1),
     * the other rooms newest first in the list.
     */
    static Reply recommend(Call c)
    {
        final List<Store.Room> watched = mostWatched(c.store);
        final List<Store.Room> recommend = new ArrayList<>(watched.subList(0, Math.min(RECOMMEND_SIZE, watched.size())));
        final Reply reply = page(c, rooms(c.store, 0, room -> !recommend.contains(room)));
        if (c.num("page") <= 1)
        {
            reply.with("recommend", recommend).with("video_classified", c.store.config.get("video_classified"))
                    .with("banner", c.store.banners).with("big_classify", c.store.bigClassify);
        }
        return reply;
    }

    /**
     * Newest rooms; with a city those of the city, with sex (1 male, 2 female) those of such creators.
     */
    static Reply newVideo(Call c)
    {
        final String city = c.str("city");
        final long sex = c.num("sex");
        final Reply reply = page(c, rooms(c.store, 0, room -> (city.isEmpty() || city.equals(room.city))
                && (sex == 0 || creatorSex(c.store, room) == sex)));
        return reply.with("list", withDistance(c, (List<?>) reply.get("list")));
    }

    /**
     * The rooms with their creator's distance from the session user (distance_number, distance_unit:
     * metres under 1 km, else km), both empty where either place is unknown.
     */
    static List<JsonObject> withDistance(Call c, List<?> rooms)
    {
        final List<JsonObject> list = new ArrayList<>();
        for (Object item : rooms)
        {
            final Store.Room room = (Store.Room) item;
            final JsonObject json = Wire.GSON.toJsonTree(room).getAsJsonObject();
            final Store.User me = c.getUser();
            final Store.User creator = c.store.getUser(room.user_id);
            final boolean known = me != null && creator != null && (me.latitude != 0 || me.longitude != 0)
                    && (creator.latitude != 0 || creator.longitude != 0);
            final double metres = known ? metres(me, creator) : 0;
            json.addProperty("distance_number", !known ? "" : metres < 1000 ? String.valueOf(Math.round(metres)) : String.format("%.1f", metres / 1000));
            json.addProperty("distance_unit", !known ? "" : metres < 1000 ? "m" : "km");
            list.add(json);
        }
        return list;
    }

    /**
     * The great-circle distance between two users' places, in metres.
     */
    static double metres(Store.User a, Store.User b)
    {
        final double dLat = Math.toRadians(b.latitude - a.latitude);
        final double dLng = Math.toRadians(b.longitude - a.longitude);
        final double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    static int creatorSex(Store store, Store.Room room)
    {
        final Store.User user = store.getUser(room.user_id);
        return user == null ? 0 : user.sex;
    }

    /**
     * The current state of the rooms shown (room_ids): an ended or deleted room comes back with
     * live_in 0; with type 2 (the recommend header is shown) the same states go out as its rooms too.
     */
    static Reply refreshVideo(Call c)
    {
        final List<Object> list = new ArrayList<>();
        for (String id : c.str("room_ids").split(","))
        {
            if (id.isEmpty())
            {
                continue;
            }
            final Store.Room room = c.store.rooms.get(Integer.parseInt(id.trim()));
            if (room != null && room.live_in == 1)
            {
                list.add(withDistance(c, List.of(room)).get(0));
            } else
            {
                list.add(Store.map("room_id", Integer.parseInt(id.trim()), "live_in", 0));
            }
        }
        final Reply reply = Reply.ok().with("list", list);
        if (c.num("type") == 2)
        {
            reply.with("recommend", list);
        }
        return reply;
    }

    /**
     * Party rooms of classified_id (0: all), with the party categories and the banners.
     */
    static Reply party(Call c)
    {
        final long classifiedId = c.num("classified_id");
        return Reply.ok().with("list", rooms(c.store, 1, room -> classifiedId == 0 || room.classified_id == classifiedId))
                .with("video_classified", c.store.config.get("party_classified")).with("banner", c.store.banners);
    }

    /**
     * The cities with live rooms (of creators of sex, when given) and how many.
     */
    static Reply searchArea(Call c)
    {
        final long sex = c.num("sex");
        final Map<String, Integer> count = new LinkedHashMap<>();
        for (Store.Room room : rooms(c.store, 0, room -> !room.city.isEmpty() && (sex == 0 || creatorSex(c.store, room) == sex)))
        {
            count.merge(room.city, 1, Integer::sum);
        }
        final List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Integer> item : count.entrySet())
        {
            list.add(Store.map("city", item.getKey(), "number", item.getValue()));
        }
        return Reply.ok().with("list", list);
    }

    /**
     * Creators with a live room that the user does not follow yet, most fans first.
     */
    static Reply homeRecommend(Call c)
    {
        final String me = c.getUser().user_id;
        final List<Store.User> users = new ArrayList<>();
        for (Store.Room room : rooms(c.store, 0, room -> true))
        {
            final Store.User user = c.store.getUser(room.user_id);
            if (user != null && !user.user_id.equals(me) && !users.contains(user) && !c.store.isFollowing(me, user.user_id))
            {
                users.add(user);
            }
        }
        users.sort(Comparator.comparingInt((Store.User user) -> c.store.fansCount(user.user_id)).reversed());
        final List<Object> list = new ArrayList<>();
        for (Store.User user : users)
        {
            list.add(Store.map("user_id", user.user_id, "head_image", user.head_image, "nick_name", user.nick_name,
                    "fans_count", c.store.fansCount(user.user_id)));
        }
        return Reply.ok().with("list", list);
    }

    /**
     * Follows each of user_ids (comma separated); unknown ids and the user itself are refused.
     */
    static Reply batchFollow(Call c)
    {
        final String me = c.getUser().user_id;
        final String[] ids = c.str("user_ids").split(",");
        for (String id : ids)
        {
            if (c.store.getUser(id) == null || id.equals(me))
            {
                return Reply.fail("用户不存在");
            }
        }
        for (String id : ids)
        {
            c.store.setFollowing(me, id, true);
        }
        return Reply.ok();
    }
}
