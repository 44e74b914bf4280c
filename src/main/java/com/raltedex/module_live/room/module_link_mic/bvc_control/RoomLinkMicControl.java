/*
 * Shared base for the host and viewer co-hosting controls. It builds the small link window, wires
 * the window's stop button to the subclass's onClickStop, and hands the window to the page through
 * the Callback stream under the room tag. mDisplayView holds at most one window at a time.
 */
package com.raltedex.module_live.room.module_link_mic.bvc_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.raltedex.module_live.room.module_link_mic.bvc_view.RoomLinkMicDisplayView;
import com.sd.lib.stream.FStream;

/**
 * 连麦的小窗，由页面放在fl_container_room_link_mic
 */
public abstract class RoomLinkMicControl extends BaseRoomControl
{
    private RoomLinkMicDisplayView mDisplayView;

    public RoomLinkMicControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    protected final RoomLinkMicDisplayView showDisplayView(String nickname)
    {
        // Removing first keeps a single window: a second start detaches the old one before a new
        // one is made.
        removeDisplayView();
        mDisplayView = new RoomLinkMicDisplayView(getContext(), null);
        mDisplayView.setNickname(nickname);
        mDisplayView.setOnClickStop(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onClickStop();
            }
        });
        // The window is not added to any parent here; whichever page implements Callback for this
        // room tag places it.
        new RoomStreamFactory(getStreamTagRoom()).build(Callback.class).attachLinkMicView(mDisplayView);
        return mDisplayView;
    }

    protected final void removeDisplayView()
    {
        if (mDisplayView != null)
        {
            // The field is cleared after detach, so a repeat call does nothing.
            mDisplayView.detach();
            mDisplayView = null;
        }
    }

    /**
     * 点击挂断
     */
    protected abstract void onClickStop();

    public interface Callback extends FStream
    {
        void attachLinkMicView(View view);
    }
}
