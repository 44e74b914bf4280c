package com.raltedex.live.module.society.model;

import com.raltedex.live.module_model.http.BaseResponse;

/**
 * 允许/拒绝退社申请
 */
public class Society_app_out_checkResponse extends BaseResponse
{
}
