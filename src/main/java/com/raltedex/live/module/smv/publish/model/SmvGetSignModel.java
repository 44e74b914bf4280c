/*
 * Response whose single field is the signature string for a video upload.
 */
package com.raltedex.live.module.smv.publish.model;

import com.raltedex.live.module_model.http.BaseResponse;

/**
 * 上传视频的签名
 */
public class SmvGetSignModel extends BaseResponse
{
    private String sign;

    public String getSign()
    {
        return sign;
    }
}
