// Stand-in for the com.sd.lib http library: where request cookies are kept.
package com.sd.lib.http.cookie

import java.net.HttpCookie
import java.net.URI

interface ICookieStore {
    /** Stores the cookies that the uri's server set. */
    fun add(uri: URI, listCookie: List<HttpCookie>)

    /** The unexpired cookies to send to the uri. */
    fun get(uri: URI): List<HttpCookie>
}
