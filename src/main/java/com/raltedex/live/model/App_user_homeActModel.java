/*
 * User home page response: the user, whether the viewer follows or has blocked them, the room they
 * are live in if any, and the top contributors.
 */
package com.raltedex.live.model;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module_model.http.BaseResponse;
import java.util.List;

/**
 * 用户主页
 */
public class App_user_homeActModel extends BaseResponse
{
    private UserModel user;
    /**
     * 1-已关注
     */
    private int has_focus;
    /**
     * 1-已拉黑
     */
    private int has_black;
    /**
     * 正在直播的直播间，没有直播为null
     */
    private LiveRoomModel video;
    /**
     * 贡献榜前几名
     */
    private List<UserModel> cuser_list;

    public UserModel getUser()
    {
        return user;
    }

    public int getHas_focus()
    {
        return has_focus;
    }

    public int getHas_black()
    {
        return has_black;
    }

    /**
     * May be null when the user is not live, so check it before opening a room from it.
     */
    public LiveRoomModel getVideo()
    {
        return video;
    }

    /**
     * Only the top few contributors, not the full ranking.
     */
    public List<UserModel> getCuser_list()
    {
        return cuser_list;
    }
}
