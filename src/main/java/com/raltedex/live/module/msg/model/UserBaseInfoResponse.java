/*
 * Response carrying basic info for a batch of users as a list of UserModel.
 */
package com.raltedex.live.module.msg.model;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module_model.http.BaseResponse;

import java.util.List;

/**
 * 用户基本信息
 */
public class UserBaseInfoResponse extends BaseResponse
{
    private List<UserModel> list;

    public List<UserModel> getList()
    {
        return list;
    }
}
