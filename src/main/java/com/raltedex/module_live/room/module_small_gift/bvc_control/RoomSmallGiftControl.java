package com.raltedex.module_live.room.module_small_gift.bvc_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.sd.lib.stream.FStream;

/**
 * 小礼物
 */
public class RoomSmallGiftControl extends BaseRoomControl
{
    public RoomSmallGiftControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public interface Callback extends FStream
    {
        void attachSmallGiftView(View view);
    }
}
