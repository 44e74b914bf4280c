package com.raltedex.module_live.room.module_viewer_join.bvc_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.sd.lib.stream.FStream;

/**
 * 观众进入提示
 */
public class RoomViewerJoinNormalControl extends BaseRoomControl
{
    public RoomViewerJoinNormalControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public interface Callback extends FStream
    {
        void attachViewerJoinNormalView(View view);
    }
}
