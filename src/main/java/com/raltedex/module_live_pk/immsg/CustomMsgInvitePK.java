/*
 * Carries a PK invite's room_id and PK length as strings, and ReceivePKDialog shows lianmai_time
 * in minutes; the setters let both fields be filled locally.
 */
package com.raltedex.module_live_pk.immsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgData;

/**
 * PK邀请
 */
@MsgData(type = 91)
public class CustomMsgInvitePK extends CustomMsg
{
    private String room_id;
    /**
     * PK时长
     */
    private String lianmai_time;

    public String getRoom_id()
    {
        return room_id;
    }

    public void setRoom_id(String room_id)
    {
        this.room_id = room_id;
    }

    public String getLianmai_time()
    {
        return lianmai_time;
    }

    public void setLianmai_time(String lianmai_time)
    {
        this.lianmai_time = lianmai_time;
    }
}
