package com.raltedex.live.module.imsdk.common;

import com.sd.lib.im.FIMHandler;
import com.sd.lib.im.FIMMsgParser;

/**
 * 提供给FIMManager的app消息解析器
 */
public class AppTIMHandler implements FIMHandler
{
    @Override
    public FIMMsgParser newMsgParser()
    {
        return new AppTIMMsgParser();
    }
}
