// Stand-in for the com.sd.lib http library: cookies kept in memory and in SharedPreferences.
package com.sd.lib.http.cookie.store

import android.content.Context
import com.sd.lib.http.cookie.ICookieStore
import java.net.HttpCookie
import java.net.URI

/**
 * Cookies are keyed by domain, path and name; a cookie with max-age 0 removes the stored one.
 */
class SerializableCookieStore(context: Context) : ICookieStore {
    private val preferences = context.getSharedPreferences("lib_http_cookie_store", Context.MODE_PRIVATE)
    private val cookies = LinkedHashMap<String, Stored>()

    init {
        for ((key, value) in preferences.all) {
            val stored = (value as? String)?.let { Stored.decode(it) } ?: continue
            if (!stored.isExpired()) cookies[key] = stored
        }
    }

    @Synchronized
    override fun add(uri: URI, listCookie: List<HttpCookie>) {
        val editor = preferences.edit()
        val now = System.currentTimeMillis()
        for (cookie in listCookie) {
            val domain = (cookie.domain ?: uri.host ?: continue).removePrefix(".").lowercase()
            val path = cookie.path ?: "/"
            val key = "$domain|$path|${cookie.name}"
            if (cookie.maxAge == 0L) {
                cookies.remove(key)
                editor.remove(key)
                continue
            }
            val expiresAt = if (cookie.maxAge < 0) -1L else now + cookie.maxAge * 1000
            val stored = Stored(cookie.name, cookie.value ?: "", domain, path, expiresAt, cookie.secure)
            cookies[key] = stored
            // session cookies live in memory only
            if (expiresAt > 0) editor.putString(key, stored.encode()) else editor.remove(key)
        }
        editor.apply()
    }

    @Synchronized
    override fun get(uri: URI): List<HttpCookie> {
        val host = uri.host?.lowercase() ?: return emptyList()
        val path = uri.path?.takeIf { it.isNotEmpty() } ?: "/"
        val secure = "https".equals(uri.scheme, true)
        return cookies.values
            .filter { !it.isExpired() && it.matches(host, path, secure) }
            .map { it.toHttpCookie() }
    }

    private class Stored(
        val name: String,
        val value: String,
        val domain: String,
        val path: String,
        val expiresAt: Long,
        val secure: Boolean,
    ) {
        fun isExpired() = expiresAt in 0..System.currentTimeMillis()

        fun matches(host: String, requestPath: String, secureRequest: Boolean): Boolean {
            if (secure && !secureRequest) return false
            if (host != domain && !host.endsWith(".$domain")) return false
            return requestPath.startsWith(path)
        }

        fun toHttpCookie() = HttpCookie(name, value).also {
            it.domain = domain
            it.path = path
            it.secure = secure
            it.maxAge = if (expiresAt < 0) -1 else maxOf(0L, (expiresAt - System.currentTimeMillis()) / 1000)
        }

        fun encode() = listOf(name, value, domain, path, expiresAt.toString(), secure.toString())
            .joinToString("\n")

        companion object {
            fun decode(text: String): Stored? {
                val items = text.split("\n")
                if (items.size != 6) return null
                return Stored(items[0], items[1], items[2], items[3], items[4].toLongOrNull() ?: return null, items[5].toBoolean())
            }
        }
    }
}
