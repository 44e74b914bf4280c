/*
 * Static wrappers that send form POST requests to the party room backend, one method per action.
 * Each one builds params with ctl set to party and act naming the action, adds its own fields, and
 * executes with the caller's callback. Every method except requestAddParty starts from post, which
 * also adds room_id. Methods that return the RequestHandler let callers cancel the request while
 * it is in flight, as PartyUpdateMicStateHandler does.
 */
package com.raltedex.module_live_party.common;

import com.raltedex.live.model.Video_add_videoActModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.http.BaseResponse;
import com.raltedex.module_live_party.model.LiveJoinPartyListActModel;
import com.raltedex.module_live_party.model.LivePartySetMicroStatusModel;
import com.sd.lib.http.Request;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.http.impl.PostRequest;

/**
 * 派对直播间接口
 */
public class PartyCommonInterface
{
    /**
     * 创建派对直播间
     *
     * @param liveImage       封面的上传路径
     * @param title           话题
     * @param categoryId      分类id，没有选择为null
     * @param shareType       开播时分享到的平台，空为不分享
     * @param locationSwitch  1-开启了定位
     * @param isPrivate       1-私密直播
     * @param backgroundImage 背景图的上传路径，没有选择为null
     */
    public static void requestAddParty(String liveImage, String title, String categoryId, String city, String province, String shareType,
                                       int locationSwitch, int isPrivate, String backgroundImage, AppRequestCallback<Video_add_videoActModel> callback)
    {
        // Built directly instead of through post, so no room_id param is sent; the location and
        // privacy flags are passed through as given.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "party")
                .put("act", "add_party")
                .put("live_image", liveImage)
                .put("title", title)
                .put("classified_id", categoryId)
                .put("city", city)
                .put("province", province)
                .put("share_type", shareType)
                .put("location_switch", locationSwitch)
                .put("is_private", isPrivate)
                .put("party_image", backgroundImage);
        request.execute(callback);
    }

    /**
     * 申请上麦
     */
    public static RequestHandler requestJoinParty(int roomId, AppRequestCallback<LiveJoinPartyListActModel> callback)
    {
        // Returns the handler so the caller can cancel a pending application; the response is
        // parsed as LiveJoinPartyListActModel, the same model the list call uses.
        return post("join_party", roomId).execute(callback);
    }

    /**
     * 取消申请上麦
     */
    public static void requestJoinPartyCancel(int roomId, AppRequestCallback<BaseResponse> callback)
    {
        post("join_party_cancel", roomId).execute(callback);
    }

    /**
     * 申请上麦的用户列表（等待列表）
     */
    public static RequestHandler requestJoinPartyList(int roomId, AppRequestCallback<LiveJoinPartyListActModel> callback)
    {
        // The waiting list is fetched with the same model as the join call, and the handler is
        // returned so a stale list request can be cancelled.
        return post("join_party_list", roomId).execute(callback);
    }

    /**
     * 主播从申请列表中选中用户上麦
     *
     * @param locationId 麦位，0为第一个空麦位
     */
    public static void requestAnchorReply(int roomId, String userId, int locationId, AppRequestCallback<BaseResponse> callback)
    {
        final Request request = post("anchor_reply", roomId);
        // to_user_id is the applicant picked from the waiting list, and location_id is the target
        // seat.
        request.getParams().put("to_user_id", userId).put("location_id", locationId);
        request.execute(callback);
    }

    /**
     * 回复主播的上麦邀请
     *
     * @param isAgree 1-同意，0-拒绝
     */
    public static void requestJoinPartyUserReply(int roomId, int isAgree, AppRequestCallback<BaseResponse> callback)
    {
        final Request request = post("user_reply", roomId);
        request.getParams().put("is_agree", isAgree);
        request.execute(callback);
    }

    /**
     * 换到某个空麦位
     */
    public static void requestChangeLocation(int roomId, int locationId, AppRequestCallback<BaseResponse> callback)
    {
        final Request request = post("change_location", roomId);
        // Carries only the target seat, unlike anchor_reply, which also names a user.
        request.getParams().put("location_id", locationId);
        request.execute(callback);
    }

    /**
     * 下麦
     */
    public static void requestLeaveParty(int roomId, AppRequestCallback<BaseResponse> callback)
    {
        post("leave_party", roomId).execute(callback);
    }

    /**
     * 主播把用户踢下麦
     */
    public static void requestKickLeaveParty(int roomId, String userId, AppRequestCallback<BaseResponse> callback)
    {
        final Request request = post("kick_leave_party", roomId);
        // to_user_id names the user to take off their seat.
        request.getParams().put("to_user_id", userId);
        request.execute(callback);
    }

    /**
     * 上报自己的麦克风状态
     *
     * @param micStatus 0-开麦，1-闭麦
     */
    public static RequestHandler requestSetMicStatus(int roomId, int micStatus, AppRequestCallback<LivePartySetMicroStatusModel> callback)
    {
        final Request request = post("set_mic_status", roomId);
        // The encoding is inverted relative to a boolean: mic on is sent as 0 and mic off as 1,
        // which is the mapping PartyUpdateMicStateHandler uses; the handler is returned so the
        // report can be cancelled.
        request.getParams().put("mic_status", micStatus);
        return request.execute(callback);
    }

    /**
     * Common base for every room-scoped action: a fresh PostRequest with ctl, act and room_id
     * already set, returned unexecuted so that callers can add params before calling execute.
     */
    private static Request post(String act, int roomId)
    {
        final Request request = new PostRequest();
        request.getParams()
                .put("ctl", "party")
                .put("act", act)
                .put("room_id", roomId);
        return request;
    }
}
