/*
 * Pairs a user shown in a room with two flags about the current viewer: whether they manage this
 * room and whether they follow that user. Each flag is an int where 1 means yes.
 */
package com.raltedex.module_live.model;

import com.raltedex.live.module.common.model.UserModel;

/**
 * 房间里的用户（主播）
 */
public class RoomUserModel
{
    private UserModel user;
    /**
     * 当前用户是否是该房间的房管 1是
     */
    private int has_admin;
    /**
     * 当前用户是否关注了该用户 1是
     */
    private int has_focus;

    public UserModel getUser()
    {
        return user;
    }

    public void setUser(UserModel user)
    {
        this.user = user;
    }

    public int getHas_admin()
    {
        return has_admin;
    }

    public void setHas_admin(int has_admin)
    {
        this.has_admin = has_admin;
    }

    public int getHas_focus()
    {
        return has_focus;
    }

    public void setHas_focus(int has_focus)
    {
        this.has_focus = has_focus;
    }
}
