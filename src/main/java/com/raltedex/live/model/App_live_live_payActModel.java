/*
 * Response model extending BaseResponse that wraps one App_live_live_payDataModel under data; it
 * stays null until setData supplies it.
 */
package com.raltedex.live.model;

import com.raltedex.live.module_model.http.BaseResponse;

public class App_live_live_payActModel extends BaseResponse
{

    private App_live_live_payDataModel data;

    public App_live_live_payDataModel getData()
    {
        return data;
    }

    public void setData(App_live_live_payDataModel data)
    {
        this.data = data;
    }
}
