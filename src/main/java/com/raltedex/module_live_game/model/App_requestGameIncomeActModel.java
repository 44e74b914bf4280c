package com.raltedex.module_live_game.model;

import com.raltedex.live.model.LiveGiftModel;

/**
 * Response of games/userDiamonds: what the user won in the room's last round, its coins, and a
 * gift the winner may send.
 */
public class App_requestGameIncomeActModel extends App_GameBaseActModel
{
    private long gain;
    private long coin;
    private LiveGiftModel prop;

    public long getGain()
    {
        return gain;
    }

    public long getCoin()
    {
        return coin;
    }

    public LiveGiftModel getProp()
    {
        return prop;
    }
}
