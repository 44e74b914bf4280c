/*
 * Answers the short-video publish-finished stream by calling the default user-info updater stream
 * once, with no arguments. It returns no tag for any stream class.
 */
package com.raltedex.stream_impl.smv;

import com.raltedex.live.module.common.stream.ComStreamUserInfoUpdater;
import com.raltedex.live.module.smv.stream.SMVPublishStreamHandler;
import com.sd.lib.stream.FStream;

public class SMVPublishStreamHandlerImpl implements SMVPublishStreamHandler
{
    /**
     * 发布完成后刷新用户信息(作品数)
     */
    @Override
    public void smvHandlerPublishFinish()
    {
        ComStreamUserInfoUpdater.DEFAULT.comUpdateUserInfo();
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> clazz)
    {
        return null;
    }
}
