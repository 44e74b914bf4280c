/*
 * A room administrator, identified by user id alone.
 */
package com.raltedex.live.model;

/**
 * 直播间房管
 */
public class MsgRoomAdminModel
{
    private String user_id;

    public String getUser_id()
    {
        return user_id;
    }
}
