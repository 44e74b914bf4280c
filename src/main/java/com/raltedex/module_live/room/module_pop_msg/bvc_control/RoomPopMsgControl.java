package com.raltedex.module_live.room.module_pop_msg.bvc_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.sd.lib.stream.FStream;

/**
 * 弹幕
 */
public class RoomPopMsgControl extends BaseRoomControl
{
    public RoomPopMsgControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public interface Callback extends FStream
    {
        void attachPopMsgView(View view);
    }
}
