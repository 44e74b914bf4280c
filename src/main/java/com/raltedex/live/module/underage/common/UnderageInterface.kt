/*
 * Builds POST requests for the teen-mode endpoints without sending them. Each request sets ctl and
 * act to pick the server action and adds that action's arguments. Callers send the returned
 * IRequest; UnderageCheckDialog, for example, parses it with parseSuspend.
 */
package com.raltedex.live.module.underage.common

import com.sd.lib.http.IRequest
import com.sd.lib.http.impl.PostRequest

/**
 * 未成年接口类
 */
object UnderageInterface {
    /**
     * 开启青少年模式
     * @param password 密码
     */
    @JvmStatic
    fun enableTeenMode(password: String): IRequest {
        return PostRequest().apply {
            params.apply {
                put("ctl", "user")
                put("act", "teen_mode_set_status")
                put("password", password)
                // A value of 1 turns teen mode on. disableTeenMode sends the same action and
                // password with 0.
                put("user_open_teen_mode", 1)
            }
        }
    }

    /**
     * 关闭青少年模式
     * @param password 密码
     */
    @JvmStatic
    fun disableTeenMode(password: String): IRequest {
        return PostRequest().apply {
            params.apply {
                put("ctl", "user")
                put("act", "teen_mode_set_status")
                put("password", password)
                put("user_open_teen_mode", 0)
            }
        }
    }

    /**
     * 校验密码
     */
    @JvmStatic
    fun checkPassword(password: String): IRequest {
        return PostRequest().apply {
            params.apply {
                put("ctl", "user")
                // This is a separate action from teen_mode_set_status. It only checks the password
                // and changes no status.
                put("act", "teen_mode_check_pwd")
                put("password", password)
            }
        }
    }

    /**
     * 青少年模式首页接口
     */
    @JvmStatic
    fun index(): IRequest {
        return PostRequest().apply {
            params.apply {
                // Uses ctl index, unlike the user-level password and status actions above.
                put("ctl", "index")
                put("act", "teen_index")
            }
        }
    }

    /**
     * 青少年模式分类列表
     * @param categoryId 分类id
     */
    @JvmStatic
    fun categoryVideo(categoryId: String): IRequest {
        return PostRequest().apply {
            params.apply {
                put("ctl", "index")
                put("act", "classify")
                // The categoryId argument is sent under the key classified_id.
                put("classified_id", categoryId)
            }
        }
    }
}
