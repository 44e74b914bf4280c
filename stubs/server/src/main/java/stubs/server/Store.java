// Stand-in API server: the in-memory store (config, users, sessions, follows, files ...).
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiConsumer;

/**
 * Handlers run one at a time holding this store's lock; code outside the server (a test) that
 * changes it while the app runs does so in synchronized (store).
 * Later areas add their collections (rooms, gifts, messages, videos, moments ...) here.
 */
public final class Store
{
    /**
     * The init reply's values (InitActModel keys). A string value starting with "/" is a path on
     * this server and goes out as an absolute URL.
     */
    public final Map<String, Object> config = new LinkedHashMap<>();
    /**
     * user_id -> user.
     */
    public final Map<String, User> users = new LinkedHashMap<>();
    /**
     * session cookie -> user_id.
     */
    public final Map<String, String> sessions = new HashMap<>();
    /**
     * user_id -> the user_ids that user follows.
     */
    public final Map<String, Set<String>> follows = new HashMap<>();
    /**
     * user_id -> the user_ids that user has blacklisted.
     */
    public final Map<String, Set<String>> blacks = new HashMap<>();
    /**
     * What users gave to others (gifts), the contribution lists' source.
     */
    public final List<Contribution> contributions = new ArrayList<>();
    /**
     * Reports of users (user/tipoff).
     */
    public final List<Map<String, Object>> tipoffs = new ArrayList<>();
    /**
     * society_id -> society (guild).
     */
    public final Map<Integer, Society> societies = new LinkedHashMap<>();
    /**
     * user_id -> whether the app is in the foreground (user/state_change_login, _logout).
     */
    public final Map<String, Boolean> online = new HashMap<>();
    /**
     * user_log_code -> path of the uploaded log zip (user/save_user_log).
     */
    public final Map<String, String> userLogs = new HashMap<>();
    /**
     * path -> file served on GET (uploads and pages).
     */
    public final Map<String, StoredFile> files = new HashMap<>();
    /**
     * room_id -> live room.
     */
    public final Map<Integer, Room> rooms = new LinkedHashMap<>();
    /**
     * The home lists' banners and big categories (LiveBannerModel keys: type, url, image, title ...).
     */
    public final List<Map<String, Object>> banners = new ArrayList<>();
    public final List<Map<String, Object>> bigClassify = new ArrayList<>();
    /**
     * weibo_id -> short video (published through publish/do_publish), in publish order.
     */
    public final Map<String, Video> videos = new LinkedHashMap<>();
    /**
     * comment_id -> short-video comment or reply, in publish order.
     */
    public final Map<String, Comment> comments = new LinkedHashMap<>();
    /**
     * weibo_id -> moment (social/do_publish), in publish order.
     */
    public final Map<String, Moment> moments = new LinkedHashMap<>();
    /**
     * OSS security tokens issued by app/aliyun_sts: a PUT must carry one.
     */
    public final Set<String> ossTokens = new HashSet<>();
    /**
     * Video upload signatures issued (social/init) -> user_id: an upload must name one.
     */
    public final Map<String, String> uploadSigns = new HashMap<>();
    /**
     * Report reasons (app/tipoff_type).
     */
    public final List<String> tipoffTypes = new ArrayList<>(Arrays.asList("色情低俗", "政治敏感", "违法犯罪", "垃圾广告", "侵犯隐私", "其他"));
    /**
     * Reports of short videos: weibo_id, reporter, reason.
     */
    public final List<Map<String, Object>> videoReports = new ArrayList<>();
    /**
     * "area_code-mobile" -> the last SMS code sent there (also printed to the log).
     */
    public final Map<String, String> smsCodes = new HashMap<>();
    /**
     * "login_type:openid" (wx_login, qq_login, sina_login) -> user_id of the bound account.
     */
    public final Map<String, String> openIds = new HashMap<>();
    /**
     * Failed logins (wrong code or password) since the last login; from 3 on an image code is asked.
     */
    public int loginFailures;
    /**
     * The image code last shown (login/is_user_verify), checked until a login succeeds; else null.
     */
    public String imageCode;
    public final WalletStore wallet = new WalletStore();
    /**
     * The creator side: plugins, background music.
     */
    public final CreatorStore creator = new CreatorStore();
    public final ShopStore shop = new ShopStore();

