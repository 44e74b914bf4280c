/*
 * A payment method with id, name, and optional tiers of its own that replace the shared recharge
 * tiers.
 */
package com.raltedex.live.model;

import java.util.List;

/**
 * 支付方式
 */
public class PayItemModel
{
    private int id;
    private String name;
    /**
     * 此支付方式自己的充值规则，为空时用通用规则
     */
    private List<RuleItemModel> rule_list;

    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public List<RuleItemModel> getRule_list()
    {
        return rule_list;
    }
}
