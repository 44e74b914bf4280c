/*
 * One ranking row exposed through getters only, with nothing in the class setting the fields. Sex,
 * level and vip stay raw ints, while num is a long so large totals do not overflow int.
 */
package com.raltedex.live.model;

/**
 * 贡献榜的一项
 */
public class App_contItemModel
{
    private String user_id;
    private String nick_name;
    private String head_image;
    private String avatar_frame_image;
    private int sex;
    private int user_level;
    private int is_vip;
    /**
     * 贡献的数量（收益单位）
     */
    private long num;

    public String getUser_id()
    {
        return user_id;
    }

    public String getNick_name()
    {
        return nick_name;
    }

    public String getHead_image()
    {
        return head_image;
    }

    public String getAvatar_frame_image()
    {
        return avatar_frame_image;
    }

    public int getSex()
    {
        return sex;
    }

    public int getUser_level()
    {
        return user_level;
    }

    public int getIs_vip()
    {
        return is_vip;
    }

    public long getNum()
    {
        return num;
    }
}
