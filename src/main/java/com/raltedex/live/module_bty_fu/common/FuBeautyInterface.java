/*
 * Builds a POST request with ctl set to "beauty" and act set to "sticker_list", executes it with
 * the caller's callback, and returns the handler, which the caller can later use to cancel the
 * request.
 */
package com.raltedex.live.module_bty_fu.common;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_bty_fu.model.response.FuStickerListResponse;
import com.sd.lib.http.Request;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.http.impl.PostRequest;

public class FuBeautyInterface
{
    public static RequestHandler requestStickerList(AppRequestCallback<FuStickerListResponse> callback)
    {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "beauty")
                .put("act", "sticker_list");
        return request.execute(callback);
    }
}
