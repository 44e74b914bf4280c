/*
 * Collapsible area under the room for content such as a game view. A FrameLayout is created lazily
 * on first use and handed out through the Callback stream, so another component places it. Content
 * is set with setBottomExtendContent, and visibility is toggled with setBottomExtendVisible.
 */
package com.raltedex.module_live.room.module_bottom_extend.bvc_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.sd.lib.stream.FStream;
import com.sd.lib.utils.FViewUtil;

/**
 * 底部扩展区域（游戏界面等），可以展开和收起
 */
public class RoomBottomExtendControl extends BaseRoomControl
{
    private FrameLayout mExtendLayout;

    public RoomBottomExtendControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    private FrameLayout getExtendLayout()
    {
        // The layout is created only once. Creating it immediately announces it on the room-tagged
        // Callback stream so the receiver can attach it to its own hierarchy.
        if (mExtendLayout == null)
        {
            mExtendLayout = new FrameLayout(getContext());
            new RoomStreamFactory(getStreamTagRoom()).build(Callback.class).attachBottomExtendLayout(mExtendLayout);
        }
        return mExtendLayout;
    }

    /**
     * 设置扩展区域的内容
     */
    public void setBottomExtendContent(View view)
    {
        // Replaces whatever content was there and forces the area open.
        FViewUtil.replaceView(getExtendLayout(), view);
        getExtendLayout().setVisibility(VISIBLE);
    }

    /**
     * 展开或者收起扩展区域
     */
    public void setBottomExtendVisible(boolean visible)
    {
        getExtendLayout().setVisibility(visible ? VISIBLE : GONE);
    }

    public boolean isBottomExtendVisible()
    {
        // Reports false if the layout was never created, is hidden, or has no content view.
        return mExtendLayout != null && mExtendLayout.getVisibility() == VISIBLE && mExtendLayout.getChildCount() > 0;
    }

    public interface Callback extends FStream
    {
        void attachBottomExtendLayout(View view);
    }
}
