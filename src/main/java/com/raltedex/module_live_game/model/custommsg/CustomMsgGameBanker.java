package com.raltedex.module_live_game.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgData;

/**
 * 游戏上庄
 */
@MsgData(type = 43)
public class CustomMsgGameBanker extends CustomMsg
{
    /**
     * 2有人申请上庄
     */
    private int action;

    public int getAction()
    {
        return action;
    }
}
