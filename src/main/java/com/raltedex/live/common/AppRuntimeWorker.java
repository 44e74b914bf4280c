/*
 * Static access point for runtime configuration from cached init data, login state, a persistent
 * device id and common navigation to the user home and live rooms. Every config getter reads
 * InitActModelDao.query() afresh on each call, using an empty InitActModel when nothing is cached,
 * so values follow the latest stored init data without caching here. Name getters substitute a
 * built-in default when the configured name is empty. The joinRoom overloads turn LiveRoomModel
 * into JoinRoomModel and start RoomViewerActivity, either for a single room or for a whole list
 * with a start position.
 */
package com.raltedex.live.common;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.raltedex.live.activity.LiveUserHomeActivity;
import com.raltedex.live.model.LiveRoomModel;
import com.raltedex.live.module.login.activity.LoginActivity;
import com.raltedex.live.module_model.common.JoinRoomModel;
import com.raltedex.live.module_model.common.LiveCategoryModel;
import com.raltedex.live.module_model.constant.LiveState;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_live.activity.RoomViewerActivity;
import com.raltedex.module_live.module_room_scroll.model.JoinRoomModelHolder;
import com.sd.lib.cache.FCache;

import java.util.List;
import java.util.UUID;

/**
 * app运行时的配置（来自init接口）和公共跳转
 */
public class AppRuntimeWorker
{
    /**
     * Disk cache key under which the generated device id is kept across launches.
     */
    private static final String KEY_DEVICE_UNIQUE_ID = "device_unique_id";

    /**
     * Only static members; no instances.
     */
    private AppRuntimeWorker()
    {
    }

    private static InitActModel getInitActModel()
    {
        final InitActModel model = InitActModelDao.query();
        // Returning an empty model instead of null lets every getter call into it without a null
        // check.
        return model == null ? new InitActModel() : model;
    }

    private static String getName(String name, String defaultName)
    {
        // For example, an empty diamond_name makes getDiamondName return "钻石".
        return TextUtils.isEmpty(name) ? defaultName : name;
    }

    //---------- init配置 ----------

    public static String getSdkappid()
    {
        return getInitActModel().getSdkappid();
    }

    /**
     * 钻石的名称
     */
    public static String getDiamondName()
    {
        return getName(getInitActModel().getDiamond_name(), "钻石");
    }

    /**
     * 主播收到的礼物收益的名称
     */
    public static String getTicketName()
    {
        return getName(getInitActModel().getTicket_name(), "收益");
    }

    /**
     * 游戏币的名称
     */
    public static String getGameCurrencyUnit()
    {
        return getName(getInitActModel().getCoin_name(), "游戏币");
    }

    /**
     * 派对的名称，为空表示没有开启派对
     */
    public static String getPartyName()
    {
        // No default is substituted here, so an empty or null value reaches the caller unchanged.
        return getInitActModel().getParty_name();
    }

    /**
     * 直播分类
     */
    public static List<LiveCategoryModel> getListTags()
    {
        return getInitActModel().getVideo_classified();
    }

    /**
     * 派对分类
     */
    public static List<LiveCategoryModel> getPartyListTags()
    {
        return getInitActModel().getParty_classified();
    }

    public static int getIs_classify()
    {
        return getInitActModel().getIs_classify();
    }

    public static int getShopping_goods()
    {
        return getInitActModel().getShopping_goods();
    }

    public static int getOpen_podcast_goods()
    {
        return getInitActModel().getOpen_podcast_goods();
    }

    public static int getLive_pay()
    {
        return getInitActModel().getLive_pay();
    }

    public static int getLivePayMin()
    {
        return getInitActModel().getLive_pay_min();
    }

    public static int getLivePayMax()
    {
        return getInitActModel().getLive_pay_max();
    }

    public static int getLivePaySceneMin()
    {
        return getInitActModel().getLive_pay_scene_min();
    }

    public static int getLivePaySceneMax()
    {
        return getInitActModel().getLive_pay_scene_max();
    }

    public static int getDistribution()
    {
        return getInitActModel().getDistribution();
    }

    public static int getOpen_lucky_prop()
    {
        return getInitActModel().getOpen_lucky_prop();
    }

