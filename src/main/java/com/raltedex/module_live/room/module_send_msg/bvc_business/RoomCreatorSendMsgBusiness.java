/*
 * Message-sending business for the room creator that overrides the edit hint and the pre-send step
 * of RoomSendMsgBusiness.
 */
package com.raltedex.module_live.room.module_send_msg.bvc_business;

import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.model.custommsg.CustomMsgText;

/**
 * 主播发消息：没有发言等级和频率限制
 */
public class RoomCreatorSendMsgBusiness extends RoomSendMsgBusiness
{
    public RoomCreatorSendMsgBusiness(String tag)
    {
        super(tag);
    }

    @Override
    protected String getEditHint(boolean isPopMode)
    {
        // Asking for the hint also re-enables the input box through the Callback stream, on every
        // call.
        getStream(Callback.class).bsUpdateEditEnable(true);
        if (isPopMode)
        {
            return "开启大喇叭，" + AppRuntimeWorker.getBullet_screen_diamond() + AppRuntimeWorker.getDiamondName() + "/条";
        }
        return "和大家说点什么";
    }

    @Override
    protected void beforeSendMsg(CustomMsgText msg)
    {
    }
}
