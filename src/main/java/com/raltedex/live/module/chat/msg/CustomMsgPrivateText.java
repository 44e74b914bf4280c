/*
 * Private-chat text message of data type 20, whose conversation description is the text itself, so
 * it stays null until setText runs.
 */
package com.raltedex.live.module.chat.msg;

import com.sd.lib.im.annotation.MsgData;

/**
 * 私聊文本
 */
@MsgData(type = 20)
public class CustomMsgPrivateText extends CustomMsgChat
{
    private String text;

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    @Override
    public String getConversationDesc()
    {
        return getConversationDescription();
    }

    @Override
    public String getConversationDescription()
    {
        return text;
    }
}
