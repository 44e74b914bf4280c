/*
 * Gives the common module the current user and a way to fetch any user's info. comGetUserInfo
 * reads the locally stored UserModel synchronously. comRequestUserInfo asks the server through
 * CommonInterface and passes along the user from the response.
 */
package com.raltedex.stream_impl.common;

import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.stream.ComStreamUserInfoGetter;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.common.response.UserInfoResponse;
import com.raltedex.module_common.dao.UserModelDao;
import com.sd.lib.stream.FStream;
import com.sd.libcore.utils.FCommonCallback;

public class ComStreamUserInfoGetterImpl implements ComStreamUserInfoGetter
{

    @Override
    public UserModel comGetUserInfo()
    {
        return UserModelDao.query();
    }

    @Override
    public void comRequestUserInfo(String userId, final FCommonCallback<UserModel> callback)
    {
        CommonInterface.requestUserInfo(userId, new AppRequestCallback<UserInfoResponse>()
        {

            @Override
            public void onSuccess()
            {
                // The caller's onSuccess runs only when the request succeeds and the response's
                // isOk check holds. A null caller callback is tolerated, and this code never calls
                // onError.
                if (getActModel().isOk())
                {
                    if (callback != null)
                    {
                        callback.onSuccess(getActModel().getUser());
                    }
                }
            }
        });
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> streamClass)
    {
        return null;
    }
}
