/*
 * Common envelope of a server reply: status and error text, a version number, and optional user
 * and room blocks; isOk and isLogout read the status and the login flag.
 */
package com.raltedex.live.module_model.http;

import com.raltedex.live.module_model.common.CommonUserInfoModel;
import com.raltedex.live.module_model.common.RoomUserInfoModel;

public class BaseResponse
{
    private int status; //1成功
    private String error;
    private int init_version;
    private CommonUserInfoModel common_user_info;
    private RoomUserInfoModel room_user_info;

    /**
     * 检测被登出的标记
     * 0：logout
     */
    private int user_login_status = 999;

    /**
     * 判断是否执行成功
     */
    public boolean isOk()
    {
        return getStatus() == 1;
    }

    /**
     * 是否被登出
     */
    public boolean isLogout()
    {
        return user_login_status == 0;
    }

    public String getErrorFormat()
    {
        // With status 0 and no error text this gives "status:0 null".
        return "status:" + status + " " + error;
    }

    public int getStatus()
    {
        return status;
    }

    public String getError()
    {
        return error;
    }

    public int getInit_version()
    {
        return init_version;
    }

    public CommonUserInfoModel getCommon_user_info()
    {
        return common_user_info;
    }

    public RoomUserInfoModel getRoom_user_info() {
        return room_user_info;
    }
}
