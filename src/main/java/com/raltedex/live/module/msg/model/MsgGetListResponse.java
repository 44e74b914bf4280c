/*
 * Response model for a message-list request: it adds one data payload, with a getter and setter,
 * to the shared base response.
 */
package com.raltedex.live.module.msg.model;

import com.raltedex.live.module_model.http.BaseResponse;

public class MsgGetListResponse extends BaseResponse
{
    private ShopMessageGetListDataModel data;

    public ShopMessageGetListDataModel getData()
    {
        return data;
    }

    public void setData(ShopMessageGetListDataModel data)
    {
        this.data = data;
    }
}
