/*
 * Message refusing a PK invite; its reason text is in msg, which the setter can also fill locally.
 */
package com.raltedex.module_live_pk.immsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgData;

/**
 * PK拒绝
 */
@MsgData(type = 93)
public class CustomMsgRejectPK extends CustomMsg
{
    /**
     * 拒绝的原因
     */
    private String msg;

    public String getMsg()
    {
        return msg;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }
}