    /**
     * prop id -> gift (the chat gift list, deal/send_prop).
     */
    public final Map<String, Gift> gifts = new LinkedHashMap<>();
    /**
     * System messages, the oldest first (message/system_message).
     */
    public final List<SystemMessage> systemMessages = new ArrayList<>();
    /**
     * What users did to a user's things, the oldest first: likes and comments of its videos, follows,
     * goods put in carts (message/user_message, message/getlist).
     */
    public final List<UserMessage> userMessages = new ArrayList<>();
    /**
     * The live room's features: red envelopes, votes, wishes, bags, daily tasks ...
     */
    public final RoomFeatureStore roomFeature = new RoomFeatureStore();
    /**
     * Paid lives by room id.
     */
    public final Map<Integer, LivePayApi.Pay> livePays = new LinkedHashMap<>();
    public final PkApi.PkStore pk = new PkApi.PkStore();
    /**
     * The IM cloud's REST side (send a group message as the server: group id, the message's JSON);
     * whoever runs the server hands it over (tests: the IM stand-in). Unset, messages are only logged.
     */
    public transient BiConsumer<String, String> groupMessenger;
    /**
     * Creator user_id -> the creator's fans group.
     */
    public final Map<String, FansGroup> fansGroups = new HashMap<>();
    /**
     * Live room id -> its games and banker.
     */
    public final Map<Integer, Game> games = new HashMap<>();
    final Map<Integer, PartyApi.Party> parties = new HashMap<>(); // party room id -> seats, applies, mics
    /**
     * user_id -> the authentication form the user sent (UserCenterApi), with the refusal's reason.
     */
    public final Map<String, Map<String, String>> authents = new HashMap<>();

    private long mNextId = 100000;

    public static final class Gift
    {
        public String id;
        public String name;
        public String icon = "";
        /**
         * Price in diamonds, and the tickets the receiver gets.
         */
        public long diamonds;
        public long ticket;
        /**
         * In the live room: 1 sent by continued clicks (combo), and the path of its animation on this
         * server ("" none).
         */
        public int is_much;
        public String anim = "";
        /**
         * A fans-group gift (marker_type 2): for members of the receiver's group from fans_level on.
         */
        public int marker_type;
        public int fans_level;
    }

    /**
     * A creator's games in its live room (GamesApi).
     */
    public static final class Game
    {
        public int game_id;
        public int game_log_id;
        /**
         * 1 while bets are taken, 0 when stopped.
         */
        public int status;
        public int auto_start;
        /**
         * option -> (user -> money).
         */
        public final Map<Integer, Map<String, Long>> bets = new LinkedHashMap<>();
        public final List<Map<String, Object>> logs = new ArrayList<>();
        /**
         * 0 no banker, 1 taking applications, 2 a banker is chosen.
         */
        public int banker_status;
        public final List<Map<String, Object>> applicants = new ArrayList<>();
        public Map<String, Object> banker;
        /**
         * The last round's winning option, and what each of its bettors won.
         */
        public int result;
        public final Map<String, Long> gains = new HashMap<>();
    }

    public static final class FansGroup
    {
        public String fans_name;
        /**
         * Member user_id -> member, in join order.
         */
        public final Map<String, Fan> members = new LinkedHashMap<>();
    }

    public static final class Fan
    {
        public long intimacy;
        /**
         * The medal lit automatically (1) or not (0).
         */
        public int is_light = 1;
    }

    public static final class SystemMessage
    {
        public String id;
        /**
         * The receiver, "" for every user.
         */
        public String user_id = "";
        public String content;
        public long create_time = System.currentTimeMillis() / 1000;
        /**
         * The users who have read it.
         */
        public transient Set<String> readBy = new HashSet<>();
    }

    public static final class UserMessage
    {
        /**
         * 1 like, 2 follow, 3 comment, 4 trade.
         */
        public int type;
        public String msg_id;
        /**
         * The receiver, and the user who did it.
         */
        public String user_id;
        public String from_user_id;
        public String video_id = "";
        public String content = "";
        public long create_time = System.currentTimeMillis() / 1000;
        public boolean read;
    }

