/*
 * Banner from init data that adds ad_time to the inherited banner fields.
 */
package com.raltedex.live.module_model.init

import com.raltedex.live.module_model.common.BannerModel

/**
 * init的轮播图片
 */
class InitBannerModel : BannerModel() {

    var ad_time = 0

    companion object {
        private const val serialVersionUID = 1L
    }

}
