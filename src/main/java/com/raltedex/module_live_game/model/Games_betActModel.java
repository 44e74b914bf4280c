package com.raltedex.module_live_game.model;

import com.raltedex.module_live_game.model.custommsg.CustomMsgGameData;

/**
 * Response of games/bet: the user's coins and the round with its totals.
 */
public class Games_betActModel extends App_GameBaseActModel
{
    private long coin;
    private CustomMsgGameData game;

    public long getCoin()
    {
        return coin;
    }

    public CustomMsgGameData getGame()
    {
        return game;
    }
}
