/*
 * Answers the user info update stream by starting the shared UserInfoUpdater instance on each
 * call; getTagForStream returns null.
 */
package com.raltedex.stream_impl.common;

import com.raltedex.live.module.common.stream.ComStreamUserInfoUpdater;
import com.raltedex.module_live.utils.UserInfoUpdater;
import com.sd.lib.stream.FStream;

public class ComStreamUserInfoUpdaterImpl implements ComStreamUserInfoUpdater
{
    @Override
    public void comUpdateUserInfo()
    {
        UserInfoUpdater.getInstance().start();
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> streamClass)
    {
        return null;
    }
}
