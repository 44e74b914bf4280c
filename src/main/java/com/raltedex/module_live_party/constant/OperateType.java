/*
 * Kinds of seat operation, each carrying the Chinese label that getText returns for display.
 */
package com.raltedex.module_live_party.constant;

/**
 * 麦位操作类型
 */
public enum OperateType
{
    APPLY("申请上麦"),
    INVITED("邀请上麦"),
    QUIT("下麦"),
    REMOVE("抱下"),
    FORBID("禁用"),
    UNBLOCK("解禁");

    private final String mText;

    OperateType(String text)
    {
        mText = text;
    }

    public String getText()
    {
        return mText;
    }
}
