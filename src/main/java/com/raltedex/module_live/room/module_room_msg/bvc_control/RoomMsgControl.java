package com.raltedex.module_live.room.module_room_msg.bvc_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.sd.lib.stream.FStream;

/**
 * 房间消息列表
 */
public class RoomMsgControl extends BaseRoomControl
{
    public RoomMsgControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public interface Callback extends FStream
    {
        void attachRoomMsgView(View view);
    }
}
