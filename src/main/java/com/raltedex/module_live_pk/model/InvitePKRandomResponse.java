/*
 * Reply of a random PK match, whose list field holds a single UserModel.
 */
package com.raltedex.module_live_pk.model;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module_model.http.BaseResponse;

/**
 * 随机匹配到的主播
 */
public class InvitePKRandomResponse extends BaseResponse
{
    private UserModel list;

    public UserModel getList()
    {
        return list;
    }
}
