/*
 * One entry of a live room list, serializable with a fixed serialVersionUID. It holds the anchor,
 * status, cover, location, PK and game flags and a red-envelope flag, and some fields have setters
 * so an entry can be adjusted. Equality and hash use only room_id, so two entries for the same
 * room match in sets, maps and list lookups even when their other fields differ.
 */
package com.raltedex.live.model;

import java.io.Serializable;

/**
 * 直播间列表的一项
 */
public class LiveRoomModel implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Identity of the entry: equals and hashCode read only this field.
     */
    private int room_id;
    /**
     * 主播id
     */
    private String user_id;
    /**
     * 0已结束 1直播中 3回看，见LiveState
     */
    private int live_in;
    /**
     * 状态文字，如付费直播
     */
    private String live_state;
    /**
     * 开始时间文字
     */
    private String begin_time_format;
    /**
     * 见LiveType
     */
    private int live_type;
    private String live_image;
    private String title;
    private String head_image;
    private String nick_name;
    private String city;
    /**
     * Viewer count and distance arrive as display strings; distance_number and distance_unit are
     * meant to be shown together.
     */
    private String watch_number;
    private String distance_number;
    private String distance_unit;
    private int is_pk;
    private int is_gaming;
    private String game_name;
    private String livePayFee;
    /**
     * 1-有红包
     */
    private int has_red;
    /**
     * 私密直播的私钥
     */
    private String privateKey;

    public int getRoom_id()
    {
        return room_id;
    }

    public void setRoom_id(int room_id)
    {
        this.room_id = room_id;
    }

    public String getUser_id()
    {
        return user_id;
    }

    public void setUser_id(String user_id)
    {
        this.user_id = user_id;
    }

    public int getLive_in()
    {
        return live_in;
    }

    public void setLive_in(int live_in)
    {
        this.live_in = live_in;
    }

    public String getLive_state()
    {
        return live_state;
    }

    public String getBegin_time_format()
    {
        return begin_time_format;
    }

    public int getLive_type()
    {
        return live_type;
    }

    public void setLive_type(int live_type)
    {
        this.live_type = live_type;
    }

    public String getLive_image()
    {
        return live_image;
    }

    public void setLive_image(String live_image)
    {
        this.live_image = live_image;
    }

    public String getTitle()
    {
        return title;
    }

    public String getHead_image()
    {
        return head_image;
    }

    public String getNick_name()
    {
        return nick_name;
    }

    public String getCity()
    {
        return city;
    }

    public String getWatch_number()
    {
        return watch_number;
    }

    public String getDistance_number()
    {
        return distance_number;
    }

    public String getDistance_unit()
    {
        return distance_unit;
    }

    public int getIs_pk()
    {
        return is_pk;
    }

    public int getIs_gaming()
    {
        return is_gaming;
    }

    public String getGame_name()
    {
        return game_name;
    }

    public String getLivePayFee()
    {
        return livePayFee;
    }

    public String getPrivateKey()
    {
        return privateKey;
    }

    public void setPrivateKey(String privateKey)
    {
        this.privateKey = privateKey;
    }

    /**
     * True only when has_red is exactly 1; 0 or any other value means no red envelope.
     */
    public boolean hasRed()
    {
        return has_red == 1;
    }

    /**
     * 同一个房间id是同一个直播间
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // The check uses instanceof, so a subclass instance with the same room_id also counts as
        // equal.
        if (!(obj instanceof LiveRoomModel))
        {
            return false;
        }
        return room_id == ((LiveRoomModel) obj).room_id;
    }

    @Override
    public int hashCode()
    {
        // Returning room_id keeps hashing consistent with equals; for example two entries for room
        // 1001 both hash to 1001.
        return room_id;
    }
}
