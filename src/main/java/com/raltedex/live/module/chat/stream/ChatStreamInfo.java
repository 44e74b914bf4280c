/*
 * Stream of settings that private chat reads: whether it is enabled, the user level it needs,
 * whether the user is in a live room, and whether coins or diamonds may be sent.
 */
package com.raltedex.live.module.chat.stream;

import com.sd.lib.stream.FStream;

/**
 * 私聊所需的配置信息
 */
public interface ChatStreamInfo extends FStream
{
    ChatStreamInfo DEFAULT = new ProxyBuilder().build(ChatStreamInfo.class);

    /**
     * 是否开启私聊
     */
    boolean chatIsPrivateChatEnable();

    /**
     * 私聊需要的用户等级
     */
    int chatGetPrivateChatLevel();

    /**
     * 是否在直播间
     */
    boolean chatIsInLive();

    /**
     * 是否可以发送金币
     */
    boolean chatIsSendCoinsEnable();

    /**
     * 是否可以发送钻石
     */
    boolean chatIsSendDiamondsEnable();
}
