package com.raltedex.module_shop.model;

import com.raltedex.live.module_model.http.BaseResponse;

/**
 * 主播的小店信息
 */
public class StoreInfoResponse extends BaseResponse
{
}
