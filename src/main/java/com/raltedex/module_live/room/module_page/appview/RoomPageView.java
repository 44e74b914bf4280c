/*
 * Base for room pages. It holds the JoinRoomModel that a viewer page joins with and provides
 * attachBottomPanel for panels that slide up from the bottom.
 */
package com.raltedex.module_live.room.module_page.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.raltedex.live.module_model.common.JoinRoomModel;
import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.sd.lib.utils.FViewUtil;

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
        // Must be set before the page is attached; the viewer page reads it on attach and requests
        // nothing when it is null.
        mRoomModel = roomModel;
    }

    public JoinRoomModel getRoomModel()
    {
        return mRoomModel;
    }

    /**
     * 放置底部弹出的面板（输入框、礼物面板），在页面最上层
     */
    protected final void attachBottomPanel(View view)
    {
        // Removed from any earlier parent first, because Android will not add a view that already
        // has a parent.
        FViewUtil.removeView(view);
        // Added last, so it draws above earlier children, at full width and wrapped height with
        // bottom gravity.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }
}
