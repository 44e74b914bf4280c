/*
 * Avatar frame detail response: on top of the BaseResponse fields it holds the frame's icon, its
 * name and the list of purchase duration options, each with a price and day count.
 */
package com.raltedex.live.module.avatar.model;

import com.raltedex.live.module_model.http.BaseResponse;

import java.util.List;

/**
 * 头像框详情
 */
public class AvatarDetailModel extends BaseResponse
{
    private String icon;
    private String name;
    private List<AvatarOpenTimeModel> open_time_info;

    public String getIcon()
    {
        return icon;
    }

    public String getName()
    {
        return name;
    }

    public List<AvatarOpenTimeModel> getOpen_time_info()
    {
        return open_time_info;
    }
}