    public static int getSend_msg_lv()
    {
        return getInitActModel().getSend_msg_lv();
    }

    public static int getBullet_screen_diamond()
    {
        return getInitActModel().getBullet_screen_diamond();
    }

    /**
     * 是否禁止在直播间发送手机号
     */
    public static boolean isForbidSendMobile()
    {
        // Only the value 1 means forbidden; any other value allows it.
        return getInitActModel().getForbid_send_mobile() == 1;
    }

    public static int getHas_dirty_words()
    {
        return getInitActModel().getHas_dirty_words();
    }

    public static int getGraffitiItemSize()
    {
        return getInitActModel().getGraffiti_item_size();
    }

    public static int getGraffitiItemSpacing()
    {
        return getInitActModel().getGraffiti_item_spacing();
    }

    public static int getBeautySDKType()
    {
        return getInitActModel().getBeauty_sdk_type();
    }

    //---------- 用户 ----------

    public static String getLoginUserID()
    {
        return UserModelDao.getUserId();
    }

    /**
     * 是否已登录，未登录打开登录页
     */
    public static boolean isLogin(Activity activity)
    {
        // Logged in means a user is cached. Otherwise the login page opens when an activity is
        // given, and false is returned either way.
        if (UserModelDao.query() != null)
        {
            return true;
        }
        if (activity != null)
        {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
        return false;
    }

    /**
     * 本机的唯一标识，第一次生成后保存
     */
    public static String getDeviceUniqueId()
    {
        // First call: the cache is empty, a random UUID loses its four dashes to become 32 hex
        // characters and is stored. Later calls return that stored value.
        String id = FCache.disk().cacheString().get(KEY_DEVICE_UNIQUE_ID, null);
        if (TextUtils.isEmpty(id))
        {
            id = UUID.randomUUID().toString().replace("-", "");
            FCache.disk().cacheString().put(KEY_DEVICE_UNIQUE_ID, id);
        }
        return id;
    }

    //---------- 跳转 ----------

    /**
     * 打开用户主页
     */
    public static void openUserHomeActivity(Activity activity, String userId)
    {
        // A null activity or an empty user id is ignored without any message.
        if (activity == null || TextUtils.isEmpty(userId))
        {
            return;
        }
        LiveUserHomeActivity.start(activity, userId);
    }

    /**
     * 加入直播间
     */
    public static void joinRoom(JoinRoomModel model, Activity activity)
    {
        if (model == null || activity == null)
        {
            return;
        }
        RoomViewerActivity.start(model, activity);
    }

    public static void joinRoom(LiveRoomModel model, Activity activity)
    {
        // Only the room is checked here; a null activity is caught by the JoinRoomModel overload.
        if (model == null)
        {
            return;
        }
        joinRoom(toJoinRoomModel(model), activity);
    }

    /**
     * 加入列表里position位置的直播间，直播间页面可以上下切换列表里的其他直播间
     */
    public static void joinRoom(List<LiveRoomModel> list, int position, Activity activity)
    {
        // The position must index into the list; for example, with three rooms, position 3 returns
        // without opening anything.
        if (list == null || position < 0 || position >= list.size() || activity == null)
        {
            return;
        }
        final JoinRoomModelHolder holder = new JoinRoomModelHolder();
        // Every room is converted, not only the chosen one, so the room page can move to its
        // neighbors; setIndex marks where it starts.
        for (LiveRoomModel item : list)
        {
            holder.add(toJoinRoomModel(item));
        }
        holder.setIndex(position);
        RoomViewerActivity.start(holder, activity);
    }

    private static JoinRoomModel toJoinRoomModel(LiveRoomModel model)
    {
        final JoinRoomModel joinRoomModel = new JoinRoomModel();
        joinRoomModel.liveType = model.getLive_type();
        joinRoomModel.roomId = model.getRoom_id();
        joinRoomModel.roomImage = model.getLive_image();
        joinRoomModel.creatorId = model.getUser_id();
        joinRoomModel.privateKey = model.getPrivateKey();
        // isVod is true only when live_in equals LiveState.VOD.
        joinRoomModel.isVod = model.getLive_in() == LiveState.VOD;
        return joinRoomModel;
    }
}
