/*
 * Builds the POST request for the sticker list with ctl=beauty and act=sticker_list as parameters.
 * It then executes the request and returns the handler, which the caller keeps so it can cancel
 * it.
 */
package com.raltedex.live.module.bty.ti.common;

import com.raltedex.live.module.bty.ti.model.response.TiStickerListResponse;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.sd.lib.http.Request;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.http.impl.PostRequest;

public class TiBeautyInterface {

    /**
     * 表情列表
     */
    public static RequestHandler requestStickerList(AppRequestCallback<TiStickerListResponse> callback) {
        Request request = new PostRequest();
        request.getParams().put("ctl", "beauty").put("act", "sticker_list");
        return request.execute(callback);
    }
}
