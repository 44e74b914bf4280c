package com.raltedex.live.module.moments.event;

/**
 * 动态详情需要刷新
 */
public class EFreshMomentDetail
{
}
