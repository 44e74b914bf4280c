/*
 * Data holder for one entry of the anchor rank list, filled from server fields whose names it
 * keeps unchanged. Every field has a getter. has_focus is the only field with a setter, so the
 * follow state of an entry can be changed in place after a follow request without reloading the
 * list.
 */
package com.raltedex.module_live.room.module_rank.model;

/**
 * 主播抢榜的一项
 */
public class AnchorRankModel
{
    private String user_id;
    private String nick_name;
    private String head_image;
    private String avatar_frame_image;
    private int sex;
    private int user_level;
    /**
     * 名次
     */
    private String now_rank;
    /**
     * 是否正在直播 1是
     */
    private int is_live;
    /**
     * 获得的收益
     */
    private String reward;
    /**
     * 是否已关注 1是
     */
    private int has_focus;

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

    public String getNow_rank()
    {
        return now_rank;
    }

    public int getIs_live()
    {
        return is_live;
    }

    public String getReward()
    {
        return reward;
    }

    public int getHas_focus()
    {
        return has_focus;
    }

    /**
     * Callers store 1 here to mark the anchor as followed, matching the server flag's meaning.
     */
    public void setHas_focus(int has_focus)
    {
        this.has_focus = has_focus;
    }
}
