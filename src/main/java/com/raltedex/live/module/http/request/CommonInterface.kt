/*
 * Builds POST requests that pick their server handler through the ctl and act parameters, then add
 * their own arguments. Each function returns a fresh PostRequest, which the caller then runs.
 */
package com.raltedex.live.module.http.request

import com.sd.lib.http.IRequest
import com.sd.lib.http.impl.PostRequest

object CommonInterface {

    /**
     * 我的用户信息
     */
    @JvmStatic
    fun myUserInfo(): IRequest {
        return PostRequest().apply {
            params["ctl"] = "user"
            params["act"] = "userinfo"
        }
    }

    /**
     * 用户信息
     */
    @JvmStatic
    fun userInfo(userId: String): IRequest {
        // An empty id fails fast with IllegalArgumentException before any request is built.
        require(userId.isNotEmpty())
        return PostRequest().apply {
            params["ctl"] = "user"
            params["act"] = "userinfo"
            params["to_user_id"] = userId
        }
    }

    /**
     * 关注/取消关注用户
     */
    @JvmStatic
    fun followUser(userId: String, follow: Boolean?): IRequest {
        return PostRequest().apply {
            params["ctl"] = "user"
            params["act"] = "follow"
            params["to_user_id"] = userId

            // A null follow leaves focus unset, so the request carries no focus parameter at all;
            // true sends 1 and false sends 0.
            when {
                follow == true -> {
                    params["focus"] = 1
                }
                follow == false -> {
                    params["focus"] = 0
                }
            }
        }
    }

    /**
     * 检测房间
     */
    @JvmStatic
    fun checkRoom(roomId: Int): IRequest {
        return PostRequest().apply {
            params["ctl"] = "video"
            params["act"] = "check_status"
            params["room_id"] = roomId
        }
    }
}
