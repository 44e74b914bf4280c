package com.raltedex.module_live_game.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgData;

/**
 * 游戏数据
 */
@MsgData(type = 39)
public class CustomMsgGameData extends CustomMsg
{
}
