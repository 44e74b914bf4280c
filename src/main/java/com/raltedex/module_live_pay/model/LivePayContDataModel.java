/*
 * Holds one pay-live record row. The sex and level codes are turned into drawable resource ids
 * through CommonUtils, so a list can set the images directly. Every other getter returns its
 * stored field unchanged, and nothing in this class sets the fields.
 */
package com.raltedex.module_live_pay.model;

import com.raltedex.live.module.common.utils.CommonUtils;

/**
 * 付费直播记录
 */
public class LivePayContDataModel
{
    private String user_id;
    private String nick_name;
    private String head_image;
    private String v_icon;
    private int sex;
    private int user_level;
    private String total_diamonds;
    private long total_time;
    private String total_time_format;
    private String start_time;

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

    public String getV_icon()
    {
        return v_icon;
    }

    public int getSex()
    {
        return sex;
    }

    public int getSexResId()
    {
        // The resource id is looked up on each call and not cached; getLevelImageResId works the
        // same way with user_level.
        return CommonUtils.getImageGender(sex);
    }

    public int getLevelImageResId()
    {
        return CommonUtils.getImageLevel(user_level);
    }

    public String getTotal_diamonds()
    {
        return total_diamonds;
    }

    public long getTotal_time()
    {
        return total_time;
    }

    public String getTotal_time_format()
    {
        return total_time_format;
    }

    public String getStart_time()
    {
        return start_time;
    }
}
