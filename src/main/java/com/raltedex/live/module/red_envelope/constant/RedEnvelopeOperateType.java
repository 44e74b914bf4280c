package com.raltedex.live.module.red_envelope.constant;

/**
 * 红包窗口的操作类型
 */
public enum RedEnvelopeOperateType
{
    /**
     * 发红包
     */
    SEND,
    /**
     * 抢红包
     */
    OPEN,
}
