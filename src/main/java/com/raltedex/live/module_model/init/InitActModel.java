/*
 * Holds the app configuration from the init response: IM settings, group ids, H5 addresses, login
 * options, currency names, live categories, feature switches and numeric limits. Every field is
 * private and read through a getter. setNew_level and setFirst_login are the only setters, so
 * those two are the only values a caller can change after loading. Switches are plain ints rather
 * than booleans, so each caller does its own comparison. List and model getters hand back the held
 * object itself, not a copy.
 */
package com.raltedex.live.module_model.init;

import com.raltedex.live.module_model.common.AppNavigationTabModel;
import com.raltedex.live.module_model.common.FansConfigModel;
import com.raltedex.live.module_model.common.LiveCategoryModel;
import com.raltedex.live.module_model.common.TeenModel;
import com.raltedex.live.module_model.http.BaseResponse;
import java.util.List;

/**
 * app/init 的返回数据，由 InitActModelDao 保存
 */
public class InitActModel extends BaseResponse
{
    /**
     * IM
     */
    private String sdkappid;
    /**
     * Held as a string, like sdkappid. Nothing here turns either of them into a number, so a
     * caller that needs a numeric id converts it itself.
     */
    private String accountType;
    /**
     * 全员群组id，群简介里是http的aes key
     */
    private String full_group_id;
    /**
     * A second group id, held the same way as full_group_id, with no check that either one is set.
     */
    private String on_line_group_id;
    /**
     * The same InitH5Model type that UserInfoResponse carries; this class keeps only the reference
     * it was given.
     */
    private InitH5Model h5_url;
    /**
     * 1-图片上传到阿里云OSS
     */
    private int open_sts;
    /**
     * 启动广告图
     */
    private List<InitBannerModel> start_diagram;
    /**
     * One login switch per method. An int field that is never populated reads as 0, so a missing
     * switch cannot be told apart from one sent as 0.
     */
    private int has_wx_login;
    private int has_qq_login;
    private int has_sina_login;
    private int has_mobile_login;
    private int has_visitors_login;
    private int open_code_login;
    private int open_pwd_login;
    /**
     * Title and link come in pairs, one for the privacy policy and one for the user agreement. The
     * class does not check that both halves of a pair are present.
     */
    private String privacy_title;
    private String privacy_link;
    private String user_agreement_title;
    private String user_agreement_link;
    /**
     * Per-platform values held apart from the has_*_login switches; this class does not relate the
     * two groups.
     */
    private int wx_app_api;
    private int qq_app_api;
    private int sina_app_api;
    private int has_private_chat;
    /**
     * 私信等级限制
     */
    private int private_letter_lv;
    /**
     * Two independent switches; one being on implies nothing about the other in this class.
     */
    private int open_send_coins_module;
    private int open_send_diamonds_module;
    /**
     * Display names are server strings and stay null unless the response supplied them.
     */
    private String diamond_name;
    private String ticket_name;
    /**
     * 游戏币名称
     */
    private String coin_name;
    private String account_name;
    /**
     * 客服id
     */
    private String kf_id;
    /**
     * 主播心跳间隔（秒）
     */
    private int monitor_second;
    /**
     * Video and party categories are separate lists of the same model type, and each getter
     * returns its list by reference.
     */
    private List<LiveCategoryModel> video_classified;
    private List<LiveCategoryModel> party_classified;
    /**
     * 派对名称，为空不开启派对
     */
    private String party_name;
    private FansConfigModel fans_conf;
    private int jr_user_level;
    /**
     * 1-开播需要认证
     */
    private int is_authentication;
    /**
     * Feature switches held as raw ints; their meaning lives with the callers that read them.
     */
    private int open_social;
    private int open_vehicle_module;
    private int open_receive_reward_log;
    private int open_upgrade_prompt;
    /**
     * 登录时升到的等级
     */
    private int new_level;
    /**
     * 是否首次登录
     */
    private int first_login;
    private int open_video_shield_news;
    private int home_preview_android;
    /**
     * Width and height are separate ints. No aspect ratio is derived from them, and neither is
     * checked for being positive.
     */
    private int pk_video_width;
    private int pk_video_height;
    private int video_resolution_type;
    private int viaWWANShowAlert;
    private int publish_text_limit;
    /**
     * The minimum and maximum shoot times are stored as received; nothing ensures that the minimum
     * is not above the maximum.
     */
    private int svideo_shoot_time_min;
    private int svideo_shoot_time_max;
    private int svideo_allow_drag_time;
    /**
     * The watermark image and its position are independent, and this class defines no mapping for
     * the position int.
     */
    private String watermark_image;
    private int watermark_position;
    /**
     * A log code string and a log switch int, kept side by side with no link between them enforced
     * here.
     */
    private String user_log_code;
    private int user_open_log;
    /**
     * A nested model returned by reference; it stays null unless the response held it.
     */
    private TeenModel teen_mode;
    /**
     * 底部导航的页卡，为空时用默认页卡
     */
    private List<AppNavigationTabModel> navigation;
    /**
     * 美颜sdk类型
     */
    private int beauty_sdk_type;
    /**
     * A key string stored next to beauty_sdk_type; the class does not tie it to any particular
     * type value.
     */
    private String ti_beauty_key;
    private int shopping_goods;
    private int open_podcast_goods;
    /**
     * live_pay and its two min/max pairs are stored as received, and no ordering between any min
     * and its max is checked.
     */
    private int live_pay;
    private int live_pay_min;
    private int live_pay_max;
    private int live_pay_scene_min;
    private int live_pay_scene_max;
    private int distribution;
    private int open_lucky_prop;
    /**
     * 发言等级限制
     */
    private int send_msg_lv;
    /**
     * 弹幕价格
     */
    private int bullet_screen_diamond;
    /**
     * 1-禁止发送手机号
     */
    private int forbid_send_mobile;
    /**
     * 1-开播必须选分类
     */
    private int is_classify;
    private int has_dirty_words;
    /**
     * 涂鸦礼物大小（dp）
     */
    private int graffiti_item_size;
    /**
     * 涂鸦礼物间距（dp）
     */
    private int graffiti_item_spacing;

