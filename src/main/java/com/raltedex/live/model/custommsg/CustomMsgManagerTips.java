/*
 * Admin action notice, custom message type 41, carrying a title and a desc; it doesn't implement
 * LiveMsg, so it has no chat list item type.
 */
package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgData;

/**
 * 管理员操作
 */
@MsgData(type = 41)
public class CustomMsgManagerTips extends CustomMsg
{
    private String title;
    private String desc;

    public String getTitle()
    {
        return title;
    }

    public String getDesc()
    {
        return desc;
    }
}
