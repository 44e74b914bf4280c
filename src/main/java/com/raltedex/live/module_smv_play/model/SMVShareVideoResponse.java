package com.raltedex.live.module_smv_play.model;

import com.raltedex.live.module_model.http.BaseResponse;

/**
 * 分享视频的结果
 */
public class SMVShareVideoResponse extends BaseResponse
{
}
