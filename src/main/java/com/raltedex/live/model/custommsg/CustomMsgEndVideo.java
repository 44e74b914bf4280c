package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgData;

/**
 * 停止视频
 */
@MsgData(type = 7)
public class CustomMsgEndVideo extends CustomMsg
{
}
