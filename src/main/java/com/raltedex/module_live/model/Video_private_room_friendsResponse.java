/*
 * Paged response listing the viewers now in a private live room; the list is only read here and
 * may be null.
 */
package com.raltedex.module_live.model;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module_model.http.BasePageResponse;

import java.util.List;

/**
 * 私密直播间里的观众
 */
public class Video_private_room_friendsResponse extends BasePageResponse
{
    private List<UserModel> list;

    public List<UserModel> getList()
    {
        return list;
    }
}
