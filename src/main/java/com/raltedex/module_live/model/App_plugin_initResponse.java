package com.raltedex.module_live.model;

import com.raltedex.live.module_model.http.BaseResponse;

/**
 * 主播插件
 */
public class App_plugin_initResponse extends BaseResponse
{
}
