/*
 * Carries a single emoji name as a custom message registered under type 118, with only a getter
 * and a setter.
 */
package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgData;

/**
 * Party大表情消息
 */
@MsgData(type = 118)
public class CustomMsgPartyEmoji extends CustomMsg
{
    private String emoji_name;

    public String getEmoji_name()
    {
        return emoji_name;
    }

    public void setEmoji_name(String emoji_name)
    {
        this.emoji_name = emoji_name;
    }
}
