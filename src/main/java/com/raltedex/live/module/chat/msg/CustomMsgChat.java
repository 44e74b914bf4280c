package com.raltedex.live.module.chat.msg;

import com.raltedex.live.module.im.msg.CustomMsg;

/**
 * 聊天消息
 */
public abstract class CustomMsgChat extends CustomMsg
{
    /**
     * 会话列表中显示的消息内容
     */
    public abstract String getConversationDescription();
}
