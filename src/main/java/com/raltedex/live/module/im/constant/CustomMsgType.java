/*
 * Holds the integer type codes of the app's custom IM messages and static checks that sort a code
 * into groups such as private, shop, game, pay mode or live chat. Each check compares against an
 * explicit list of constants, so codes that are numerically close are not grouped by range.
 * ModuleIM uses MSG_TEXT, MSG_POP_MSG and MSG_DATA to decide what to log for incoming messages.
 */
package com.raltedex.live.module.im.constant;

/**
 * 自定义消息类型
 */
public final class CustomMsgType
{

    /**
     * Sentinel value that is in none of the groups, so every check in this class returns false for
     * it.
     */
    public static final int MSG_NONE = -1;

    /**
     * 文本消息
     */
    public static final int MSG_TEXT = 0;
    /**
     * 礼物
     */
    public static final int MSG_GIFT = 1;
    /**
     * 弹幕
     */
    public static final int MSG_POP_MSG = 2;
    /**
     * 主播离开
     */
    public static final int MSG_CREATER_QUIT = 3;
    /**
     * 禁言
     */
    public static final int MSG_FORBID_SEND_MSG = 4;
    /**
     * 用户加入
     */
    public static final int MSG_VIEWER_JOIN = 5;
    /**
     * 用户离开
     */
    public static final int MSG_VIEWER_QUIT = 6;
    /**
     * 停止视频
     */
    public static final int MSG_END_VIDEO = 7;
    /**
     * 红包
     */
    public static final int MSG_RED_ENVELOPE = 8;
    /**
     * 通知刷新数据
     */
    public static final int MSG_LIVE_MSG = 9;
    /**
     * 主播掉线，离开
     */
    public static final int MSG_CREATER_LEAVE = 10;
    /**
     * 主播返回
     */
    public static final int MSG_CREATER_COME_BACK = 11;

    /**
     * Counted as a live chat message by isLiveChatMsg.
     */
    public static final int MSG_LIGHT = 12;
    /**
     * 申请连麦
     */
    public static final int MSG_APPLY_LINK_MIC = 13;
    /**
     * 接受连麦
     */
    public static final int MSG_ACCEPT_LINK_MIC = 14;
    /**
     * 拒绝连麦
     */
    public static final int MSG_REJECT_LINK_MIC = 15;
    /**
     * 停止连麦
     */
    public static final int MSG_STOP_LINK_MIC = 16;
    /**
     * 主播停止直播
     */
    public static final int MSG_STOP_LIVE = 17;
    /**
     * 结束直播
     */
    public static final int MSG_LIVE_STOPPED = 18;

    /**
     * 自己发送的文本
     */
    public static final int MSG_PRIVATE_TEXT = 20;
    /**
     * 语音
     */
    public static final int MSG_PRIVATE_VOICE = 21;
    /**
     * 图片
     */
    public static final int MSG_PRIVATE_IMAGE = 22;
    /**
     * 私信赠送礼物消息
     */
    public static final int MSG_PRIVATE_GIFT = 23;
    /**
     * 网址
     */
    public static final int MSG_PRIVATE_URL = 24;


    /**
     * 商品推送
     */
    public static final int MSG_SHOP_GOODS_PUSH = 31;
    /**
     * 开始支付方式
     */
    public static final int MSG_START_PAY_MODE = 32;
    /**
     * 停止游戏
     */
    public static final int MSG_GAMES_STOP = 34;
    /**
     * 开启游戏
     */
    public static final int MSG_GAME = 39;

    /**
     * 场次支付方式
     */
    public static final int MSG_START_SCENE_PAY_MODE = 40;

    /**
     * 管理员操作
     */
    public static final int MSG_MANAGER_TIPS = 41;

    /**
     * ModuleIM skips its per-message log line for this type but still passes the message on to
     * stream observers.
     */
    public static final int MSG_DATA = 42;

    /**
     * 游戏明牌
     */
    public static final int MSG_GAME_BANKER = 43;

    /**
     * True only for the five codes 20 to 24. For example, 22 returns true, while 19 and 25 return
     * false.
     */
    public static boolean isPrivateMsg(int msgType)
    {
        switch (msgType)
        {
            case MSG_PRIVATE_TEXT:
            case MSG_PRIVATE_VOICE:
            case MSG_PRIVATE_IMAGE:
            case MSG_PRIVATE_GIFT:
            case MSG_PRIVATE_URL:
                return true;
            default:
                return false;
        }
    }

