/*
 * Serializable banner data: an image with a default 10:3 width-to-height ratio, a title, a type
 * code, and jump targets such as a URL, society, room or mini program.
 */
package com.raltedex.live.module_model.common

import java.io.Serializable

open class BannerModel : Serializable {
    var type = 0
    var url: String = ""
    var image: String = ""
    /**
     * 图片宽高比例
     */
    var image_width = 10
    var image_height = 3
    var title: String = ""
    /**
     * 公会ID
     */
    var society_id: String = ""
    /** 房间号 */
    var room_id: Int = 0

    /** 微信小程序ID */
    var wx_appid : String = ""
    /** 指定跳转页面的路径 (需要拼接参数) */
    var mini_program_path : String = ""
    /** 小程序名称 */
    var mini_program_name : String = ""

    companion object {
        private const val serialVersionUID = 1L
    }
}