    public String getSdkappid()
    {
        return sdkappid;
    }

    public String getAccountType()
    {
        return accountType;
    }

    public String getFull_group_id()
    {
        return full_group_id;
    }

    public String getOn_line_group_id()
    {
        return on_line_group_id;
    }

    public InitH5Model getH5_url()
    {
        return h5_url;
    }

    public int getOpen_sts()
    {
        return open_sts;
    }

    /**
     * Returns the held list itself, or null if it was never populated; any edit made through it
     * changes this model.
     */
    public List<InitBannerModel> getStart_diagram()
    {
        return start_diagram;
    }

    public int getHas_wx_login()
    {
        return has_wx_login;
    }

    public int getHas_qq_login()
    {
        return has_qq_login;
    }

    public int getHas_sina_login()
    {
        return has_sina_login;
    }

    public int getHas_mobile_login()
    {
        return has_mobile_login;
    }

    public int getHas_visitors_login()
    {
        return has_visitors_login;
    }

    public int getOpen_code_login()
    {
        return open_code_login;
    }

    public int getOpen_pwd_login()
    {
        return open_pwd_login;
    }

    public String getPrivacy_title()
    {
        return privacy_title;
    }

    public String getPrivacy_link()
    {
        return privacy_link;
    }

    public String getUser_agreement_title()
    {
        return user_agreement_title;
    }

    public String getUser_agreement_link()
    {
        return user_agreement_link;
    }

    public int getWx_app_api()
    {
        return wx_app_api;
    }

    public int getQq_app_api()
    {
        return qq_app_api;
    }

    public int getSina_app_api()
    {
        return sina_app_api;
    }

    public int getHas_private_chat()
    {
        return has_private_chat;
    }

    public int getPrivate_letter_lv()
    {
        return private_letter_lv;
    }

    public int getOpen_send_coins_module()
    {
        return open_send_coins_module;
    }

    public int getOpen_send_diamonds_module()
    {
        return open_send_diamonds_module;
    }

    public String getDiamond_name()
    {
        return diamond_name;
    }

    public String getTicket_name()
    {
        return ticket_name;
    }

    public String getCoin_name()
    {
        return coin_name;
    }

    public String getAccount_name()
    {
        return account_name;
    }

    public String getKf_id()
    {
        return kf_id;
    }

    /**
     * The value is in seconds according to the field note, so a timer delay in milliseconds needs
     * a factor of 1000; for example, 10 becomes 10000.
     */
    public int getMonitor_second()
    {
        return monitor_second;
    }