    public static final class User
    {
        public String user_id;
        public String nick_name;
        public String head_image = "";
        public int sex;
        public String signature = "";
        public String city = "";
        /**
         * Where the user is (degrees; 0, 0 unknown): the nearby list's distances.
         */
        public transient double latitude;
        public transient double longitude;
        public int user_level = 1;
        /**
         * The level at the user's last login (0 never logged in): a higher level now is reported at login.
         */
        public transient int login_level;
        public long diamonds;
        public long ticket;
        public long coin;
        public int luck_num;
        public String avatar_frame_image = "";
        public int user_open_teen_mode;
        public int is_set_pwd;
        public transient String area_code;
        public transient String mobile;
        public transient String password;
        /**
         * user/change_mobile: the bound mobile was verified (type 2), the new one may be set (type 4).
         */
        public transient boolean mobile_checked;
        /**
         * Push reminders on (1) or off (0).
         */
        public int is_remind = 1;
        /**
         * The visitor login's device id.
         */
        public transient String um_reg_id;
        /**
         * The teen-mode password, set when teen mode is turned on.
         */
        public transient String teen_password;
        /**
         * The background of the user's moments page.
         */
        public String weibo_photo_img = "";
        /**
         * The user's store: 0 not applied, 1 in review, 2 open, 3 refused.
         */
        public int store_status;
        /**
         * Agreed to the live agreement (1); authentication state (2 passed).
         */
        public int is_agree;
        public int is_authentication;
        /**
         * The store's level: above 0 the creator may recommend its goods in a live.
         */
        public int store_level;
    }

    public static final class Contribution
    {
        public final String from_user_id;
        public final String to_user_id;
        /**
         * In tickets (what the receiver earns).
         */
        public final long num;
        public final long time;

        public Contribution(String fromUserId, String toUserId, long num, long time)
        {
            from_user_id = fromUserId;
            to_user_id = toUserId;
            this.num = num;
            this.time = time;
        }
    }

    public static final class Society
    {
        public int society_id;
        public String name;
        public String logo = "";
        public String manifesto = "";
        public String notice = "";
        public String leader_id;
        /**
         * Member user_ids (the leader among them), and those whose join waits for the leader.
         */
        public final Set<String> members = new LinkedHashSet<>();
        public final Set<String> applying = new LinkedHashSet<>();
    }

    /**
     * A live room (LiveRoomModel keys).
     */
    public static final class Room
    {
        public int room_id;
        public String user_id;
        public String nick_name;
        public String head_image = "";
        public int classified_id;
        public String title;
        public String live_image = "";
        public String live_state = "直播中";
        /**
         * When the room was opened.
         */
        public String begin_time_format = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        public int live_in = 1;
        /**
         * 0 video, 1 party.
         */
        public int live_type;
        public String city = "";
        public int watch_number;
        public transient int is_private;
        /**
         * The room's IM group, its play url, whether the creator is in the app (0 away).
         */
        public transient String group_id;
        public transient String play_url = "";
        public transient int online_status = 1;
        /**
         * The creator's ticket when the live began (what it gained is the difference).
         */
        public transient long start_ticket;
        /**
         * Viewers who entered (in order), and for a private room the users let in.
         */
        public transient final Set<String> viewers = new LinkedHashSet<>();
        public transient final Set<String> private_users = new LinkedHashSet<>();
        /**
         * The creator's room admins (房管).
         */
        public transient final Set<String> admins = new LinkedHashSet<>();
        public transient int share_count;
        public transient int like_count;
        /**
         * Where the creator shares its live on start (add_video share_type), the quality of its last
         * heartbeat (live_quality JSON) and how many heartbeats came.
         */
        public transient String share_type = "";
        public transient String live_quality;
        public transient int heartbeats;
    }

    public static final class Video
    {
        public String weibo_id;
        public String user_id;
        public String content = "";
        public String video_url;
        public String photo_image = "";
        public int video_width;
        public int video_height;
        public String city = "";
        /**
         * Who may comment: 0 everyone, 1 the users the author follows, else only the author.
         */
        public int comment_restrict;
        /**
         * The @ users: user_id -> nick_name.
         */
        public final Map<String, String> at_users = new LinkedHashMap<>();
        public long create_time = System.currentTimeMillis();
        public int plays;
        public int shares;
        public boolean deleted;
        public final Set<String> likes = new LinkedHashSet<>();
        /**
         * Users who marked it "not interested": left out of their recommend feed.
         */
        public final Set<String> dislikes = new HashSet<>();
    }

    public static final class Comment
    {
        public String comment_id;
        public String weibo_id;
        public String user_id;
        public String content;
        /**
         * The comment replied to ("" for a comment on the video) and the top-level comment the
         * reply is listed under.
         */
        public String to_comment_id = "";
        public String parent_id = "";
        public final Map<String, String> at_users = new LinkedHashMap<>();
        public long create_time = System.currentTimeMillis();
        public final Set<String> likes = new LinkedHashSet<>();
    }

