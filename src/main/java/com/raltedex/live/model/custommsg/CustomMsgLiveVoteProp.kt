/*
 * Custom IM message tagged with type 123 that carries one prop vote result, which stays null until
 * set.
 */
package com.raltedex.live.model.custommsg

import com.raltedex.live.model.LiveVotePropModel
import com.raltedex.live.module.im.msg.CustomMsg
import com.sd.lib.im.annotation.MsgData

@MsgData(type = 123)
class CustomMsgLiveVoteProp : CustomMsg() {
    /**
     * 投票信息
     */
    var vote_result_data: LiveVotePropModel? = null
}
