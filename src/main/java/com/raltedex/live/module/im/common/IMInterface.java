package com.raltedex.live.module.im.common;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.im.model.User_usersigResponse;
import com.sd.lib.http.Request;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.http.impl.PostRequest;

public class IMInterface
{
    private IMInterface()
    {
    }

    /**
     * 请求当前登录用户的IM签名
     *
     * @param callback
     * @return
     */
    public static RequestHandler requestUsersig(AppRequestCallback<User_usersigResponse> callback)
    {
        Request request = new PostRequest();
        request.getParams().put("ctl", "user")
                .put("act", "usersig");
        return request.execute(callback);
    }
}
