/*
 * Private-chat link message of data type 24 wrapping a title-and-address model; the model is null
 * until set, and both conversation-description methods return the fixed link label.
 */
package com.raltedex.live.module.chat.msg;

import com.raltedex.live.module.chat.model.ChatUrlMsgModel;
import com.sd.lib.im.annotation.MsgData;

/**
 * 私聊网址
 */
@MsgData(type = 24)
public class CustomMsgPrivateUrl extends CustomMsgChat
{
    private ChatUrlMsgModel customMsg;

    public ChatUrlMsgModel getCustomMsg()
    {
        return customMsg;
    }

    public void setCustomMsg(ChatUrlMsgModel customMsg)
    {
        this.customMsg = customMsg;
    }

    @Override
    public String getConversationDesc()
    {
        return getConversationDescription();
    }

    @Override
    public String getConversationDescription()
    {
        return "[链接]";
    }
}
