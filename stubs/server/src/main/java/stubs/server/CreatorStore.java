// Stand-in API server: the creator side's data (the plugin panel, the background music library and each user's saved music).
package stubs.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CreatorStore
{
    /**
     * The creator's plugins (app/plugin_init), in panel order: the room features the app knows by
     * class_name; type 1 would be a game.
     */
    public final List<Plugin> plugins = new ArrayList<>(List.of(
            new Plugin(1, "红包", "red", ""), new Plugin(2, "礼物红包", "prop_red", ""),
            new Plugin(3, "连麦PK", "lianmai", "5,10,15"), new Plugin(4, "心愿", "wish", ""),
            new Plugin(5, "投票", "vote", ""), new Plugin(6, "计时付费", "live_pay", ""),
            new Plugin(7, "按场付费", "live_pay_scene", ""),
            GamesApi.plugin(8, "扑克", 1), GamesApi.plugin(9, "骰子", 2)));
    /**
     * audio_id -> background music (music/search); its file is served at audio_link (a path here).
     */
    public final Map<String, Music> musics = new LinkedHashMap<>();
    /**
     * user_id -> the audio_ids the user saved (music/user_music), the newest first.
     */
    public final Map<String, List<String>> userMusics = new HashMap<>();
    /**
     * classified_id -> title: the short-video music categories (music/music_list).
     */
    public final Map<String, String> musicCategories = new LinkedHashMap<>();

    public static final class Plugin
    {
        public int id;
        public String name;
        public String image = "";
        public String class_name;
        public int type;
        public int child_id;
        public String lianmai_time;

        public Plugin(int id, String name, String className, String lianmaiTime)
        {
            this.id = id;
            this.name = name;
            this.class_name = className;
            this.lianmai_time = lianmaiTime;
        }
    }

    public static final class Music
    {
        public String audio_id;
        public String audio_name;
        public String artist_name;
        public String audio_link;
        public String lrc_content = "";
        /**
         * Seconds.
         */
        public long time_len;
        /**
         * The short-video music category.
         */
        public String classified_id = "";
    }
}
