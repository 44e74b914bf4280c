/*
 * Mutable holder for two nullable strings, r_type and output, both starting null.
 */
package com.raltedex.live.module.http.model

class EncryptResponse {
    var r_type: String? = null
    var output: String? = null
}
