/*
 * Message of type 18 saying a live session ended, carrying the room_id it applies to; it gives no
 * chat list type.
 */
package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgData;

/**
 * 结束直播
 */
@MsgData(type = 18)
public class CustomMsgLiveStopped extends CustomMsg
{
    private int room_id;

    public int getRoom_id()
    {
        return room_id;
    }
}
