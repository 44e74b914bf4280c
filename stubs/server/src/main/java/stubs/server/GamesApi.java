// Stand-in API server: the room games (a round of bets on options) and the banker who backs them.
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A round has {@link #OPTIONS} options; when the creator stops it, the option with the least money
 * on it wins (ties: the lowest) and pays its bettors twice their stake. A chosen banker's principal
 * takes the stakes and pays the winners; without a banker the house does. The room hears of each
 * round and of its bets' totals (IM 39), of the game's end (IM 34, unless the next round starts by
 * itself) and of the banking (IM 43).
 */
final class GamesApi
{
    static final int OPTIONS = 3;

    static void register(Routes routes)
    {
        routes.auth("games", "start", GamesApi::start);
        routes.auth("games", "stop", GamesApi::stop);
        routes.auth("games", "get_video", GamesApi::getVideo);
        routes.auth("games", "autoStart", GamesApi::autoStart);
        routes.auth("games", "bet", GamesApi::bet);
        routes.auth("games", "userDiamonds", GamesApi::userDiamonds);
        routes.auth("games", "log", GamesApi::log);
        routes.auth("games", "openBanker", GamesApi::openBanker);
        routes.auth("games", "stopBanker", GamesApi::stopBanker);
        routes.auth("games", "chooseBanker", GamesApi::chooseBanker);
        routes.auth("games", "getBankerList", GamesApi::getBankerList);
        routes.auth("games", "applyBanker", GamesApi::applyBanker);
        routes.auth("games", "exchangeRate", c -> Reply.ok().with("exchange_rate", c.store.wallet.gameExchangeRate));
    }

    /**
     * A game in the creator's plugin panel (type 1, its game id as child_id).
     */
    static CreatorStore.Plugin plugin(int id, String name, int gameId)
    {
        final CreatorStore.Plugin plugin = new CreatorStore.Plugin(id, name, "game", "");
        plugin.type = 1;
        plugin.child_id = gameId;
        return plugin;
    }

    /**
     * The session user's live room, else null.
     */
    private static Store.Room ownRoom(Call c)
    {
        for (Store.Room room : c.store.rooms.values())
        {
            if (room.live_in == RoomApi.LIVE_LIVE && room.user_id.equals(c.getUser().user_id))
            {
                return room;
            }
        }
        return null;
    }

    /**
     * The live room the session user watches, else null.
     */
    private static Store.Room watchedRoom(Call c)
    {
        for (Store.Room room : c.store.rooms.values())
        {
            if (room.live_in == RoomApi.LIVE_LIVE && room.viewers.contains(c.getUser().user_id))
            {
                return room;
            }
        }
        return null;
    }

    private static Store.Game game(Call c, Store.Room room)
    {
        return c.store.games.computeIfAbsent(room.room_id, k -> new Store.Game());
    }

    private static Map<String, Object> info(Store.Game game)
    {
        final List<Long> totals = new ArrayList<>();
        for (int option = 1; option <= OPTIONS; option++)
        {
            totals.add(total(game, option));
        }
        return Store.map("game_id", game.game_id, "game_log_id", game.game_log_id, "game_status", game.status == 1 ? 1 : 2,
                "result", game.status == 1 ? 0 : game.result, "auto_start", game.auto_start, "bet", totals,
                "banker_status", game.banker_status, "banker", game.banker);
    }

    private static long total(Store.Game game, int option)
    {
        long sum = 0;
        for (long money : game.bets.getOrDefault(option, new LinkedHashMap<>()).values())
        {
            sum += money;
        }
        return sum;
    }

    static Reply start(Call c)
    {
        final Store.Room room = ownRoom(c);
        if (room == null)
        {
            return Reply.fail("没有在直播");
        }
        final Store.Game game = game(c, room);
        if (game.status == 1)
        {
            return Reply.fail("游戏正在进行");
        }
        game.game_id = (int) c.num("id");
        newRound(c, room, game);
        return Reply.ok().with("game_id", game.game_id).with("game_log_id", game.game_log_id);
    }

    private static Map<String, Object> roundMessage(Call c, Store.Game game)
    {
        final Map<String, Object> msg = RoomFeatureApi.message(c, 39);
        msg.putAll(info(game));
        return msg;
    }

    private static void newRound(Call c, Store.Room room, Store.Game game)
    {
        game.game_log_id++;
        game.status = 1;
        game.bets.clear();
        RoomFeatureApi.sendToRoom(c, room, roundMessage(c, game));
    }

    /**
     * Ends the round: the winning option's bettors get twice their stake, from the banker's
     * principal when there is one.
     */
    static Reply stop(Call c)
    {
        final Store.Room room = ownRoom(c);
        final Store.Game game = room == null ? null : c.store.games.get(room.room_id);
        if (game == null || game.status != 1)
        {
            return Reply.fail("没有进行中的游戏");
        }
        int win = 1;
        for (int option = 2; option <= OPTIONS; option++)
        {
            if (total(game, option) < total(game, win))
            {
                win = option;
            }
        }
        long staked = 0;
        for (int option = 1; option <= OPTIONS; option++)
        {
            staked += total(game, option);
        }
        final long paid = 2 * total(game, win);
        game.gains.clear();
        for (Map.Entry<String, Long> item : game.bets.getOrDefault(win, new LinkedHashMap<>()).entrySet())
        {
            c.store.getUser(item.getKey()).coin += 2 * item.getValue();
            game.gains.put(item.getKey(), 2 * item.getValue());
        }
        if (game.banker != null)
        {
            game.banker.put("coin", (long) game.banker.get("coin") + staked - paid);
        }
        game.status = 0;
        game.result = win;
        final Map<String, Object> log = Store.map("game_log_id", game.game_log_id, "game_id", game.game_id, "result", win);
        game.logs.add(0, log);
        RoomFeatureApi.sendToRoom(c, room, roundMessage(c, game));
        if (game.auto_start == 1)
        {
            newRound(c, room, game);
        } else
        {
            RoomFeatureApi.sendToRoom(c, room, RoomFeatureApi.message(c, 34, "game_id", game.game_id));
        }
        return Reply.ok().with("result", win);
    }

    static Reply getVideo(Call c)
    {
        final Store.Room room = c.store.rooms.get((int) c.num("video_id"));
        if (room == null)
        {
            return Reply.fail("直播间不存在");
        }
        final Store.Game game = c.store.games.get(room.room_id);
        return Reply.ok().with("game", game == null || game.status != 1 ? null : info(game)).with("coin", c.getUser().coin);
    }

    static Reply autoStart(Call c)
    {
        final Store.Room room = ownRoom(c);
        if (room == null)
        {
            return Reply.fail("没有在直播");
        }
        game(c, room).auto_start = (int) c.num("auto_start");
        return Reply.ok().with("auto_start", game(c, room).auto_start);
    }

    static Reply bet(Call c)
    {
        final Store.Room room = watchedRoom(c);
        final Store.Game game = room == null ? null : c.store.games.get(room.room_id);
        if (game == null || game.status != 1 || game.game_id != (int) c.num("id"))
        {
            return Reply.fail("游戏已结束");
        }
        final int option = (int) c.num("bet");
        final long money = c.num("money");
        if (option < 1 || option > OPTIONS || money <= 0)
        {
            return Reply.fail("下注无效");
        }
        final Store.User user = c.getUser();
        if (user.coin < money)
        {
            return Reply.fail("余额不足");
        }
        user.coin -= money;
        game.bets.computeIfAbsent(option, k -> new LinkedHashMap<>()).merge(user.user_id, money, Long::sum);
        RoomFeatureApi.sendToRoom(c, room, roundMessage(c, game));
        return Reply.ok().with("coin", user.coin).with("game", info(game));
    }

    /**
     * What the user won in the room's last round, its coins, and the cheapest gift for the winner to send.
     */
    static Reply userDiamonds(Call c)
    {
        final Store.Game game = c.store.games.get((int) c.num("id"));
        Store.Gift prop = null;
        for (Store.Gift gift : c.store.gifts.values())
        {
            prop = prop == null || gift.diamonds < prop.diamonds ? gift : prop;
        }
        return Reply.ok().with("gain", game == null ? 0 : game.gains.getOrDefault(c.getUser().user_id, 0L))
                .with("coin", c.getUser().coin)
                .with("prop", prop == null ? null : Store.map("id", prop.id, "name", prop.name, "icon", prop.icon, "diamonds", prop.diamonds));
    }

    static Reply log(Call c)
    {
        final Store.Game game = c.store.games.get((int) c.num("podcast_id"));
        final List<Map<String, Object>> list = new ArrayList<>();
        if (game != null)
        {
            for (Map<String, Object> log : game.logs)
            {
                if (((Integer) log.get("game_id")) == (int) c.num("game_id"))
                {
                    list.add(log);
                }
            }
        }
        return Reply.ok().with("list", list);
    }

    static Reply openBanker(Call c)
    {
        final Store.Room room = ownRoom(c);
        if (room == null)
        {
            return Reply.fail("没有在直播");
        }
        final Store.Game game = game(c, room);
        if (game.banker_status != 0)
        {
            return Reply.fail("已开启上庄");
        }
        game.banker_status = 1;
        RoomFeatureApi.sendToRoom(c, room, RoomFeatureApi.message(c, 43, "action", 1, "banker_status", 1));
        return Reply.ok();
    }

    /**
     * Ends the banking: the banker and the applicants get their principal back.
     */
    static Reply stopBanker(Call c)
    {
        final Store.Room room = ownRoom(c);
        final Store.Game game = room == null ? null : c.store.games.get(room.room_id);
        if (game == null || game.banker_status == 0)
        {
            return Reply.fail("没有开启上庄");
        }
        if (game.banker != null)
        {
            game.applicants.add(game.banker);
        }
        for (Map<String, Object> applicant : game.applicants)
        {
            c.store.getUser((String) applicant.get("user_id")).coin += (long) applicant.get("coin");
        }
        game.applicants.clear();
        game.banker = null;
        game.banker_status = 0;
        RoomFeatureApi.sendToRoom(c, room, RoomFeatureApi.message(c, 43, "action", 4, "banker_status", 0));
        return Reply.ok();
    }

    static Reply chooseBanker(Call c)
    {
        final Store.Room room = ownRoom(c);
        final Store.Game game = room == null ? null : c.store.games.get(room.room_id);
        if (game == null || game.banker_status != 1)
        {
            return Reply.fail("没有开启上庄");
        }
        for (Map<String, Object> applicant : game.applicants)
        {
            if (String.valueOf(applicant.get("banker_log_id")).equals(c.str("banker_log_id")))
            {
                game.applicants.remove(applicant);
                game.banker = applicant;
                game.banker_status = 2;
                RoomFeatureApi.sendToRoom(c, room, RoomFeatureApi.message(c, 43, "action", 3, "banker_status", 2, "banker", applicant));
                return Reply.ok().with("banker", applicant);
            }
        }
        return Reply.fail("申请不存在");
    }

    static Reply getBankerList(Call c)
    {
        final Store.Room room = ownRoom(c);
        final Store.Game game = room == null ? null : c.store.games.get(room.room_id);
        return Reply.ok().with("banker_list", game == null ? new ArrayList<>() : game.applicants);
    }

    /**
     * The principal leaves the viewer's coins until the banking ends.
     */
    static Reply applyBanker(Call c)
    {
        final Store.Room room = c.store.rooms.get((int) c.num("video_id"));
        final Store.Game game = room == null ? null : c.store.games.get(room.room_id);
        if (game == null || game.banker_status != 1)
        {
            return Reply.fail("主播没有开启上庄");
        }
        final Store.User user = c.getUser();
        final long coin = c.num("coin");
        if (coin <= 0 || user.coin < coin)
        {
            return Reply.fail("余额不足");
        }
        for (Map<String, Object> applicant : game.applicants)
        {
            if (user.user_id.equals(applicant.get("user_id")))
            {
                return Reply.fail("已经申请上庄");
            }
        }
        user.coin -= coin;
        game.applicants.add(Store.map("banker_log_id", String.valueOf(game.applicants.size() + 1) + user.user_id,
                "user_id", user.user_id, "nick_name", user.nick_name, "head_image", user.head_image, "coin", coin));
        RoomFeatureApi.sendToRoom(c, room, RoomFeatureApi.message(c, 43, "action", 2, "banker_status", 1));
        return Reply.ok().with("coin", user.coin);
    }
}
