/*
 * Response wrapping a list of wish props, empty until filled.
 */
package com.raltedex.module_live.model

import com.raltedex.live.model.LiveWishPropModel
import com.raltedex.live.module_model.http.BaseResponse

class WishPropResponse : BaseResponse() {
    var list: List<LiveWishPropModel> = ArrayList()
}
