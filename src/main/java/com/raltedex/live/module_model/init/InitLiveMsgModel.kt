package com.raltedex.live.module_model.init

/**
 * init的直播间消息
 */
class InitLiveMsgModel {

    /** 消息颜色 */
    var fonts_color: String = ""

    /** 消息内容 */
    var desc: String = ""

}
