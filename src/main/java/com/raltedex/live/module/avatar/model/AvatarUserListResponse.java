/*
 * Paged response payload that carries a list of AvatarUserModel items on top of the paging fields
 * inherited from BasePageInfoResponse.
 */
package com.raltedex.live.module.avatar.model;

import com.raltedex.live.module_model.http.BasePageInfoResponse;

import java.util.List;

public class AvatarUserListResponse extends BasePageInfoResponse
{
    private List<AvatarUserModel> list;

    public List<AvatarUserModel> getList()
    {
        return list;
    }

    public void setList(List<AvatarUserModel> list)
    {
        this.list = list;
    }
}
