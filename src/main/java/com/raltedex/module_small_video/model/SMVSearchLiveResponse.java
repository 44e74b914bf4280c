package com.raltedex.module_small_video.model;

import com.raltedex.live.module_model.http.BaseResponse;

/**
 * 搜索直播结果
 */
public class SMVSearchLiveResponse extends BaseResponse
{
}
