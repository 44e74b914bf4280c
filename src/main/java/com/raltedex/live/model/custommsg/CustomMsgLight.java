package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgData;

/**
 * 点亮
 */
@MsgData(type = 12)
public class CustomMsgLight extends CustomMsg implements LiveMsg
{
    @Override
    public int getLiveMsgType()
    {
        return 9;
    }
}
