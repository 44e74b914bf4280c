/*
 * IM custom message of type 43 about banker changes. It carries an action code, the banker status
 * and a GameBankerModel with the banker's details. The meaning of the codes is listed on the
 * fields.
 */
package com.raltedex.module_live_game.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.raltedex.module_live_game.model.GameBankerModel;
import com.sd.lib.im.annotation.MsgData;

/**
 * 游戏上庄
 */
@MsgData(type = 43)
public class CustomMsgGameBanker extends CustomMsg
{
    /**
     * 1开启上庄，2有人申请上庄，3选定庄家，4结束坐庄
     */
    private int action;
    /**
     * 0没在坐庄，1等待坐庄，2正在坐庄
     */
    private int banker_status;
    private GameBankerModel banker;

    public int getAction()
    {
        return action;
    }

    public int getBanker_status()
    {
        return banker_status;
    }

    public GameBankerModel getBanker()
    {
        return banker;
    }
}
