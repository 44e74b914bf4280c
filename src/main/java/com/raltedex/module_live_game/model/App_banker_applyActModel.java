/*
 * Reply to requestApplyBanker: BaseResponse plus a long coin value with a plain getter and setter.
 */
package com.raltedex.module_live_game.model;

import com.raltedex.live.module_model.http.BaseResponse;

public class App_banker_applyActModel extends BaseResponse
{
    private long coin;

    public long getCoin()
    {
        return coin;
    }

    public void setCoin(long coin)
    {
        this.coin = coin;
    }
}
