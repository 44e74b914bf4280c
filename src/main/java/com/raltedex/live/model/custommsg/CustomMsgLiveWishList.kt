/*
 * Custom IM message tagged with type 124 that carries wish-list props, defaulting to an empty list
 * rather than null.
 */
package com.raltedex.live.model.custommsg

import com.raltedex.live.model.LiveWishPropModel
import com.raltedex.live.module.im.msg.CustomMsg
import com.sd.lib.im.annotation.MsgData

@MsgData(type = 124)
class CustomMsgLiveWishList : CustomMsg() {
    /**
     * 许愿信息
     */
    var wish_result_data: List<LiveWishPropModel> = arrayListOf()
}