    public List<LiveCategoryModel> getVideo_classified()
    {
        return video_classified;
    }

    public List<LiveCategoryModel> getParty_classified()
    {
        return party_classified;
    }

    /**
     * Returns the raw name. The empty check that decides whether parties are on is left to
     * callers.
     */
    public String getParty_name()
    {
        return party_name;
    }

    public FansConfigModel getFans_conf()
    {
        return fans_conf;
    }

    public int getJr_user_level()
    {
        return jr_user_level;
    }

    public int getIs_authentication()
    {
        return is_authentication;
    }

    public int getOpen_social()
    {
        return open_social;
    }

    public int getOpen_vehicle_module()
    {
        return open_vehicle_module;
    }

    public int getOpen_receive_reward_log()
    {
        return open_receive_reward_log;
    }

    public int getOpen_upgrade_prompt()
    {
        return open_upgrade_prompt;
    }

    public int getNew_level()
    {
        return new_level;
    }

    /**
     * One of the two setters. It overwrites the loaded level in this instance only and writes it
     * nowhere else.
     */
    public void setNew_level(int new_level)
    {
        this.new_level = new_level;
    }

    public int getFirst_login()
    {
        return first_login;
    }

    /**
     * Like setNew_level, it overwrites the loaded value in this instance only.
     */
    public void setFirst_login(int first_login)
    {
        this.first_login = first_login;
    }

    public int getOpen_video_shield_news()
    {
        return open_video_shield_news;
    }

    public int getHome_preview_android()
    {
        return home_preview_android;
    }

    public int getPk_video_width()
    {
        return pk_video_width;
    }

    public int getPk_video_height()
    {
        return pk_video_height;
    }

    public int getVideo_resolution_type()
    {
        return video_resolution_type;
    }

    public int getViaWWANShowAlert()
    {
        return viaWWANShowAlert;
    }

    public int getPublish_text_limit()
    {
        return publish_text_limit;
    }

    public int getSvideo_shoot_time_min()
    {
        return svideo_shoot_time_min;
    }

    public int getSvideo_shoot_time_max()
    {
        return svideo_shoot_time_max;
    }

    public int getSvideo_allow_drag_time()
    {
        return svideo_allow_drag_time;
    }

    public String getWatermark_image()
    {
        return watermark_image;
    }

    public int getWatermark_position()
    {
        return watermark_position;
    }

    public String getUser_log_code()
    {
        return user_log_code;
    }

    public int getUser_open_log()
    {
        return user_open_log;
    }

    /**
     * Returns the held list as it is. The fallback to default tabs that the field note describes
     * is not applied here, so callers must handle null or empty.
     */
    public List<AppNavigationTabModel> getNavigation()
    {
        return navigation;
    }

    public TeenModel getTeen_mode()
    {
        return teen_mode;
    }

    public int getBeauty_sdk_type()
    {
        return beauty_sdk_type;
    }

    public String getTi_beauty_key()
    {
        return ti_beauty_key;
    }

    public int getShopping_goods()
    {
        return shopping_goods;
    }

    public int getOpen_podcast_goods()
    {
        return open_podcast_goods;
    }

    public int getLive_pay()
    {
        return live_pay;
    }

    public int getLive_pay_min()
    {
        return live_pay_min;
    }

    public int getLive_pay_max()
    {
        return live_pay_max;
    }

    public int getLive_pay_scene_min()
    {
        return live_pay_scene_min;
    }

    public int getLive_pay_scene_max()
    {
        return live_pay_scene_max;
    }

    public int getDistribution()
    {
        return distribution;
    }

    public int getOpen_lucky_prop()
    {
        return open_lucky_prop;
    }

    /**
     * Level thresholds such as this one and private_letter_lv are raw ints; callers do the
     * comparison with a user's level.
     */
    public int getSend_msg_lv()
    {
        return send_msg_lv;
    }

    public int getBullet_screen_diamond()
    {
        return bullet_screen_diamond;
    }

    public int getForbid_send_mobile()
    {
        return forbid_send_mobile;
    }

    public int getIs_classify()
    {
        return is_classify;
    }

    public int getHas_dirty_words()
    {
        return has_dirty_words;
    }

    public int getGraffiti_item_size()
    {
        return graffiti_item_size;
    }

    public int getGraffiti_item_spacing()
    {
        return graffiti_item_spacing;
    }
}
