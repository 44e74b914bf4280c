/*
 * Builds and sends the POST requests that a live-streaming room makes to its server, one static
 * method per server call. Each method creates a fresh PostRequest, puts a "ctl" and an "act" value
 * plus that call's own fields into its params, and executes it with the caller's
 * AppRequestCallback, which is typed to the response model that call expects. No state is shared
 * between calls, so the methods can be called in any order. Only two methods derive a value before
 * sending: requestRoomInfo hashes an MD5 sign, and requestHeartbeat serializes quality data to
 * JSON.
 */
package com.raltedex.module_live.common;

import android.text.TextUtils;

import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.model.AppPropModel;
import com.raltedex.live.model.GiftVoteLogResponse;
import com.raltedex.live.model.RewardRecordModelResponse;
import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.http.BaseResponse;
import com.raltedex.module_live.model.App_plugin_initResponse;
import com.raltedex.module_live.model.App_plugin_statusResponse;
import com.raltedex.module_live.model.CreatorHeartbeatData;
import com.raltedex.module_live.model.User_friendsResponse;
import com.raltedex.module_live.model.User_shareResponse;
import com.raltedex.module_live.model.Video_end_videoResponse;
import com.raltedex.module_live.model.Video_monitorResponse;
import com.raltedex.module_live.model.Video_private_room_friendsResponse;
import com.raltedex.module_live.model.Video_start_lianmaiResponse;
import com.raltedex.module_live.model.VotePropIndexModel;
import com.raltedex.module_live.model.WishPropResponse;
import com.raltedex.module_live.room.module_rank.model.AnchorRankModelResponse;
import com.raltedex.module_live.room.module_send_gift.model.SendGiftResponse;
import com.sd.lib.http.Request;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.http.impl.PostRequest;
import com.sd.lib.utils.encrypt.FMD5Util;
import com.sd.lib.utils.json.FJson;

public class LiveInterface
{
    /**
     * The private constructor keeps the class from being instantiated, so every method is reached
     * statically as LiveInterface.requestXxx(...).
     */
    private LiveInterface()
    {
    }

    /**
     * 获取房间相关信息
     *
     * @param roomId
     * @param isVod       是否回播
     * @param privateKey
     * @param httpHandler
     * @return
     */
    public static RequestHandler requestRoomInfo(int roomId, int isVod, String privateKey, AppRequestCallback<Video_get_videoResponse> httpHandler)
    {
        // Each call starts from its own PostRequest, so params from one call never leak into
        // another.
        Request request = new PostRequest();
        // The chained put calls rely on put returning the same params object. The ctl and act pair
        // is what tells one call here from another, and the remaining keys carry that call's data.
        request.getParams()
                .put("ctl", "video")
                .put("act", "get_video2")
                .put("room_id", roomId)
                .put("is_vod", isVod)
                .put("private_key", privateKey);

        // The sign is the MD5 of the SDK app id, the logged-in user id and the room id, joined in
        // that order. Changing the room or the logged-in user changes the hashed input. is_vod and
        // private_key are not part of the input, so they can vary without changing the sign.
        String sign = FMD5Util.MD5(AppRuntimeWorker.getSdkappid() + AppRuntimeWorker.getLoginUserID() + roomId);
        // The sign is computed from values held in this method and AppRuntimeWorker, not from the
        // params map, so it is added only after the other fields have been filled.
        request.getParams().put("sign", sign);
        // The handler from execute is returned, so the caller can keep a reference to this
        // in-flight request.
        return request.execute(httpHandler);
    }

