/*
 * Paged response that adds a list of live rooms, entries nullable, empty by default.
 */
package com.raltedex.live.module_model.common.response

import com.raltedex.live.model.LiveRoomModel
import com.raltedex.live.module_model.http.BasePageInfoResponse

class UnderageListRoomResponse: BasePageInfoResponse() {

    var list: List<LiveRoomModel?> = listOf()

}
