package com.raltedex.module_live_game.model;

import com.raltedex.module_live_game.model.custommsg.CustomMsgGameData;

import java.util.List;

/**
 * Response of games/log: the room's past rounds, the newest first.
 */
public class Games_logActModel extends App_GameBaseActModel
{
    private List<CustomMsgGameData> list;

    public List<CustomMsgGameData> getList()
    {
        return list;
    }
}
