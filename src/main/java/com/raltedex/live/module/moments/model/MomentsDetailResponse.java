/*
 * A response model whose data field holds the moments detail, alongside the fields BaseResponse
 * provides.
 */
package com.raltedex.live.module.moments.model;

import com.raltedex.live.module_model.http.BaseResponse;

public class MomentsDetailResponse extends BaseResponse
{
    private MomentsDetailDataModel data;

    public MomentsDetailDataModel getData()
    {
        return data;
    }

    public void setData(MomentsDetailDataModel data)
    {
        this.data = data;
    }
}
