/*
 * A room business that adds nothing to BaseRoomBusiness; its constructor only forwards the tag to
 * the base class.
 */
package com.raltedex.module_live.room.module_viewer_video.bvc_business;

import com.raltedex.module_live.room.common.bvc_business.BaseRoomBusiness;

/**
 * 观众视频：提供播放需要的房间信息
 */
public class RoomViewerVideoBusiness extends BaseRoomBusiness
{
    public RoomViewerVideoBusiness(String tag)
    {
        super(tag);
    }
}
