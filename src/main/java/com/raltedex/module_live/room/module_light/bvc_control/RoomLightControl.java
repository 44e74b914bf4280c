package com.raltedex.module_live.room.module_light.bvc_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.sd.lib.stream.FStream;

/**
 * 点亮（点击屏幕飘心）
 */
public class RoomLightControl extends BaseRoomControl
{
    public RoomLightControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public interface Callback extends FStream
    {
        void attachLightView(View view);
    }
}
