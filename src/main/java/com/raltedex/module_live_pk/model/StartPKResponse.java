package com.raltedex.module_live_pk.model;

import com.raltedex.live.module_model.http.BaseResponse;

/**
 * 开始PK
 */
public class StartPKResponse extends BaseResponse
{
}
