/*
 * Live-room info message registered as custom type 9. It carries a desc text that has both a
 * getter and a setter, and it appears in the chat list as MSG_LIVE_MSG.
 */
package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.raltedex.module_live.constant.LiveMsgType;
import com.sd.lib.im.annotation.MsgData;

/**
 * 直播间信息
 */
@MsgData(type = 9)
public class CustomMsgLiveMsg extends CustomMsg implements LiveMsg
{
    private String desc;

    public String getDesc()
    {
        return desc;
    }

    public void setDesc(String desc)
    {
        this.desc = desc;
    }

    @Override
    public int getLiveMsgType()
    {
        return LiveMsgType.MSG_LIVE_MSG;
    }
}
