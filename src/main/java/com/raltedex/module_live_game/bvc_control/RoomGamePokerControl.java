package com.raltedex.module_live_game.bvc_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.sd.lib.stream.FStream;

/**
 * 游戏-扑克
 */
public class RoomGamePokerControl extends BaseRoomControl
{
    public RoomGamePokerControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public interface Callback extends FStream
    {
        void attachGameView(View view);
    }
}
