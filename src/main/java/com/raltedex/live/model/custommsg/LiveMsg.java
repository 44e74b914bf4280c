package com.raltedex.live.model.custommsg;

/**
 * 直播间聊天列表中的消息
 */
public interface LiveMsg
{
    /**
     * 聊天列表中的消息类型（LiveMsgType），也是列表的item类型
     */
    int getLiveMsgType();
}
