/*
 * One round's state, received as IM custom message type 39 and also reused by the game, bet and
 * log responses. It holds the game and round ids, whether betting is open or the result is out,
 * per-area bet totals, the winning area (zero until the draw), an auto-start value, and the banker
 * status and banker.
 */
package com.raltedex.module_live_game.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.raltedex.module_live_game.model.GameBankerModel;
import com.sd.lib.im.annotation.MsgData;

import java.util.List;

/**
 * 游戏数据（一局游戏的状态），也是游戏信息接口和游戏记录里的一局
 */
@MsgData(type = 39)
public class CustomMsgGameData extends CustomMsg
{
    private int game_id;
    private int game_log_id;
    /**
     * 1下注中，2已开奖
     */
    private int game_status;
    /**
     * 每个下注区域的总下注
     */
    private List<Long> bet;
    /**
     * 开奖结果：赢的下注区域（从1开始），0未开奖
     */
    private int result;
    private int auto_start;
    /**
     * 0没在坐庄，1等待坐庄，2正在坐庄
     */
    private int banker_status;
    private GameBankerModel banker;

    public int getGame_id()
    {
        return game_id;
    }

    public int getGame_log_id()
    {
        return game_log_id;
    }

    public int getGame_status()
    {
        return game_status;
    }

    public List<Long> getBet()
    {
        return bet;
    }

    public int getResult()
    {
        return result;
    }

    public int getAuto_start()
    {
        return auto_start;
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
