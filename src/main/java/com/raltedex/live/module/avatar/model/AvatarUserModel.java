/*
 * An avatar frame the user owns: the record id, the frame's avatar_id, name, icon, expiry time and
 * an in-use flag.
 */
package com.raltedex.live.module.avatar.model;

/**
 * 用户拥有的头像框
 */
public class AvatarUserModel
{
    private String id;
    private String avatar_id;
    private String name;
    private String icon;
    /**
     * 1-使用中
     */
    private int is_use;
    private String expire_time;

    public String getId()
    {
        return id;
    }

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

    public int getIs_use()
    {
        return is_use;
    }

    /**
     * is_use is the only field with a setter, so the in-use state, 1 meaning in use, can be
     * changed locally, for example after switching frames.
     */
    public void setIs_use(int is_use)
    {
        this.is_use = is_use;
    }

    public String getExpire_time()
    {
        return expire_time;
    }
}
