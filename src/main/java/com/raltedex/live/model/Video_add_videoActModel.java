/*
 * Result of creating a live room: the room id, the chat group id and the stream push address, each
 * with a setter so it can be filled in or changed after parsing.
 */
package com.raltedex.live.model;

import com.raltedex.live.module_model.http.BaseResponse;

/**
 * 创建直播间的结果：房间id、IM群组id、推流地址
 */
public class Video_add_videoActModel extends BaseResponse
{
    private int room_id;
    private String group_id;
    /**
     * RTMP address that the anchor's stream is pushed to.
     */
    private String push_rtmp;

    public int getRoom_id()
    {
        return room_id;
    }

    public void setRoom_id(int room_id)
    {
        this.room_id = room_id;
    }

    public String getGroup_id()
    {
        return group_id;
    }

    public void setGroup_id(String group_id)
    {
        this.group_id = group_id;
    }

    public String getPush_rtmp()
    {
        return push_rtmp;
    }

    public void setPush_rtmp(String push_rtmp)
    {
        this.push_rtmp = push_rtmp;
    }
}
