/*
 * A recharge tier: id, display names, price in yuan as a double, and text for the first-recharge
 * price and the bonus.
 */
package com.raltedex.live.model;

/**
 * 充值规则（档位）
 */
public class RuleItemModel
{
    private int id;
    private String name;
    /**
     * 支付方式下的显示名，为空时显示name
     */
    private String pay_name;
    /**
     * 金额（元）
     */
    private double money;
    private String money_name;
    /**
     * 首充价
     */
    private String first_money_name;
    /**
     * 赠送说明
     */
    private String gift_msg;

    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public String getPay_name()
    {
        return pay_name;
    }

    /**
     * At the recharge page's rate of diamonds per yuan, a money of 6.0 with rate 10 corresponds to
     * 60 diamonds.
     */
    public double getMoney()
    {
        return money;
    }

    /**
     * Price as text, next to the numeric money.
     */
    public String getMoney_name()
    {
        return money_name;
    }

    public String getFirst_money_name()
    {
        return first_money_name;
    }

    public String getGift_msg()
    {
        return gift_msg;
    }
}
