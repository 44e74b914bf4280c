/*
 * Paged response payload that carries a list of AvatarMallModel items on top of the paging fields
 * inherited from BasePageInfoResponse.
 */
package com.raltedex.live.module.avatar.model;

import com.raltedex.live.module_model.http.BasePageInfoResponse;

import java.util.List;

public class AvatarListResponse extends BasePageInfoResponse
{
    private List<AvatarMallModel> list;

    public List<AvatarMallModel> getList()
    {
        return list;
    }

    public void setList(List<AvatarMallModel> list)
    {
        this.list = list;
    }
}
