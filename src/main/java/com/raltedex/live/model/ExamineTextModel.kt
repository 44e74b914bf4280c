/*
 * Extends BaseResponse with a single message string that starts empty until assigned.
 */
package com.raltedex.live.model

import com.raltedex.live.module_model.http.BaseResponse

class ExamineTextModel : BaseResponse() {
    var message: String = ""
}
