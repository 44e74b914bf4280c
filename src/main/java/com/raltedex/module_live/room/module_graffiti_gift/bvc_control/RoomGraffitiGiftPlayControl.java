package com.raltedex.module_live.room.module_graffiti_gift.bvc_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.sd.lib.stream.FStream;

/**
 * 涂鸦礼物播放
 */
public class RoomGraffitiGiftPlayControl extends BaseRoomControl
{
    public RoomGraffitiGiftPlayControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public interface Callback extends FStream
    {
        void attachGraffitiGiftDisplayView(View view);
    }
}
