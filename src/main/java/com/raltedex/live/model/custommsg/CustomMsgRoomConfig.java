/*
 * Room config message, type 110, carrying the room_id and the room admin list. It isn't a chat
 * list item, since it doesn't implement LiveMsg, and both fields are read-only.
 */
package com.raltedex.live.model.custommsg;

import com.raltedex.live.model.MsgRoomAdminModel;
import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgData;

import java.util.List;

/**
 * 直播间配置
 */
@MsgData(type = 110)
public class CustomMsgRoomConfig extends CustomMsg
{
    private int room_id;
    /**
     * 房管列表
     */
    private List<MsgRoomAdminModel> admin_list;

    public int getRoom_id()
    {
        return room_id;
    }

    public List<MsgRoomAdminModel> getAdmin_list()
    {
        return admin_list;
    }
}
