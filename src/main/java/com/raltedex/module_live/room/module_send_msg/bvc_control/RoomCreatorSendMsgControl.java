/*
 * Send-message control that supplies a RoomCreatorSendMsgBusiness to the base control.
 */
package com.raltedex.module_live.room.module_send_msg.bvc_control;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.module_live.room.module_send_msg.bvc_business.RoomSendMsgBusiness;
import com.raltedex.module_live.room.module_send_msg.bvc_business.RoomCreatorSendMsgBusiness;

/**
 * 主播发消息
 */
public class RoomCreatorSendMsgControl extends RoomSendMsgControl
{
    private RoomCreatorSendMsgBusiness mBusiness;

    public RoomCreatorSendMsgControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected RoomSendMsgBusiness getBusiness()
    {
        // Created lazily on the first call and reused afterwards, so every caller gets the same
        // business, built with this control's room stream tag.
        if (mBusiness == null)
        {
            mBusiness = new RoomCreatorSendMsgBusiness(getStreamTagRoom());
        }
        return mBusiness;
    }
}
