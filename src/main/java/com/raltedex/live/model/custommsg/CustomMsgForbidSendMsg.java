/*
 * IM message of type 4 announcing a mute, reported to live handling as MSG_FORBID_SEND_MSG.
 */
package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.raltedex.module_live.constant.LiveMsgType;
import com.sd.lib.im.annotation.MsgData;

/**
 * 禁言
 */
@MsgData(type = 4)
public class CustomMsgForbidSendMsg extends CustomMsg implements LiveMsg
{
    @Override
    public int getLiveMsgType()
    {
        return LiveMsgType.MSG_FORBID_SEND_MSG;
    }
}
