/*
 * A game business that handles only rounds whose game id is 2, and hands each such round to its
 * DiceGameCallback stream.
 */
package com.raltedex.module_live_game.bvc_business;

import com.raltedex.module_live_game.model.custommsg.CustomMsgGameData;
import com.sd.lib.stream.FStream;

/**
 * 游戏-骰子
 */
public class DiceGameBusiness extends BaseGameBusiness
{
    /**
     * Compared with each round's game_id in BaseGameBusiness.onGameMsg.
     */
    public static final int GAME_ID = 2;

    public DiceGameBusiness(String tag, GameBusiness gameBusiness)
    {
        super(tag, gameBusiness);
    }

    @Override
    protected int getGameId()
    {
        return GAME_ID;
    }

    @Override
    protected void onShowGame(CustomMsgGameData data)
    {
        getStream(DiceGameCallback.class).bsDiceGame(data);
    }

    public interface DiceGameCallback extends FStream
    {
        void bsDiceGame(CustomMsgGameData data);
    }
}