    /**
     * A moment: text with image URLs, or a video.
     */
    public static final class Moment
    {
        public String weibo_id;
        public String user_id;
        public String content = "";
        public final List<String> images = new ArrayList<>();
        public String video_url = "";
        public String photo_image = "";
        public int video_width;
        public int video_height;
        public long create_time = System.currentTimeMillis();
        public final Set<String> likes = new LinkedHashSet<>();
        public final Set<String> collects = new HashSet<>();
        /**
         * In publish order.
         */
        public final List<MomentComment> comments = new ArrayList<>();
    }

    public static final class MomentComment
    {
        public String comment_id;
        public String user_id;
        public String content;
        /**
         * The user replied to, "" for a comment on the moment.
         */
        public String to_user_id = "";
        public long create_time = System.currentTimeMillis();
    }

    public static final class StoredFile
    {
        public final String contentType;
        public final byte[] data;

        StoredFile(String contentType, byte[] data)
        {
            this.contentType = contentType;
            this.data = data;
        }
    }

    public Store()
    {
        config.put("init_version", 1);
        config.put("sdkappid", 1400000001);
        config.put("accountType", "36862");
        config.put("full_group_id", "full_group");
        config.put("on_line_group_id", "on_line_group");
        config.put("has_mobile_login", 1);
        config.put("has_visitors_login", 1);
        config.put("has_wx_login", 1);
        config.put("has_qq_login", 1);
        config.put("has_sina_login", 1);
        config.put("open_code_login", 1);
        config.put("open_pwd_login", 1);
        config.put("wx_app_api", 1);
        config.put("qq_app_api", 1);
        config.put("sina_app_api", 1);
        config.put("user_agreement_title", "《用户协议》");
        config.put("user_agreement_link", "/page/user_agreement");
        config.put("privacy_title", "《隐私政策》");
        config.put("privacy_link", "/page/privacy");
        config.put("h5_url", new LinkedHashMap<String, Object>());
        config.put("start_diagram", new ArrayList<>());
        config.put("open_sts", 1);
        config.put("has_private_chat", 1);
        config.put("private_letter_lv", 1);
        config.put("open_send_coins_module", 0);
        config.put("open_send_diamonds_module", 1);
        config.put("diamond_name", "钻石");
        config.put("ticket_name", "票");
        config.put("coin_name", "游戏币");
        config.put("party_name", "派对");
        config.put("account_name", "ID");
        config.put("kf_id", "");
        config.put("monitor_second", 5);
        config.put("video_classified", new ArrayList<>());
        config.put("party_classified", new ArrayList<>());
        config.put("fans_conf", map("evey_time", 60, "time_intimacy", 60, "video_time", 60));
        config.put("jr_user_level", 0);
        config.put("is_authentication", 0);
        config.put("open_social", 1);
        config.put("open_vehicle_module", 1);
        config.put("open_receive_reward_log", 1);
        config.put("open_upgrade_prompt", 1);
        config.put("open_video_shield_news", 1);
        config.put("home_preview_android", 1);
        config.put("pk_video_width", 720);
        config.put("pk_video_height", 1280);
        config.put("video_resolution_type", 1);
        config.put("viaWWANShowAlert", 0);
        config.put("publish_text_limit", 100);
        config.put("svideo_shoot_time_min", 3);
        config.put("svideo_shoot_time_max", 60);
        config.put("svideo_allow_drag_time", 1);
        config.put("watermark_image", "");
        config.put("watermark_position", 0);
        config.put("user_open_log", 0);
        config.put("user_log_code", "");
        config.put("beauty_sdk_type", 0);
        config.put("ti_beauty_key", "");
        config.put("shopping_goods", 1);
        config.put("open_podcast_goods", 1);
        config.put("live_pay", 1);
        config.put("live_pay_min", 1);
        config.put("live_pay_max", 100);
        config.put("live_pay_scene_min", 1);
        config.put("live_pay_scene_max", 1000);
        config.put("distribution", 1);
        config.put("open_lucky_prop", 1);
        config.put("send_msg_lv", 0);
        config.put("bullet_screen_diamond", 1);
        config.put("forbid_send_mobile", 1);
        config.put("is_classify", 0);
        config.put("has_dirty_words", 0);
        config.put("graffiti_item_size", 25);
        config.put("graffiti_item_spacing", 5);
        config.put("teen_mode", map("open_teen_mode", 1, "teen_mode_kf_msg", "客服电话：400-000-0000",
                "teen_mode_index_text", Arrays.asList("为呵护未成年人健康成长，我们推出了青少年模式。", "开启后将限制使用时段和部分功能。"),
                "teen_mode_check_text", Arrays.asList("青少年模式下无法使用该功能。", "如需关闭，请联系客服。"),
                "teen_mode_not_unseal_text", Arrays.asList("申请未通过。"),
                "teen_mode_unseal_text", Arrays.asList("申请已通过，可以关闭青少年模式。")));
        navigation();
        putPage("/page/user_agreement", "用户协议", "使用本应用即表示您同意遵守本协议。");
        putPage("/page/privacy", "隐私政策", "我们仅在提供服务所需的范围内收集和使用您的信息。");
        putPage("/page/live_agreement", "直播协议", "开播即表示您同意遵守直播规范，不得发布违法违规内容。");
    }

