package com.raltedex.module_live.constant;

/**
 * 消息类型
 */
public final class LiveMsgType
{
    /**
     * 文本信息
     */
    public static final int MSG_TEXT = 0;

    /**
     * 进入直播间
     */
    public static final int MSG_VIEWER_JOIN = 1;

    /**
     * 人气票（赠送给了观众）
     */
    public static final int MSG_GIFT_VIEWER = 2;

    /**
     * 钻石
     */
    public static final int MSG_GIFT_CREATER = 3;

    /**
     * 禁言
     */
    public static final int MSG_FORBID_SEND_MSG = 4;

    /**
     * 直播间信息（包含礼物通知、送礼信息）
     */
    public static final int MSG_LIVE_MSG = 5;

    /**
     * 发红包
     */
    public static final int MSG_RED_ENVELOPE = 6;

    /**
     * 主播离开
     */
    public static final int MSG_CREATER_LEAVE = 7;

    /**
     * 主播回来
     */
    public static final int MSG_CREATER_COME_BACK = 8;

    /**
     * 点赞
     */
    public static final int MSG_LIGHT = 9;

    /**
     * 飘屏消息
     */
    public static final int MSG_POP_MSG = 10;

    /**
     * 高级会员进入
     */
    public static final int MSG_PRO_VIEWER_JOIN = 11;

    /**
     * 商品推送
     */
    public static final int MSG_SHOP_GOODS_PUSH = 12;

    /**
     * 有人购买了商品
     */
    public static final int MSG_SHOP_GOODS_BUY_SUCCESS = 13;

    /**
     * 座驾进入
     */
    public static final int MSG_VEHICLE_VIEWER_JOIN = 14;

    /**
     * 抢到了红包
     */
    public static final int MSG_LIVE_RED_ENVELOPE = 15;

    /**
     * 红包数量变化
     */
    public static final int MSG_LIVE_RED_ENVELOPE_COUNT = 16;

    /**
     * 直播间发送图片
     */
    public static final int MSG_LIVE_GROUP_IMAGE = 17;
}
