/*
 * Open options holder whose showResponseMsg flag defaults to true and is exposed as a Java field.
 */
package com.raltedex.live.module.http.model

open class RequestExtra {
    @JvmField
    var showResponseMsg = true
}
