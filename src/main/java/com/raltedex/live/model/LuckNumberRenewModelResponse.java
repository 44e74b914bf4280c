/*
 * The user's lucky number, its expiry time and the renewal options that can be bought.
 */
package com.raltedex.live.model;

import com.raltedex.live.module_model.http.BaseResponse;

import java.util.List;

/**
 * 我的靓号和续费选项
 */
public class LuckNumberRenewModelResponse extends BaseResponse
{
    /**
     * 靓号，0表示没有靓号
     */
    private int luck_num;
    /**
     * Expiry time as a string, shown as given.
     */
    private String expire_time;
    /**
     * Renewal options, each an id with its duration and price text.
     */
    private List<LuckNumberRenewModel> list;

    public int getLuck_num()
    {
        return luck_num;
    }

    public String getExpire_time()
    {
        return expire_time;
    }

    public List<LuckNumberRenewModel> getList()
    {
        return list;
    }
}
