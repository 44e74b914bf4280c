/*
 * Response model with a long available balance and a rule list, both read-only.
 */
package com.raltedex.live.model;

import com.raltedex.live.module_model.http.BaseResponse;

import java.util.List;

/**
 * 收益兑换钻石的规则
 */
public class App_exchangeRuleActModel extends BaseResponse
{
    /**
     * 可兑换的收益
     */
    private long useable_ticket;
    /**
     * 兑换规则：name为可得钻石，money_name为花费的收益
     */
    private List<RuleItemModel> list;

    public long getUseable_ticket()
    {
        return useable_ticket;
    }

    /**
     * Can return null when the response has no list.
     */
    public List<RuleItemModel> getList()
    {
        return list;
    }
}
