/*
 * Plain holder for the values needed to join a live room. It is the parameter type of
 * ComStreamJoinLive.comJoinLive and is filled field by field through its setters.
 */
package com.raltedex.live.module.common.model;

/**
 * 加入直播间的参数
 */
public class JoinLiveData
{
    /**
     * roomId is an int and stays 0 until it is set; live_type is kept as a raw numeric code that
     * this class does not interpret.
     */
    private int roomId;
    private String creatorId;
    private String roomImage;
    private String privateKey;
    private int live_type;

    public int getRoomId()
    {
        return roomId;
    }

    public void setRoomId(int roomId)
    {
        this.roomId = roomId;
    }

    public String getCreatorId()
    {
        return creatorId;
    }

    public void setCreatorId(String creatorId)
    {
        this.creatorId = creatorId;
    }

    public String getRoomImage()
    {
        return roomImage;
    }

    public void setRoomImage(String roomImage)
    {
        this.roomImage = roomImage;
    }

    public String getPrivateKey()
    {
        return privateKey;
    }

    public int getLive_type()
    {
        return live_type;
    }

    public void setLive_type(int live_type)
    {
        this.live_type = live_type;
    }
}
