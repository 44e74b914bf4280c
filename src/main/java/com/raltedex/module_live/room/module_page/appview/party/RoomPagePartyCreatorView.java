package com.raltedex.module_live.room.module_page.appview.party;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewRoomPagePartyCreatorBinding;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.stream.StreamQuitRoom;
import com.raltedex.module_live.room.module_page.appview.RoomPageCreatorView;

/**
 * 派对直播间-主播
 */
public class RoomPagePartyCreatorView extends RoomPageCreatorView
{
    private final ViewRoomPagePartyCreatorBinding mBinding;

    public RoomPagePartyCreatorView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_room_page_party_creator);
        mBinding = ViewRoomPagePartyCreatorBinding.bind(getContentView());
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
