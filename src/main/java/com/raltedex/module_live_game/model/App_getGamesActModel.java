package com.raltedex.module_live_game.model;

import com.raltedex.module_live_game.model.custommsg.CustomMsgGameData;

/**
 * Response of games/get_video: the room's game (null when none runs) and the user's coins.
 */
public class App_getGamesActModel extends App_GameBaseActModel
{
    private CustomMsgGameData game;
    private long coin;

    public CustomMsgGameData getGame()
    {
        return game;
    }

    public long getCoin()
    {
        return coin;
    }
}
