/*
 * IM message of type 109 carrying the anchor's current rank as a string.
 */
package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgData;

/**
 * 主播排名
 */
@MsgData(type = 109)
public class CustomMsgAnchorRank extends CustomMsg
{
    private String now_rank;

    public String getNow_rank()
    {
        return now_rank;
    }
}
