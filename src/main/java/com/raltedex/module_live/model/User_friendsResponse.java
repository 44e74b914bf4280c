/*
 * Paged response listing friends who can be invited into a private live room; the list has no
 * setter here and may be null.
 */
package com.raltedex.module_live.model;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module_model.http.BasePageResponse;

import java.util.List;

/**
 * 可邀请进私密直播间的好友
 */
public class User_friendsResponse extends BasePageResponse
{
    private List<UserModel> list;

    public List<UserModel> getList()
    {
        return list;
    }
}
