/*
 * Read-only win record for a lucky gift, where winning_type tells whether the text in winning_num
 * is a multiplier or an amount.
 */
package com.raltedex.module_live.model;

/**
 * 幸运礼物中奖信息
 */
public class AwardModel
{
    /**
     * 1中奖倍数 2中奖金额
     */
    private int winning_type;
    private String winning_num;

    public int getWinning_type()
    {
        return winning_type;
    }

    public String getWinning_num()
    {
        return winning_num;
    }
}