    /**
     * True for 31 and 37 only.
     */
    public static boolean isShopMsg(int msgType)
    {
        return msgType == MSG_SHOP_GOODS_PUSH || msgType == MSG_SHOP_GOODS_BUY_SUCCESS;
    }

    /**
     * Covers 34 and 39 only; codes in between, such as 37, are not game messages.
     */
    public static boolean isGameMsg(int msgType)
    {
        return msgType == MSG_GAMES_STOP || msgType == MSG_GAME;
    }

    /**
     * Kept apart from isGameMsg, which does not match 43.
     */
    public static boolean isGameBankerMsg(int msgType)
    {
        return msgType == MSG_GAME_BANKER;
    }

    /**
     * Both the plain pay mode code 32 and the scene pay mode code 40 count.
     */
    public static boolean isPayModeMsg(int msgType)
    {
        return msgType == CustomMsgType.MSG_START_PAY_MODE || msgType == MSG_START_SCENE_PAY_MODE;
    }

    /**
     * The list mixes low codes with codes from the 100 block. For example, 100
     * (MSG_LIVE_RED_ENVELOPE) and 111 (MSG_GROUP_IMAGE) return true, while 101
     * (MSG_LIVE_RED_ENVELOPE_COUNT) and 7 (MSG_END_VIDEO) return false.
     */
    public static boolean isLiveChatMsg(int msgType)
    {
        switch (msgType)
        {
            case MSG_TEXT: //普通说话
            case MSG_GIFT: //礼物
            case MSG_POP_MSG: //弹幕
            case MSG_FORBID_SEND_MSG: //禁言
            case MSG_VIEWER_JOIN: // 已加入直播间（没人进入直播间时）
            case MSG_SHOP_GOODS_PUSH:
            case MSG_SHOP_GOODS_BUY_SUCCESS:
            case MSG_LIVE_RED_ENVELOPE:
            case MSG_RED_ENVELOPE:
            case MSG_LIVE_MSG:
            case MSG_CREATER_LEAVE:
            case MSG_CREATER_COME_BACK:
            case MSG_LIGHT:
            case MSG_GROUP_IMAGE:
                return true;
            default:
                return false;
        }
    }

    /**
     * Declared after the methods that use it; as a compile-time constant it can be referenced
     * before its declaration.
     */
    public static final int MSG_SHOP_GOODS_BUY_SUCCESS = 37;

    public static final int MSG_LIVE_RED_ENVELOPE = 100;
    /**
     * Unlike 100, this code is in none of the groups checked in this class.
     */
    public static final int MSG_LIVE_RED_ENVELOPE_COUNT = 101;

    /**
     * 商家货架购物
     */
    public static final int MSG_MERCHANT_SHOPPING = 102;
    /**
     * 巡游
     */
    public static final int MSG_PARTY_INFO = 104;
    /**
     * 粉丝记录
     */
    public static final int MSG_FANS_INFO = 108;
    /**
     * 主播排名
     */
    public static final int MSG_ANCHOR_RANK = 109;

    /**
     * 直播间配置
     */
    public static final int MSG_ROOM_CONFIG = 110;
    /**
     * 聊天图片消息
     */
    public static final int MSG_GROUP_IMAGE = 111;

    /**
     * party表情
     */
    public static final int MSG_PARTY_EMOJI = 118;

    /**
     * pk邀请
     */
    public static final int MSG_PK_INVITE_PK = 91;
    /**
     * pk接受
     */
    public static final int MSG_PK_ACCEPT_PK = 92;
    /**
     * pk拒绝
     */
    public static final int MSG_PK_REJECT_PK = 93;
    /**
     * pk取消邀请
     */
    public static final int MSG_PK_CANCEL_INVITE_PK = 94;

    /**
     * pk进行中
     */
    public static final int MSG_PK_PK_DURING = 95;
    /**
     * pk结果
     */
    public static final int MSG_PK_PK_RESULT = 96;
    /**
     * pk完成
     */
    public static final int MSG_PK_PK_FINISH = 97;


    /**
     * 铺金币
     */
    public static final int MSG_AWARD_GIFT = 98;

    /**
     * 礼物提示
     */
    public static final int MSG_GIFT_TIPS = 50;

    /**
     * 投票点击
     */
    public static final int MSG_VOTE_PROP = 123;
    /**
     * 愿望上线
     */
    public static final int MSG_WISH_LIST = 124;
}
