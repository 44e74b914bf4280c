package com.raltedex.module_live.model;

import com.raltedex.live.module_model.http.BaseResponse;

/**
 * 开始连麦
 */
public class Video_start_lianmaiResponse extends BaseResponse
{
}
