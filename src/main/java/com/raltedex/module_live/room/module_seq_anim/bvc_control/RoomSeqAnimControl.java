package com.raltedex.module_live.room.module_seq_anim.bvc_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.sd.lib.stream.FStream;

/**
 * 礼物动画
 */
public class RoomSeqAnimControl extends BaseRoomControl
{
    public RoomSeqAnimControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public interface Callback extends FStream
    {
        void attachSeqAnimView(View view);
    }
}
