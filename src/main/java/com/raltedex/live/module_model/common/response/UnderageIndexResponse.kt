/*
 * Adds to BaseResponse a list of video categories whose entries may be null; it defaults to empty.
 */
package com.raltedex.live.module_model.common.response

import com.raltedex.live.module_model.common.LiveCategoryModel
import com.raltedex.live.module_model.http.BaseResponse

/**
 * 青少年模式首页 响应数据
 */
class UnderageIndexResponse : BaseResponse() {

    var video_classified: List<LiveCategoryModel?> = listOf()

}
