/*
 * Private-chat gift message of data type 23; fillData copies the icon and description from a
 * gift-send result, and both conversation-description methods return the fixed gift label.
 */
package com.raltedex.live.module.chat.msg;

import com.raltedex.live.module.chat.model.Deal_send_propResponse;
import com.sd.lib.im.annotation.MsgData;

/**
 * 私聊礼物
 */
@MsgData(type = 23)
public class CustomMsgPrivateGift extends CustomMsgChat
{
    private String icon;
    private String desc;

    public String getIcon()
    {
        return icon;
    }

    public String getDesc()
    {
        return desc;
    }

    /**
     * 取得送出的礼物
     */
    public void fillData(Deal_send_propResponse response)
    {
        // The response must be non-null; both fields are overwritten, so null values in it clear
        // earlier ones.
        icon = response.getIcon();
        desc = response.getDesc();
    }

    @Override
    public String getConversationDesc()
    {
        return getConversationDescription();
    }

    @Override
    public String getConversationDescription()
    {
        return "[礼物]";
    }
}
