/*
 * Builds a POST request whose params carry ctl=app and act=aliyun_sts, then runs it with the
 * caller's callback, which receives the result as an App_aliyun_stsResponse.
 */
package com.raltedex.live.module.uploadimg.common;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.uploadimg.model.App_aliyun_stsResponse;
import com.sd.lib.http.Request;
import com.sd.lib.http.impl.PostRequest;

/**
 * 图片上传的接口
 */
public class UploadImageInterface
{
    /**
     * 阿里云OSS的临时凭证
     *
     * @param callback
     */
    public static void requestAliyunSts(AppRequestCallback<App_aliyun_stsResponse> callback)
    {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "app")
                .put("act", "aliyun_sts");
        request.execute(callback);
    }
}
