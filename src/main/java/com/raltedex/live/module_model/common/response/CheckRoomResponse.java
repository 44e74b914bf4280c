/*
 * Response for a room status check carrying the room id, host id, live flag, cover image and live
 * type, all exposed through getters only.
 */
package com.raltedex.live.module_model.common.response;

import com.raltedex.live.module_model.http.BaseResponse;

/**
 * 查询直播间状态
 */
public class CheckRoomResponse extends BaseResponse
{
    private int room_id;
    /**
     * 主播id
     */
    private String user_id;
    /**
     * 1-直播中
     */
    private int live_in;
    private String live_image;
    /**
     * live_type is passed through as received; this class gives its values no meaning.
     */
    private int live_type;

    public int getRoom_id()
    {
        return room_id;
    }

    public String getUser_id()
    {
        return user_id;
    }

    public int getLive_in()
    {
        return live_in;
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
