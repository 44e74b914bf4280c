package com.raltedex.live.module.common.event;

/**
 * 重试初始化成功
 */
public class ERetryInitSuccess
{
}
