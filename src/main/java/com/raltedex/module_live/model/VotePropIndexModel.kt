/*
 * Response holding vote time options and A/B prop pairs; both lists default to empty.
 */
package com.raltedex.module_live.model

import com.raltedex.live.module_model.http.BaseResponse

class VotePropIndexModel : BaseResponse() {
    var vote_time_list: List<VoteTimeModel> = ArrayList()
    var vote_prop_list: List<VotePropModel> = ArrayList()
}