    /**
     * 更新直播流状态
     *
     * @param roomId
     * @param status
     * @param httpHandler
     * @return
     */
    public static RequestHandler requestUpdateLiveState(int roomId, int status, AppRequestCallback<BaseResponse> httpHandler)
    {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "video")
                .put("act", "video_cstatus")
                .put("room_id", roomId)
                .put("status", status);
        // The status value is sent exactly as given. This method does no range check on it, so
        // callers must pass a value the server accepts.
        return request.execute(httpHandler);
    }

    /**
     * 房主心跳
     *
     * @param heartbeatData
     * @param httpHandler
     */
    public static void requestHeartbeat(int roomId, CreatorHeartbeatData heartbeatData, AppRequestCallback<Video_monitorResponse> httpHandler)
    {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "video")
                .put("act", "monitor")
                .put("room_id", roomId);

        // A null heartbeatData, or one without liveQualityData, is accepted. In that case the
        // heartbeat carries only ctl, act and room_id, with no live_quality field.
        if (heartbeatData != null && heartbeatData.liveQualityData != null)
        {
            // The quality object is turned into a JSON string with FJson, so the server gets one
            // text field rather than separate params for each quality value.
            request.getParams().put("live_quality", FJson.objectToJson(heartbeatData.liveQualityData));
        }

        // The handler from execute is dropped and the method is void, so callers of the heartbeat
        // cannot keep a reference to the request.
        request.execute(httpHandler);
    }

    /**
     * 获取房主插件
     *
     * @param httpHandler
     * @return
     */
    public static RequestHandler requestCreatorPlugin(AppRequestCallback<App_plugin_initResponse> httpHandler)
    {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "app")
                .put("act", "plugin_init");
        // Only ctl and act are sent. The request names no room or user, so whatever the response
        // contains is not selected by any argument here.
        return request.execute(httpHandler);
    }

    /**
     * 获取插件状态
     *
     * @param pluginId
     * @param httpHandler
     * @return
     */
    public static RequestHandler requestPlugin_status(int pluginId, AppRequestCallback<App_plugin_statusResponse> httpHandler)
    {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "app")
                .put("act", "plugin_status")
                .put("plugin_id", pluginId);
        // The plugin id is sent as the int given, with no check that it came from an earlier
        // requestCreatorPlugin result.
        return request.execute(httpHandler);
    }

    /**
     * 结束直播
     *
     * @param roomId
     * @param httpHandler
     */
    public static void requestEndVideo(int roomId, AppRequestCallback<Video_end_videoResponse> httpHandler)
    {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "video")
                .put("act", "end_video")
                .put("room_id", roomId);
        // Like the heartbeat, ending a video returns nothing. The callback is the only way to
        // learn the outcome.
        request.execute(httpHandler);
    }

    /**
     * 删除直播
     *
     * @param roomId
     * @param httpHandler
     */
    public static void requestDeleteVideo(int roomId, AppRequestCallback<BaseResponse> httpHandler)
    {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "video")
                .put("act", "del_video")
                .put("room_id", roomId);
        // Deleting shares the room_id-only shape of requestEndVideo and differs only in the act
        // value and the BaseResponse callback.
        request.execute(httpHandler);
    }

    /**
     * 定向推送某个用户观众席
     *
     * @param roomId
     * @param userIds     用户id
     * @param httpHandler
     */
    public static void requestPrivatePushUser(int roomId, String userIds, AppRequestCallback<BaseResponse> httpHandler)
    {
        // userIds goes out unchanged as one string under user_ids. How several ids are joined is
        // left to the caller.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "video")
                .put("act", "private_push_user")
                .put("room_id", roomId)
                .put("user_ids", userIds);
        request.execute(httpHandler);
    }

    /**
     * 定向推送删除用户观众席
     *
     * @param roomId
     * @param userIds     用户id
     * @param httpHandler
     */
    public static void requestPrivateDropUser(int roomId, String userIds, AppRequestCallback<BaseResponse> httpHandler)
    {
        // This mirrors requestPrivatePushUser field for field. Only the act value differs, so both
        // must get user ids in the same string form.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "video")
                .put("act", "private_drop_user")
                .put("room_id", roomId)
                .put("user_ids", userIds);
        request.execute(httpHandler);
    }

    /**
     * 获取好友列表
     *
     * @param keyword     搜索关键词
     * @param roomId      房间id
     * @param httpHandler
     */
    public static RequestHandler requestFriends(String keyword, int roomId, int pageIndex, AppRequestCallback<User_friendsResponse> httpHandler)
    {
        // Friends are paged. pageIndex is sent under the short key "p" alongside the room id.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "user")
                .put("act", "friends")
                .put("room_id", roomId)
                .put("p", pageIndex);
        // TextUtils.isEmpty is true for both null and "", so in either case no keyword param is
        // sent at all, rather than an empty one. For example, keyword "" yields only ctl, act,
        // room_id and p.
        if (!TextUtils.isEmpty(keyword))
        {
            request.getParams().put("keyword", keyword);
        }
        return request.execute(httpHandler);
    }

    /**
     * 获取私密房间好友列表
     *
     * @param keyword     搜索关键词
     * @param roomId      房间id
     * @param httpHandler
     */
    public static RequestHandler requestPrivateRoomFriends(String keyword, int roomId, int pageIndex, AppRequestCallback<Video_private_room_friendsResponse> httpHandler)
    {
        // Same params and keyword handling as requestFriends, but sent under the video ctl and
        // parsed into Video_private_room_friendsResponse.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "video")
                .put("act", "private_room_friends")
                .put("room_id", roomId)
                .put("p", pageIndex);
        // As in requestFriends, a null or empty keyword is left out entirely.
        if (!TextUtils.isEmpty(keyword))
        {
            request.getParams().put("keyword", keyword);
        }
        return request.execute(httpHandler);
    }

    /**
     * 分享获取奖励
     *
     * @param roomId
     * @param type
     * @param httpHandler
     */
    public static void requestShareReward(int roomId, String type, AppRequestCallback<User_shareResponse> httpHandler)
    {
        // type is sent as a string exactly as passed. This method does not limit it to any set of
        // values.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "user")
                .put("act", "share")
                .put("room_id", roomId)
                .put("type", type);
        request.execute(httpHandler);
    }

    /**
     * 检查连麦
     */
    public static RequestHandler requestCheckLianmai(int roomId, AppRequestCallback<BaseResponse> httpHandler)
    {
        // Unlike start and stop lianmai, the check returns its handler and sends no target user,
        // only the room.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "video")
                .put("act", "check_lianmai")
                .put("room_id", roomId);
        return request.execute(httpHandler);
    }

    /**
     * 开始连麦
     *
     * @param roomId
     * @param toUserId
     * @param httpHandler
     */
    public static void requestStartLianmai(int roomId, String toUserId, AppRequestCallback<Video_start_lianmaiResponse> httpHandler)
    {
        // start_lianmai, stop_lianmai and mix_stream all take the same room_id and to_user_id
        // pair, so callers should pass the same target user to each of these steps.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "video")
                .put("act", "start_lianmai")
                .put("room_id", roomId)
                .put("to_user_id", toUserId);
        request.execute(httpHandler);
    }

    /**
     * 结束连麦
     *
     * @param roomId
     * @param toUserId
     * @param httpHandler
     */
    public static void requestStopLianmai(int roomId, String toUserId, AppRequestCallback<BaseResponse> httpHandler)
    {
        // Stopping reports only a BaseResponse, whereas starting is parsed into
        // Video_start_lianmaiResponse.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "video")
                .put("act", "stop_lianmai")
                .put("room_id", roomId)
                .put("to_user_id", toUserId);

        request.execute(httpHandler);
    }

    /**
     * 合成连麦流
     *
     * @param roomId
     * @param toUserId
     * @param httpHandler
     */
    public static void requestMixStream(int roomId, String toUserId, AppRequestCallback<BaseResponse> httpHandler)
    {
        // mix_stream is sent with the same two fields as start and stop lianmai.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "video")
                .put("act", "mix_stream")
                .put("room_id", roomId)
                .put("to_user_id", toUserId);
        request.execute(httpHandler);
    }

    /**
     * 发送弹幕消息
     *
     * @param roomId
     * @param httpHandler
     */
    public static void requestPopMsg(int roomId, String text, AppRequestCallback<BaseResponse> httpHandler)
    {
        // The message text goes out under the key "msg", and the ctl here is deal rather than
        // video.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "deal")
                .put("act", "pop_msg")
                .put("room_id", roomId + "")
                .put("msg", text);
        request.execute(httpHandler);
    }

    /**
     * 赠送礼物
     *
     * @param roomId
     * @param giftId
     * @param burstId 连击id
     * @param bagId   礼物背包id
     * @param isPlus
     */
    public static void requestSendGift(int roomId, String giftId, String burstId, String bagId, boolean isPlus, AppRequestCallback<SendGiftResponse> httpHandler)
    {
        // isPlus becomes 1 for true and 0 for false. For example, isPlus true with burstId null
        // and bagId "7" sends room_id, prop_id, is_plus=1 and bag_id=7, with no burst_id.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "deal")
                .put("act", "pop_prop")
                .put("room_id", roomId)
                .put("prop_id", giftId)
                .put("is_plus", isPlus ? 1 : 0);
        // A null or empty burstId leaves burst_id out of the request rather than sending an empty
        // value.
        if (!TextUtils.isEmpty(burstId))
        {
            request.getParams().put("burst_id", burstId);
        }
        // bag_id is added only when bagId is non-empty. This check is separate from the burst_id
        // check, so either field can appear without the other.
        if (!TextUtils.isEmpty(bagId))
        {
            request.getParams().put("bag_id", bagId);
        }
        request.execute(httpHandler);
    }

    /**
     * 赠送礼物-投票消耗
     *
     * @param roomId
     * @param giftId
     * @param httpHandler
     */
    public static void requestSendGiftVote(int roomId, String giftId, AppRequestCallback<SendGiftResponse> httpHandler)
    {
        // This uses the same pop_prop act as requestSendGift but always sends is_vote=1 and
        // is_plus=0, and never sends burst_id or bag_id.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "deal")
                .put("act", "pop_prop")
                .put("room_id", roomId)
                .put("prop_id", giftId)
                .put("is_vote", 1)
                .put("is_plus", 0);
        request.execute(httpHandler);
    }

    /**
     * 赠送礼物-多个用户
     *
     * @param roomId
     * @param giftId
     * @param burstId 连击id
     * @param isPlus
     * @param ids     用户id
     */
    public static void requestSendGiftMultiple(int roomId, String giftId, String burstId, boolean isPlus, String ids, String bagId,
                                               AppRequestCallback<BaseResponse> httpHandler)
    {
        // The multi-user send switches act to pop_prop_more and adds the ids string. Its callback
        // is a plain BaseResponse, not SendGiftResponse.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "deal")
                .put("act", "pop_prop_more")
                .put("room_id", roomId)
                .put("prop_id", giftId)
                .put("is_plus", isPlus ? 1 : 0)
                .put("ids", ids);
        // burst_id and bag_id are handled just as in requestSendGift: each is omitted when null or
        // empty.
        if (!TextUtils.isEmpty(burstId))
        {
            request.getParams().put("burst_id", burstId);
        }
        if (!TextUtils.isEmpty(bagId))
        {
            request.getParams().put("bag_id", bagId);
        }
        request.execute(httpHandler);
    }

    /**
     * 发送涂鸦礼物
     *
     * @param roomId
     * @param graffitiJson 数据json字符串
     */
    public static RequestHandler requestSendGraffitiGift(int roomId, String graffitiJson, AppRequestCallback<SendGiftResponse> httpHandler)
    {
        // A graffiti gift reuses pop_prop but sends graffiti_json in place of prop_id. It sends no
        // is_plus, burst or bag fields. The JSON string is passed through as given.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "deal")
                .put("act", "pop_prop")
                .put("room_id", roomId)
                .put("graffiti_json", graffitiJson);
        return request.execute(httpHandler);
    }

    /**
     * 发送涂鸦礼物-多个用户
     *
     * @param roomId
     * @param graffitiJson 数据json字符串
     * @param ids     用户id
     */
    public static RequestHandler requestSendGraffitiGiftMultiple(int roomId, String graffitiJson, String ids, AppRequestCallback<SendGiftResponse> httpHandler)
    {
        // This combines the graffiti payload with the pop_prop_more act and the ids string. Unlike
        // requestSendGiftMultiple, it parses a SendGiftResponse and returns its handler.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "deal")
                .put("act", "pop_prop_more")
                .put("room_id", roomId)
                .put("graffiti_json", graffitiJson)
                .put("ids", ids);
        return request.execute(httpHandler);
    }

    /**
     * 点赞
     *
     * @param roomId
     * @param httpHandler
     * @return
     */
    public static RequestHandler requestLike(int roomId, AppRequestCallback<BaseResponse> httpHandler)
    {
        // A like sends only the room id. Each call is a separate request, so liking many times
        // means many requests.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "video")
                .put("act", "like")
                .put("room_id", roomId);
        return request.execute(httpHandler);
    }

    /**
     * 主播抢榜
     *
     * @param page
     * @param type
     * @param userId
     * @param httpHandler
     * @return
     */
    public static RequestHandler requestAnchorRank(int page, int type, String userId, AppRequestCallback<AnchorRankModelResponse> httpHandler)
    {
        // userId is sent under to_user_id, and page and type are passed as ints without
        // validation.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "rank")
                .put("act", "anchor_grab_rank")
                .put("page", page)
                .put("type", type)
                .put("to_user_id", userId);
        return request.execute(httpHandler);
    }

    /**
     * 奖励领取记录
     *
     * @param page
     * @param httpHandler
     * @return
     */
    public static RequestHandler requestRewardRecord(int page, AppRequestCallback<RewardRecordModelResponse> httpHandler)
    {
        // The reward log is paged by the page argument alone and names no room or user.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "rank")
                .put("act", "receive_reward_log")
                .put("page", page);
        return request.execute(httpHandler);
    }

    /**
     * 请求投票记录列表
     *
     * @param videoId
     * @param requestCallback
     */
    public static RequestHandler requestVoteRecord(String videoId, AppRequestCallback<GiftVoteLogResponse> requestCallback)
    {
        // The video id is a String here, while requestWishProp sends the same video_id key as an
        // int.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "deal")
                .put("act", "vote_log")
                .put("video_id", videoId);
        return request.execute(requestCallback);
    }

    /**
     * 保存许愿信息
     *
     * @param wishInfo
     * @param requestCallback
     * @return
     */
    public static RequestHandler requestWishSave(String wishInfo, AppRequestCallback<BaseResponse> requestCallback)
    {
        // wishInfo is sent as one string under wish_info. Any structure inside it is built by the
        // caller.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "deal")
                .put("act", "save_wish")
                .put("wish_info", wishInfo);
        return request.execute(requestCallback);
    }

    /**
     * 获得许愿礼物
     *
     * @param requestCallback
     * @return
     */
    public static RequestHandler requestWishGift(AppRequestCallback<AppPropModel> requestCallback)
    {
        // The callback is typed to AppPropModel directly rather than a Response wrapper, so the
        // response is parsed straight into that model.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "app")
                .put("act", "wish_prop");
        return request.execute(requestCallback);
    }

    /**
     * 获取投票道具信息
     *
     * @param requestCallback
     * @return
     */
    public static RequestHandler requestVotePropIndex(AppRequestCallback<VotePropIndexModel> requestCallback)
    {
        // Only ctl and act are sent. The callback parses the result into VotePropIndexModel.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "deal")
                .put("act", "vote_prop_index");
        return request.execute(requestCallback);
    }

    /**
     * 投票道具操作
     *
     * @param second
     * @param votePropId
     * @param aTheme
     * @param bTheme
     * @param requestCallback
     * @return
     */
    public static RequestHandler requestVotePropOpt(String second, String votePropId, String aTheme, String bTheme, AppRequestCallback<BaseResponse> requestCallback)
    {
        // All four values, including the duration-like second, are strings passed through
        // unchanged. a_theme and b_theme are sent even when null or empty.
        Request request = new PostRequest();
        request.getParams().put("ctl", "deal")
                .put("act", "vote_prop_operating")
                .put("second", second)
                .put("vote_prop_id", votePropId)
                .put("a_theme", aTheme)
                .put("b_theme", bTheme);
        return request.execute(requestCallback);
    }

    /**
     * 请求许愿信息
     *
     * @param videoId
     * @param requestCallback
     */
    public static RequestHandler requestWishProp(int videoId, AppRequestCallback<WishPropResponse> requestCallback)
    {
        // The int videoId is sent under video_id, and the result is parsed into WishPropResponse.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "deal")
                .put("act", "get_wish_info")
                .put("video_id", videoId);
        return request.execute(requestCallback);
    }
}
