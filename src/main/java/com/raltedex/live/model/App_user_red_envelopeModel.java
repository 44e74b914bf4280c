package com.raltedex.live.model;

/**
 * 用户红包列表的一项
 */
public class App_user_red_envelopeModel
{
}
