/*
 * Reply listing invitable hosts: the UserModel list and has_next, kept as the raw int from the
 * reply.
 */
package com.raltedex.module_live_pk.model;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module_model.http.BaseResponse;

import java.util.List;

/**
 * 可邀请PK的主播列表
 */
public class InvitePKUserResponse extends BaseResponse
{
    private List<UserModel> list;
    private int has_next;

    public List<UserModel> getList()
    {
        return list;
    }

    public int getHas_next()
    {
        return has_next;
    }
}
