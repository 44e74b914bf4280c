/*
 * Send-message control that supplies a RoomViewerSendMsgBusiness to the base control.
 */
package com.raltedex.module_live.room.module_send_msg.bvc_control;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.module_live.room.module_send_msg.bvc_business.RoomSendMsgBusiness;
import com.raltedex.module_live.room.module_send_msg.bvc_business.RoomViewerSendMsgBusiness;

/**
 * 观众发消息
 */
public class RoomViewerSendMsgControl extends RoomSendMsgControl
{
    private RoomViewerSendMsgBusiness mBusiness;

    public RoomViewerSendMsgControl(Context context, AttributeSet attrs)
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
            mBusiness = new RoomViewerSendMsgBusiness(getStreamTagRoom());
        }
        return mBusiness;
    }
}
