package com.raltedex.live.module_model.common

/**
 * 粉丝相关
 */
class FansConfigModel {

    /** 单位s */
    var evey_time = 0

    /** 亲密度时间 单位s */
    var time_intimacy = 0

    /** 视频时间 单位s */
    var video_time = 0

}
