package com.raltedex.module_live.room.module_page.appview.party;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewRoomPagePartyViewerBinding;
import com.raltedex.module_live.room.module_page.appview.RoomPageViewerView;
import com.sd.lib.utils.FViewUtil;

/**
 * 派对直播间-观众
 */
public class RoomPagePartyViewerView extends RoomPageViewerView
{
    private final ViewRoomPagePartyViewerBinding mBinding;

    public RoomPagePartyViewerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_room_page_party_viewer);
        mBinding = ViewRoomPagePartyViewerBinding.bind(getContentView());
    }

    @Override
    protected void attachVideoView(View view)
    {
        // 派对直播间没有视频
    }

    @Override
    protected void attachResultView(View view)
    {
        FViewUtil.replaceView(mBinding.flContainerRoomResult, view);
    }
}
