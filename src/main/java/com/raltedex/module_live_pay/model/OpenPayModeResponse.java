/*
 * Reply after opening a pay mode: the fee, the pay type code and the seconds left before charging
 * starts, each returned unchanged by a getter.
 */
package com.raltedex.module_live_pay.model;

import com.raltedex.live.module_model.http.BaseResponse;

/**
 * 开启付费模式返回
 */
public class OpenPayModeResponse extends BaseResponse
{
    private int live_fee;
    private int live_pay_type;
    /**
     * 开始收费倒计时（秒）
     */
    private int count_down;

    public int getLive_fee()
    {
        return live_fee;
    }

    public int getLive_pay_type()
    {
        return live_pay_type;
    }

    public int getCount_down()
    {
        return count_down;
    }
}
