/*
 * Fan group row parsed from server JSON whose keys match the field names. It serves both as an
 * anchor in the light list and as a member in a group's member list.
 */
package com.raltedex.module_fan.model;

/**
 * 粉丝团的一项：主播（点亮列表）或成员（粉丝团成员列表）
 */
public class FansLightModel
{
    private String anchor_id;
    private String nick_name;
    private String head_image;
    private String avatar_frame_image;
    private String fans_name;
    /**
     * 亲密度
     */
    private String intimacy;
    /**
     * 1已开启自动点亮
     */
    private int is_light;
    /**
     * 粉丝团等级
     */
    private String rank;

    public String getAnchor_id()
    {
        return anchor_id;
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

    public String getFans_name()
    {
        return fans_name;
    }

    public String getIntimacy()
    {
        return intimacy;
    }

    public int getIs_light()
    {
        return is_light;
    }

    /**
     * The only setter; the rest of the row cannot change once parsed.
     */
    public void setIs_light(int is_light)
    {
        this.is_light = is_light;
    }

    public String getRank()
    {
        return rank;
    }
}
