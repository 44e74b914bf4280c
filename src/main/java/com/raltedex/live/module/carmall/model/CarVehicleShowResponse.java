package com.raltedex.live.module.carmall.model;

import com.raltedex.live.module_model.http.BaseResponse;

/**
 * 座驾详情
 */
public class CarVehicleShowResponse extends BaseResponse
{
}
