/*
 * Data for the recharge page: the diamonds-per-yuan rate, a diamond count, the payment methods,
 * the shared recharge tiers, and a flag for whether other amounts may be typed in.
 */
package com.raltedex.live.model;

import com.raltedex.live.module_model.http.BaseResponse;

import java.util.List;

/**
 * 充值页数据
 */
public class App_rechargeActModel extends BaseResponse
{
    /**
     * 1元兑换的钻石数
     */
    private int rate;
    /**
     * Diamond count, held as a long rather than an int.
     */
    private long diamonds;
    private List<PayItemModel> pay_list;
    /**
     * Shared tiers, used for any payment method whose own rule_list is empty.
     */
    private List<RuleItemModel> rule_list;
    /**
     * 1-可输入其他金额
     */
    private int show_other;

    public int getRate()
    {
        return rate;
    }

    public long getDiamonds()
    {
        return diamonds;
    }

    public List<PayItemModel> getPay_list()
    {
        return pay_list;
    }

    public List<RuleItemModel> getRule_list()
    {
        return rule_list;
    }

    public int getShow_other()
    {
        return show_other;
    }
}
