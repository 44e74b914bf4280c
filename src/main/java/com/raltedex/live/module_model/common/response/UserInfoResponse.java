/*
 * Response wrapping the user's profile together with the H5 page addresses, using the same
 * InitH5Model type as the init response.
 */
package com.raltedex.live.module_model.common.response;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module_model.http.BaseResponse;
import com.raltedex.live.module_model.init.InitH5Model;

/**
 * user/userinfo 的返回
 */
public class UserInfoResponse extends BaseResponse
{
    private UserModel user;
    private InitH5Model h5_url;

    public UserModel getUser()
    {
        return user;
    }

    public InitH5Model getH5_url()
    {
        return h5_url;
    }
}
