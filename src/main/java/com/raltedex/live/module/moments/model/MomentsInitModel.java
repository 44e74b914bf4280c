/*
 * The response of the moments init call, which adds the video-upload flag and the upload signature
 * to the base response fields.
 */
package com.raltedex.live.module.moments.model;

import com.raltedex.live.module_model.http.BaseResponse;

/**
 * 朋友圈初始化，sign是上传视频的签名
 */
public class MomentsInitModel extends BaseResponse
{
    private int open_upload_video; // 1可以发视频
    private String sign;

    public int getOpen_upload_video()
    {
        return open_upload_video;
    }

    public String getSign()
    {
        return sign;
    }
}
