package com.raltedex.live.module_model.constant

/**
 * Codes are not contiguous, so never treat them as indexes.
 */
object BannerType {
    /** URL */
    const val URL = 0

    /** 公会 */
    const val SOCIETY = 1

    /** 贡献榜 */
    const val RANK = 2

    /** 直播间 - 主播 */
    const val LIVE_ROOM = 8

    /** 跳转微信小程序  */
    const val MINI_PROGRAM_WECHAT = 18

}
