/*
 * Reply to requestAutoStartGame: BaseResponse plus an int auto_start value with a plain getter and
 * setter.
 */
package com.raltedex.module_live_game.model;

import com.raltedex.live.module_model.http.BaseResponse;

public class Games_autoStartActModel extends BaseResponse
{
    private int auto_start;

    public int getAuto_start()
    {
        return auto_start;
    }

    public void setAuto_start(int auto_start)
    {
        this.auto_start = auto_start;
    }
}
