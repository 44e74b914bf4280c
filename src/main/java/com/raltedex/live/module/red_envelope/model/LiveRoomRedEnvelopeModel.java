/*
 * Custom IM message, registered as message type 100 through MsgData, that carries one room red
 * envelope: its ids, the sender's avatar and nickname, start time, diamond amount and unit,
 * envelope count, time type and countdown, memo, delay options and a local clicked flag. Almost
 * all fields are plain values behind getters and setters; the start time is kept as a string but
 * read and written as a long. equals and hashCode use only red_id, so two messages for the same
 * envelope count as equal in lists and hash sets.
 */
package com.raltedex.live.module.red_envelope.model;

import android.text.TextUtils;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgData;

import java.util.List;

/**
 * 创建房间红包消息
 */
@MsgData(type = 100)
public class LiveRoomRedEnvelopeModel extends CustomMsg
{
    private String room_id;//所在房间 ID
    private String red_id;//红包的 ID
    private String red_head_image;//发送者的头像地址
    private String red_nick_name;//发送者昵称
    /**
     * Kept as text as received, but exposed as a long through getRed_start_time and
     * setRed_start_time.
     */
    private String red_start_time;//发送时间戳
    private String red_diamonds;//红包的钻石数量
    private String red_diamonds_name;//红包的钻石单位名称
    private int red_total_red_number;//红包红包个数
    private String red_left_time;//倒计时
    private int red_time_type;//红包时间类型 0-立即 1-限时
    private String desc;
    private String red_memo;//红包备注
    private int red_content;//红包内容类型
    /**
     * Local state only, changed through setOnclicked; it plays no part in equals or hashCode.
     */
    private boolean isOnclicked;//是否点击过。
    /**
     * Delay options, the same model type the gift dialog shows in its delay picker.
     */
    private List<RedEnvelopeDelayModel> red_left_time_list;//选择时间参数
    private int diamonds_type;//货币类型

    public List<RedEnvelopeDelayModel> getRed_left_time_list()
    {
        return red_left_time_list;
    }

    public void setRed_left_time_list(List<RedEnvelopeDelayModel> red_left_time_list)
    {
        this.red_left_time_list = red_left_time_list;
    }

    public int getDiamonds_type()
    {
        return diamonds_type;
    }

    public void setDiamonds_type(int diamonds_type)
    {
        this.diamonds_type = diamonds_type;
    }

    public String getRoom_id()
    {
        return room_id;
    }

    public void setRoom_id(String room_id)
    {
        this.room_id = room_id;
    }

    public String getRed_id()
    {
        return red_id;
    }

    public void setRed_id(String red_id)
    {
        this.red_id = red_id;
    }

    public String getRed_head_image()
    {
        return red_head_image;
    }

    public void setRed_head_image(String red_head_image)
    {
        this.red_head_image = red_head_image;
    }

    public String getRed_nick_name()
    {
        return red_nick_name;
    }

    public void setRed_nick_name(String red_nick_name)
    {
        this.red_nick_name = red_nick_name;
    }

    public long getRed_start_time()
    {
        // A missing or empty start time reads as 0 instead of failing to parse.
        if (TextUtils.isEmpty(red_start_time))
        {
            return 0;
        }
        // Parses the decimal text, e.g. "12345" gives 12345; non-numeric text throws
        // NumberFormatException.
        return Long.valueOf(red_start_time);
    }

    public void setRed_start_time(long red_start_time)
    {
        // Stored back as decimal text so the getter reads the same value again.
        this.red_start_time = String.valueOf(red_start_time);
    }

    public String getRed_diamonds()
    {
        return red_diamonds;
    }

    public void setRed_diamonds(String red_diamonds)
    {
        this.red_diamonds = red_diamonds;
    }

    public String getRed_diamonds_name()
    {
        return red_diamonds_name;
    }

    public void setRed_diamonds_name(String red_diamonds_name)
    {
        this.red_diamonds_name = red_diamonds_name;
    }

    public int getRed_total_red_number()
    {
        return red_total_red_number;
    }

    public void setRed_total_red_number(int red_total_red_number)
    {
        this.red_total_red_number = red_total_red_number;
    }

    public String getRed_left_time()
    {
        return red_left_time;
    }

    public void setRed_left_time(String red_left_time)
    {
        this.red_left_time = red_left_time;
    }

    public int getRed_time_type()
    {
        return red_time_type;
    }

    public void setRed_time_type(int red_time_type)
    {
        this.red_time_type = red_time_type;
    }

    public String getDesc()
    {
        return desc;
    }

    public void setDesc(String desc)
    {
        this.desc = desc;
    }

    public String getRed_memo()
    {
        return red_memo;
    }

    public void setRed_memo(String red_memo)
    {
        this.red_memo = red_memo;
    }

    public int getRed_content()
    {
        return red_content;
    }

    public void setRed_content(int red_content)
    {
        this.red_content = red_content;
    }

    public boolean isOnclicked()
    {
        return isOnclicked;
    }

    public void setOnclicked(boolean onclicked)
    {
        isOnclicked = onclicked;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj instanceof LiveRoomRedEnvelopeModel)
        {
            // Compares only envelope ids; this instance's id must be non-null here, or the call
            // throws NullPointerException, while the other id may be null.
            return getRed_id().equals(((LiveRoomRedEnvelopeModel) obj).getRed_id());
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // Matches equals by hashing only red_id, with 0 for a null id.
        return red_id == null ? 0 : red_id.hashCode();
    }
}
