/*
 * Extends BaseResponse with a mutable list of GiftVoteLogModel entries that starts empty.
 */
package com.raltedex.live.model

import com.raltedex.live.module_model.http.BaseResponse

class GiftVoteLogResponse : BaseResponse() {
    var list:MutableList<GiftVoteLogModel> = mutableListOf()
}
