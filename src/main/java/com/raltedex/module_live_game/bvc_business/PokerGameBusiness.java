/*
 * A game business that handles only rounds whose game id is 1, and hands each such round to its
 * PokerGameCallback stream.
 */
package com.raltedex.module_live_game.bvc_business;

import com.raltedex.module_live_game.model.custommsg.CustomMsgGameData;
import com.sd.lib.stream.FStream;

/**
 * 游戏-扑克
 */
public class PokerGameBusiness extends BaseGameBusiness
{
    /**
     * Compared with each round's game_id in BaseGameBusiness.onGameMsg.
     */
    public static final int GAME_ID = 1;

    public PokerGameBusiness(String tag, GameBusiness gameBusiness)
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
        getStream(PokerGameCallback.class).bsPokerGame(data);
    }

    public interface PokerGameCallback extends FStream
    {
        void bsPokerGame(CustomMsgGameData data);
    }
}
