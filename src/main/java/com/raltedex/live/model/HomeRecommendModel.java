/*
 * An anchor recommended for following on first entry, with user id, avatar, nickname and fan
 * count.
 */
package com.raltedex.live.model;

/**
 * 首次进入推荐关注的主播
 */
public class HomeRecommendModel
{
    private String user_id;
    private String head_image;
    private String nick_name;
    /**
     * Fan count as a plain int, unlike the string amounts in other models.
     */
    private int fans_count;

    public String getUser_id()
    {
        return user_id;
    }

    public String getHead_image()
    {
        return head_image;
    }

    public String getNick_name()
    {
        return nick_name;
    }

    public int getFans_count()
    {
        return fans_count;
    }
}
