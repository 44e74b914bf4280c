/*
 * Holds one int rate. For example, a rate of 10 turns 5 diamonds into 50 game coins.
 */
package com.raltedex.live.model;

import com.raltedex.live.module_model.http.BaseResponse;

/**
 * 钻石兑换游戏币的比例
 */
public class App_gameExchangeRateActModel extends BaseResponse
{
    /**
     * 1钻石可兑换的游戏币
     */
    private int exchange_rate;

    public int getExchange_rate()
    {
        return exchange_rate;
    }
}
