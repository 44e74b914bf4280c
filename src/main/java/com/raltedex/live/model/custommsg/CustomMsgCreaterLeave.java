/*
 * IM message of type 10 for the anchor dropping or leaving, reported to live handling as
 * MSG_CREATER_LEAVE.
 */
package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.raltedex.module_live.constant.LiveMsgType;
import com.sd.lib.im.annotation.MsgData;

/**
 * 主播掉线，离开
 */
@MsgData(type = 10)
public class CustomMsgCreaterLeave extends CustomMsg implements LiveMsg
{
    @Override
    public int getLiveMsgType()
    {
        return LiveMsgType.MSG_CREATER_LEAVE;
    }
}
