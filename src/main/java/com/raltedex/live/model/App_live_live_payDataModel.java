package com.raltedex.live.model;

/**
 * 付费直播数据
 */
public class App_live_live_payDataModel
{
}
