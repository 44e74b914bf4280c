/*
 * IM message of type 14 that accepts a mic-link and carries the push address for the linking
 * viewer's stream.
 */
package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgData;

/**
 * 接受连麦
 */
@MsgData(type = 14)
public class CustomMsgAcceptLinkMic extends CustomMsg
{
    /**
     * 观众连麦的推流地址
     */
    private String push_rtmp2;

    public String getPush_rtmp2()
    {
        return push_rtmp2;
    }

    public void setPush_rtmp2(String push_rtmp2)
    {
        this.push_rtmp2 = push_rtmp2;
    }
}
