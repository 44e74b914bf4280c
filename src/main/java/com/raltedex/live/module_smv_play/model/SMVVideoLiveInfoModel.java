/*
 * Describes the live room the video's author is broadcasting in: room id, user id, cover image and
 * a numeric live type, all read-only.
 */
package com.raltedex.live.module_smv_play.model;

import java.io.Serializable;

/**
 * 作者正在直播的直播间
 */
public class SMVVideoLiveInfoModel implements Serializable
{
    public static final long serialVersionUID = 0L;

    private String room_id;
    private String user_id;
    private String live_image;
    private int live_type;

    public String getRoom_id()
    {
        return room_id;
    }

    public String getUser_id()
    {
        return user_id;
    }

    public String getLive_image()
    {
        return live_image;
    }

    public int getLive_type()
    {
        return live_type;
    }
}
