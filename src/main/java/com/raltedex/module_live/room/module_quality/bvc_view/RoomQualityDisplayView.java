/*
 * Shows connection speed in the live room: the upload row for the host and the download row for a
 * viewer. The view starts hidden. Passing data shows it, and passing null hides it again.
 */
package com.raltedex.module_live.room.module_quality.bvc_view;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewRoomQualityDisplayBinding;
import com.raltedex.module_live.common.LiveInfo;
import com.raltedex.module_live.model.VideoQualityData;
import com.sd.libcore.view.FViewGroup;

/**
 * 直播质量：主播显示上行速度，观众显示下行速度
 */
public class RoomQualityDisplayView extends FViewGroup
{
    private final ViewRoomQualityDisplayBinding mBinding;

    public RoomQualityDisplayView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_room_quality_display);
        mBinding = ViewRoomQualityDisplayBinding.bind(getContentView());
        // Hidden from the start, so nothing shows until the first non-null quality data arrives.
        setVisibility(GONE);
    }

    /**
     * 为null时隐藏
     */
    public void updateQuality(VideoQualityData data)
    {
        if (data == null)
        {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        // With no activity, isCreator is false, so the page falls back to showing the download
        // speed.
        final boolean isCreator = getActivity() != null && LiveInfo.get(getActivity()).isCreator();
        mBinding.llUpSpeed.setVisibility(isCreator ? VISIBLE : GONE);
        mBinding.llDownSpeed.setVisibility(isCreator ? GONE : VISIBLE);
        // Both texts are set whichever row is visible; send_kbps of 512 shows as "512kbps".
        mBinding.tvUpSpeed.setText(data.send_kbps + "kbps");
        mBinding.tvDownSpeed.setText(data.recv_kbps + "kbps");
    }
}
