/*
 * Light-up chat message registered as custom message type 12; it reports MSG_LIGHT, so the live
 * chat list shows it as that item type.
 */
package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.raltedex.module_live.constant.LiveMsgType;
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
        return LiveMsgType.MSG_LIGHT;
    }
}
