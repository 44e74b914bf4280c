/*
 * Host-stopped-live message, type 17, carrying the room_id and a desc text; it has getters only
 * and isn't a chat list item.
 */
package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgData;

/**
 * 主播停止直播
 */
@MsgData(type = 17)
public class CustomMsgStopLive extends CustomMsg
{
    private int room_id;
    private String desc;

    public int getRoom_id()
    {
        return room_id;
    }

    public String getDesc()
    {
        return desc;
    }
}
