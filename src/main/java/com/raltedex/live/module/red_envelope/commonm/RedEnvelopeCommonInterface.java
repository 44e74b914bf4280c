/*
 * Builds and fires POST requests for the red envelope feature: sending a diamond envelope,
 * grabbing one, paging its claim record, loading the gift envelope list and sending a gift
 * envelope. Every method starts from getRequest, which presets ctl to "red", then adds an act
 * value naming the server action plus its own parameters, and hands the typed callback to execute.
 * The gift list call puts ctl again as "app", so that one action goes to another controller. No
 * state is kept between calls, and all methods are static.
 */
package com.raltedex.live.module.red_envelope.commonm;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.red_envelope.model.RedBagGiftListResponse;
import com.raltedex.live.module.red_envelope.model.RedEnvelopeOpenResultModel;
import com.raltedex.live.module.red_envelope.model.RedEnvelopeRecordModel;
import com.raltedex.live.module_model.http.BaseResponse;
import com.sd.lib.http.impl.PostRequest;

public class RedEnvelopeCommonInterface
{
    /**
     * Controller name that getRequest puts under "ctl" for every request built here.
     */
    private static final String CTL_RED = "red";

    private static final String KEY_CTL = "ctl";
    private static final String KEY_ACT = "act";

    /**
     * Shared starting point for each request; callers must still add an "act" value, since this
     * only names the controller.
     */
    private static PostRequest getRequest()
    {
        PostRequest request = new PostRequest();
        request.getParams().put(KEY_CTL, CTL_RED);
        return request;
    }

    /**
     * 发红包
     *
     * @param room_id        房间id
     * @param number         红包个数
     * @param type           红包类型
     * @param diamonds       总金额
     * @param one_diamonds   每个红包金额
     * @param memo           红包备注
     * @param time_type      是否定时
     * @param diamonds_type  货币类型
     * @param left_time      定时时间
     * @param callback
     */
    public static void requestSendRedEnvelope(String room_id, long number, int type, long diamonds,
                                              long one_diamonds, String memo, int time_type,
                                              int diamonds_type, String left_time, AppRequestCallback<BaseResponse> callback)
    {
        PostRequest request = getRequest();
        // The room id is sent under the key "video_id", and the per-envelope and total amounts go
        // as separate fields, so the server receives both values exactly as the caller passed
        // them.
        request.getParams()
                .put(KEY_ACT, "save")
                .put("video_id", room_id)
                .put("number", number)
                .put("type", type)
                .put("diamonds", diamonds)
                .put("one_diamonds", one_diamonds)
                .put("memo", memo)
                .put("time_type", time_type)
                .put("diamonds_type", diamonds_type)
                .put("left_time", left_time);
        request.execute(callback);
    }

    /**
     * 抢红包
     *
     * @param red_id 红包id
     * @param callback
     */
    public static void requestOpenRedEnvelope(String red_id, AppRequestCallback<RedEnvelopeOpenResultModel> callback)
    {
        PostRequest request = getRequest();
        // Only the envelope id is needed to grab; the typed callback receives the amount and
        // sender data in RedEnvelopeOpenResultModel.
        request.getParams().put(KEY_ACT, "receive")
                .put("red_id", red_id);
        request.execute(callback);
    }

    /**
     * 红包领取记录
     *
     * @param red_id 红包id
     * @param callback
     */
    public static void requestRedEnvelopeRecord(String red_id, int page, AppRequestCallback<RedEnvelopeRecordModel> callback)
    {
        PostRequest request = getRequest();
        request.getParams().put(KEY_ACT, "record")
                .put("red_id", red_id)
                .put("page", page);
        // Sets the callback's showResponseMsg flag to false before executing; this is the only
        // method here that changes callback config.
        callback.getConfig().showResponseMsg = false;
        request.execute(callback);
    }

    /**
     * 礼物红包礼物列表
     *
     * @param callback
     */
    public static void requestRedBagGiftList(AppRequestCallback<RedBagGiftListResponse> callback)
    {
        PostRequest request = getRequest();
        // Puts ctl again as "app" after getRequest set it to "red", so this request names a
        // different controller than the rest of the file.
        request.getParams()
                .put(KEY_ACT, "prop_bag_list")
                .put(KEY_CTL, "app");
        request.execute(callback);
    }

    /**
     * 礼物红包发送
     *
     * @param roomId
     * @param id
     * @param number
     * @param time_type
     * @param left_time
     * @param callback
     */
    public static void requestRedBagGiftSend(int roomId, String id, String number, int time_type, String left_time, AppRequestCallback<BaseResponse> callback)
    {
        PostRequest request = getRequest();
        // Repeats ctl as "red", which getRequest already set; the room id goes as an int under
        // "video_id", and the number string is sent under "memo".
        request.getParams()
                .put(KEY_ACT, "save_prop_red")
                .put(KEY_CTL, "red")
                .put("video_id", roomId)
                .put("id", id)
                .put("memo", number)
                .put("time_type", time_type)
                .put("left_time", left_time);
        request.execute(callback);
    }
}
