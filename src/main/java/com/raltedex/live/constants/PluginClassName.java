/*
 * Holds the string keys that name live-room plugins, one constant per feature. All eleven values
 * are distinct, including the two live_pay keys that share a description.
 */
package com.raltedex.live.constants;

/**
 * 插件类名
 */
public final class PluginClassName
{
    public static final String P_RED_ENVELOPE = "red";//红包
    public static final String P_GIFT_RED_BAG = "prop_red";//红包礼物
    public static final String P_LIVE_VOTE = "vote";//投票
    public static final String P_LIVE_WISH = "wish";//心愿单
    public static final String P_LIVE_PAY = "live_pay";//直播间vip收费
    public static final String P_LIVE_PAY_SCENE = "live_pay_scene";//直播间vip收费
    public static final String P_FANS = "fans";//粉丝等级
    public static final String P_LIAN_MAI = "lianmai";//连麦
    public static final String P_ANCHOR_PUSH_GOODS = "anchor_push_goods";//主播直播推销小助手
    public static final String P_SHOP = "shop";//店铺
    public static final String P_PODCAST_GOODS = "podcast_goods";//推客商品
}
