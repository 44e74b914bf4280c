package com.raltedex.live.module.society.model;

import com.raltedex.live.module_model.http.BaseResponse;

/**
 * 同意/拒绝入社申请
 */
public class Society_app_join_checkResponse extends BaseResponse
{
}
