package com.raltedex.live.module.society.model;

import com.raltedex.live.module_model.http.BaseResponse;

/**
 * 踢人
 */
public class Society_app_member_delResponse extends BaseResponse
{
}
