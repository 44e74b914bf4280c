/*
 * Serializable bundle of what is needed to join a room; liveType starts at 0, which LiveType names
 * VIDEO.
 */
package com.raltedex.live.module_model.common;

import java.io.Serializable;

public class JoinRoomModel implements Serializable
{
    private static final long serialVersionUID = 0L;

    // 直播类型 见LiveType
    public int liveType = 0;
    // 房间ID
    public int roomId;
    // 房间封面
    public String roomImage;
    // 主播ID
    public String creatorId;
    // 私钥
    public String privateKey;
    // 是否是回放视频
    public boolean isVod;
}
