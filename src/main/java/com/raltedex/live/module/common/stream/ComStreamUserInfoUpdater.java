/*
 * Contract with one call that refreshes the logged-in user's info and returns nothing.
 */
package com.raltedex.live.module.common.stream;

import com.sd.lib.stream.FStream;

/**
 * 刷新当前登录用户的信息
 */
public interface ComStreamUserInfoUpdater extends FStream
{
    ComStreamUserInfoUpdater DEFAULT = new ProxyBuilder().build(ComStreamUserInfoUpdater.class);

    void comUpdateUserInfo();
}
