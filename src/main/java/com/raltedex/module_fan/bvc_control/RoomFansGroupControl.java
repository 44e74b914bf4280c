/*
 * Abstract base for the live room's fan group control; it adds only the (Context, AttributeSet)
 * constructor to BaseRoomControl.
 */
package com.raltedex.module_fan.bvc_control;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;

/**
 * 直播间粉丝团
 */
public abstract class RoomFansGroupControl extends BaseRoomControl
{
    public RoomFansGroupControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
