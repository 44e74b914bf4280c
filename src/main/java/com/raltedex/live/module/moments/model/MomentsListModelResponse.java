/*
 * A paged response whose data field holds a MomentsListModel, which in turn carries the moment
 * list.
 */
package com.raltedex.live.module.moments.model;

import com.raltedex.live.module_model.http.BasePageResponse;

public class MomentsListModelResponse extends BasePageResponse
{
    private MomentsListModel data;

    public MomentsListModel getData()
    {
        return data;
    }

    public void setData(MomentsListModel data)
    {
        this.data = data;
    }
}
