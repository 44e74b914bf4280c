/*
 * Carries the PK result data (punish seconds and both hosts' entries) through getData, which is
 * null until the field is set.
 */
package com.raltedex.module_live_pk.immsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.raltedex.module_live_pk.model.PKResultData;
import com.sd.lib.im.annotation.MsgData;

/**
 * PK结果
 */
@MsgData(type = 96)
public class CustomMsgPKResult extends CustomMsg
{
    private PKResultData data;

    public PKResultData getData()
    {
        return data;
    }
}
