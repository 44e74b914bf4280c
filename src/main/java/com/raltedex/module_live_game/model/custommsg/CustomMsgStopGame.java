package com.raltedex.module_live_game.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgData;

/**
 * 停止游戏
 */
@MsgData(type = 34)
public class CustomMsgStopGame extends CustomMsg
{
}
