/*
 * Holds an HTTP response that adds an integer is_enable flag to BaseResponse, with a plain getter
 * and setter.
 */
package com.raltedex.module_live.model;

import com.raltedex.live.module_model.http.BaseResponse;

public class App_plugin_statusResponse extends BaseResponse
{
    private int is_enable;

    public int getIs_enable()
    {
        return is_enable;
    }

    public void setIs_enable(int is_enable)
    {
        this.is_enable = is_enable;
    }
}
