/*
 * Builds a POST request for each of the two Tencent beauty resource lists and runs it with the
 * caller's callback. The two methods send the same ctl and act values and differ only in
 * resources_type: "sticker" or "green". Each one returns the RequestHandler from execute, which
 * the tab views keep so they can cancel the request on detach.
 */
package com.raltedex.live.module.bty.tencent.common;

import com.raltedex.live.module.bty.tencent.model.response.TCGreenListResponse;
import com.raltedex.live.module.bty.tencent.model.response.TCStickerListResponse;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.sd.lib.http.Request;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.http.impl.PostRequest;

public class TCBeautyInterface
{
    /**
     * 贴纸列表
     */
    public static RequestHandler requestStickerList(AppRequestCallback<TCStickerListResponse> callback)
    {
        Request request = new PostRequest();

        request.getParams()
                .put("ctl", "beauty")
                .put("act", "resources_tencent")
                .put("resources_type", "sticker");

        return request.execute(callback);
    }

    /**
     * 绿幕列表
     */
    public static RequestHandler requestGreenList(AppRequestCallback<TCGreenListResponse> callback)
    {
        Request request = new PostRequest();

        request.getParams()
                .put("ctl", "beauty")
                .put("act", "resources_tencent")
                .put("resources_type", "green");

        return request.execute(callback);
    }
}
