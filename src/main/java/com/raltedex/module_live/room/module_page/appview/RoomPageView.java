package com.raltedex.module_live.room.module_page.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module_model.common.JoinRoomModel;
import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;

/**
 * 房间页面，一个直播间一个页面
 */
public abstract class RoomPageView extends BaseRoomControl
{
    private JoinRoomModel mRoomModel;

    public RoomPageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * 设置要加入的直播间（观众）
     */
    public void setRoomModel(JoinRoomModel roomModel)
    {
        mRoomModel = roomModel;
    }

    public JoinRoomModel getRoomModel()
    {
        return mRoomModel;
    }
}
