package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgData;

/**
 * 礼物提示
 */
@MsgData(type = 50)
public class CustomMsgGiftTips extends CustomMsg
{
}
