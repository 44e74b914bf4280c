package com.raltedex.module_live.room.module_page.appview.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewRoomPageVideoCreatorBinding;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.stream.StreamQuitRoom;
import com.raltedex.module_live.room.module_page.appview.RoomPageCreatorView;

/**
 * 视频直播间-主播
 */
public class RoomPageVideoCreatorView extends RoomPageCreatorView
{
    private final ViewRoomPageVideoCreatorBinding mBinding;

    public RoomPageVideoCreatorView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_room_page_video_creator);
        mBinding = ViewRoomPageVideoCreatorBinding.bind(getContentView());
        mBinding.viewCloseRoom.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == mBinding.viewCloseRoom)
        {
            // 结束直播，显示结算
            new RoomStreamFactory(getStreamTagRoom()).build(StreamQuitRoom.class).quitRoom(false);
        }
    }
}
