package com.raltedex.live.module.im.stream;

import com.sd.lib.stream.FStream;

/**
 * IM登录和群组所需的信息
 */
public interface IMStreamInfoGetter extends FStream
{
    IMStreamInfoGetter DEFAULT = new ProxyBuilder().build(IMStreamInfoGetter.class);

    /**
     * IM登录信息，没有时返回null
     */
    LoginInfo imGetLoginInfo();

    /**
     * 在线用户群组id
     */
    String imGetOnlineGroupId();

    /**
     * 全体用户群组id
     */
    String imGetAppGroupId();

    class LoginInfo
    {
        public String sdkAppId;
        public String accountType;
    }
}
