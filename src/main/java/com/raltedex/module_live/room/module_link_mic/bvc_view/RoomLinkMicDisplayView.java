/*
 * Small co-hosting window inflated from a layout. The caller takes its video view as the render
 * target for a player or pusher, sets the nickname, and attaches a stop listener to the tv_stop
 * view.
 */
package com.raltedex.module_live.room.module_link_mic.bvc_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.raltedex.live.R;
import com.sd.libcore.view.FViewGroup;

/**
 * 连麦的小窗：对方的画面（主播端）或自己的预览（观众端）、昵称、挂断
 */
public class RoomLinkMicDisplayView extends FViewGroup
{
    private final View mVideoView;
    private final TextView mTextNickname;

    public RoomLinkMicDisplayView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_room_link_mic_display);
        mVideoView = findViewById(R.id.view_video);
        mTextNickname = findViewById(R.id.tv_nickname);
    }

    /**
     * Handed to the player on the host side or the pusher on the viewer side as the view to render
     * into.
     */
    public View getVideoView()
    {
        return mVideoView;
    }

    public void setNickname(String nickname)
    {
        mTextNickname.setText(nickname);
    }

    public void setOnClickStop(View.OnClickListener listener)
    {
        // Found by id on each call rather than kept in a field; a new listener replaces any
        // earlier one.
        findViewById(R.id.tv_stop).setOnClickListener(listener);
    }
}
