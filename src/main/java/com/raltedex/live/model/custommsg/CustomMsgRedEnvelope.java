/*
 * Red envelope message, custom type 8, extending CustomMsg and adding the host's ticket total. It
 * appears in the chat list as MSG_RED_ENVELOPE, and only getters are exposed.
 */
package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.raltedex.module_live.constant.LiveMsgType;
import com.sd.lib.im.annotation.MsgData;

/**
 * 红包
 */
@MsgData(type = 8)
public class CustomMsgRedEnvelope extends CustomMsg implements LiveMsg
{
    /**
     * 主播的印票总数
     */
    private long total_ticket;

    public long getTotal_ticket()
    {
        return total_ticket;
    }

    @Override
    public int getLiveMsgType()
    {
        return LiveMsgType.MSG_RED_ENVELOPE;
    }
}
