/*
 * Bullet-comment message, custom type 2, carrying the comment text in desc along with the host's
 * ticket total that came with it. It appears in the chat list as MSG_POP_MSG, and both fields are
 * read-only here.
 */
package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.raltedex.module_live.constant.LiveMsgType;
import com.sd.lib.im.annotation.MsgData;

/**
 * 弹幕
 */
@MsgData(type = 2)
public class CustomMsgPopMsg extends CustomMsg implements LiveMsg
{
    /**
     * 主播的印票总数
     */
    private long total_ticket;
    /**
     * 弹幕内容
     */
    private String desc;

    public long getTotal_ticket()
    {
        return total_ticket;
    }

    public String getDesc()
    {
        return desc;
    }

    @Override
    public int getLiveMsgType()
    {
        return LiveMsgType.MSG_POP_MSG;
    }
}
