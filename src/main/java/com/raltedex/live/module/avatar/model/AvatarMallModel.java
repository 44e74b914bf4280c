/*
 * An avatar frame as listed in the mall, with its id, name, icon and lowest price, the price held
 * as a String rather than a number.
 */
package com.raltedex.live.module.avatar.model;

/**
 * 商城中的头像框
 */
public class AvatarMallModel
{
    private String avatar_id;
    private String name;
    private String icon;
    /**
     * 最低价格
     */
    private String money;

    public String getAvatar_id()
    {
        return avatar_id;
    }

    public String getName()
    {
        return name;
    }

    public String getIcon()
    {
        return icon;
    }

    public String getMoney()
    {
        return money;
    }
}
