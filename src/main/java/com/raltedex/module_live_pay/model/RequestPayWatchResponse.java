/*
 * Reply to a pay-to-watch request. It carries flags for whether charging has started and whether a
 * top-up is needed, plus a message, fee, pay type, countdown seconds and the user's balance. Every
 * value is a plain field returned unchanged, and the field comments give a meaning only for the
 * value 1 of each flag.
 */
package com.raltedex.module_live_pay.model;

import com.raltedex.live.module_model.http.BaseResponse;

/**
 * 付费观看返回
 */
public class RequestPayWatchResponse extends BaseResponse
{
    /**
     * 1已进入收费
     */
    private int on_live_pay;
    /**
     * 1余额不足需充值
     */
    private int is_recharge;
    private String msg;
    private int live_fee;
    private int live_pay_type;
    /**
     * 开始收费倒计时（秒）
     */
    private int count_down;
    /**
     * 用户余额
     */
    private long diamonds;

    public int getOn_live_pay()
    {
        return on_live_pay;
    }

    public int getIs_recharge()
    {
        return is_recharge;
    }

    public String getMsg()
    {
        return msg;
    }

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

    public long getDiamonds()
    {
        return diamonds;
    }
}