    public synchronized long nextId()
    {
        return ++mNextId;
    }

    public User addUser(String nickName)
    {
        final User user = new User();
        user.user_id = String.valueOf(nextId());
        user.nick_name = nickName;
        users.put(user.user_id, user);
        return user;
    }

    public Society addSociety(String name, User leader)
    {
        final Society society = new Society();
        society.society_id = (int) nextId();
        society.name = name;
        society.leader_id = leader.user_id;
        society.members.add(leader.user_id);
        societies.put(society.society_id, society);
        return society;
    }

    /**
     * A live room of the user in the category.
     */
    public Room addRoom(User user, int classifiedId, String title)
    {
        final Room room = new Room();
        room.room_id = (int) nextId();
        room.user_id = user.user_id;
        room.nick_name = user.nick_name;
        room.head_image = user.head_image;
        room.city = user.city;
        room.classified_id = classifiedId;
        room.title = title;
        rooms.put(room.room_id, room);
        return room;
    }

    public Gift addGift(String name, long diamonds, long ticket)
    {
        final Gift gift = new Gift();
        gift.id = String.valueOf(nextId());
        gift.name = name;
        gift.diamonds = diamonds;
        gift.ticket = ticket;
        gifts.put(gift.id, gift);
        return gift;
    }

    public SystemMessage addSystemMessage(String userId, String content)
    {
        final SystemMessage msg = new SystemMessage();
        msg.id = String.valueOf(nextId());
        msg.user_id = userId == null ? "" : userId;
        msg.content = content;
        systemMessages.add(msg);
        return msg;
    }

    public User getUser(String userId)
    {
        return userId == null ? null : users.get(userId);
    }

    /**
     * A new session for the user: the cookie value.
     */
    public String newSession(String userId)
    {
        final String session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, userId);
        return session;
    }

    public boolean isFollowing(String userId, String toUserId)
    {
        return follows.getOrDefault(userId, Set.of()).contains(toUserId);
    }

    public void setFollowing(String userId, String toUserId, boolean follow)
    {
        final Set<String> set = follows.computeIfAbsent(userId, k -> new HashSet<>());
        if (follow)
        {
            set.add(toUserId);
        } else
        {
            set.remove(toUserId);
        }
    }

    public int fansCount(String userId)
    {
        int count = 0;
        for (Set<String> set : follows.values())
        {
            count += set.contains(userId) ? 1 : 0;
        }
        return count;
    }

    /**
     * Stores the data under the path (served on GET) and returns the path.
     */
    public String putFile(String path, String contentType, byte[] data)
    {
        files.put(path, new StoredFile(contentType, data));
        return path;
    }

    /**
     * The main screen's tabs: every tab the app shows (the shop and web tabs open a page here).
     */
    private void navigation()
    {
        config.put("navigation", Arrays.asList(map("tab_id", "home", "tab_text", "首页"), map("tab_id", "svideo", "tab_text", "小视频"),
                map("tab_id", "social", "tab_text", "交友圈"), map("tab_id", "shop", "tab_text", "商城", "tab_url", "/page/shop"),
                map("tab_id", "society", "tab_text", "公会"), map("tab_id", "webview", "tab_text", "活动", "tab_url", "/page/activity"),
                map("tab_id", "me", "tab_text", "我的")));
        putPage("/page/shop", "商城", "店铺的商品在这里出售。");
        putPage("/page/activity", "活动", "近期活动在这里公布。");
    }

    private void putPage(String path, String title, String text)
    {
        final String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3><p>" + text + "</p></body></html>";
        putFile(path, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static Map<String, Object> map(Object... keyValues)
    {
        final Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2)
        {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }
}
