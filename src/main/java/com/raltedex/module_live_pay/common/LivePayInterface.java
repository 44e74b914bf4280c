/*
 * Builds and sends the pay-live HTTP calls. Each static method makes a new POST request, fills its
 * params with ctl live_pay, an act naming the operation and the call's own arguments, then
 * executes it with the caller's callback and returns the RequestHandler. No state is kept between
 * calls, so they can be made in any order, and booleans are sent as 1 or 0.
 */
package com.raltedex.module_live_pay.common;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.module_live_pay.model.LivePayContResponse;
import com.raltedex.module_live_pay.model.OpenPayModeResponse;
import com.raltedex.module_live_pay.model.RequestPayWatchResponse;
import com.sd.lib.http.Request;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.http.impl.PostRequest;

/**
 * 付费直播接口，ctl=live_pay
 */
public class LivePayInterface
{
    /**
     * 开启按时付费，isUpgrade为true时提档（价格由服务端定）
     */
    public static RequestHandler requestOpenPayTime(int roomId, int price, boolean isUpgrade, AppRequestCallback<OpenPayModeResponse> callback)
    {
        // A fresh request is made per call, so params never carry over from an earlier call.
        final Request request = new PostRequest();
        // is_mention is 1 when isUpgrade is true, else 0; live_fee is sent in both cases.
        request.getParams()
                .put("ctl", "live_pay")
                .put("act", "live_pay")
                .put("room_id", roomId)
                .put("live_fee", price)
                .put("is_mention", isUpgrade ? 1 : 0);
        return request.execute(callback);
    }

    /**
     * 开启按场付费
     */
    public static RequestHandler requestOpenPayScene(int roomId, int price, AppRequestCallback<OpenPayModeResponse> callback)
    {
        final Request request = new PostRequest();
        request.getParams()
                .put("ctl", "live_pay")
                .put("act", "live_pay_scene")
                .put("room_id", roomId)
                .put("live_fee", price);
        return request.execute(callback);
    }

    /**
     * 付费观看，isAgree为1时同意扣费
     */
    public static RequestHandler requestPayWatch(int roomId, boolean isAgree, AppRequestCallback<RequestPayWatchResponse> callback)
    {
        final Request request = new PostRequest();
        request.getParams()
                .put("ctl", "live_pay")
                .put("act", "pay_watch")
                .put("room_id", roomId)
                .put("is_agree", isAgree ? 1 : 0);
        return request.execute(callback);
    }

    /**
     * 付费直播记录
     *
     * @param type        1收费记录（观众在我的直播里付的），2付费记录（我付费观看的）
     * @param livePayType 0按时付费，1按场付费
     */
    public static RequestHandler requestPayRecord(int type, int livePayType, int page, AppRequestCallback<LivePayContResponse> callback)
    {
        final Request request = new PostRequest();
        // p is the page number, so each further page needs another call with the next page; type
        // and live_pay_type are passed on as given.
        request.getParams()
                .put("ctl", "live_pay")
                .put("act", "pay_record")
                .put("type", type)
                .put("live_pay_type", livePayType)
                .put("p", page);
        return request.execute(callback);
    }
}
