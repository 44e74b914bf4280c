package com.raltedex.live.module.smv.publish.model;

import com.raltedex.live.module_model.http.BaseResponse;

/**
 * 发布短视频的初始化，sign是上传视频的签名
 */
public class SmvPublishInitModel extends BaseResponse
{
    private String sign;

    public String getSign()
    {
        return sign;
    }
}
