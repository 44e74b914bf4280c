// Stand-in for the com.sd.lib http library: configuration and execution of requests over OkHttp.
package com.sd.lib.http

import android.util.Log
import com.sd.lib.http.callback.RequestCallbackRunner
import com.sd.lib.http.cookie.ICookieStore
import com.sd.lib.http.exception.HttpExceptionResponseCode
import com.sd.lib.http.interceptor.IRequestInterceptor
import com.sd.lib.http.interceptor.IResultInterceptor
import com.sd.lib.http.parser.IResponseParser
import com.sd.lib.utils.json.FJson
import okhttp3.Call
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Response
import java.io.Closeable
import java.io.InputStream
import java.net.HttpCookie
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Kotlin: `RequestManager.responseParser = ...`; Java: `RequestManager.getInstance().cancelTag(tag)`.
 */
object RequestManager {
    @JvmStatic
    fun getInstance(): RequestManager = this

    /** Logs each request and response code to logcat. */
    var isDebug: Boolean = false

    /** Cookies sent with and saved from every request (none kept while null). */
    var cookieStore: ICookieStore? = null

    var requestInterceptor: IRequestInterceptor? = null

    /** Parses bodies for [IRequest.parseSuspend]; Gson by default. */
    var responseParser: IResponseParser = object : IResponseParser {
        override fun <T> parse(response: IResponse, clazz: Class<T>, request: IRequest): T =
            FJson.GSON.fromJson(response.readString(), clazz)
    }

    var resultInterceptor: IResultInterceptor? = null

    private val executor: ExecutorService = Executors.newCachedThreadPool()
    private val tasks = mutableListOf<RequestTask>()

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .cookieJar(StoreCookieJar)
            .build()
    }

    /** Cancels every running request whose tag equals the given one. */
    fun cancelTag(tag: String?) {
        if (tag == null) return
        val list = synchronized(tasks) { tasks.filter { it.request.tag == tag } }
        list.forEach { it.cancel() }
    }

    internal fun submit(request: Request, runner: RequestCallbackRunner): RequestHandler {
        val task = RequestTask(request, runner)
        synchronized(tasks) { tasks.add(task) }
        executor.execute(task)
        return task
    }

    /**
     * Runs the interceptor and sends the request. The caller closes the response.
     */
    internal fun executeResponse(request: Request, runner: RequestCallbackRunner?, onCall: ((Call) -> Unit)?): ClosableResponse {
        val interceptor = requestInterceptor
        val before = try {
            interceptor?.beforeExecute(request)
        } catch (e: Exception) {
            interceptor?.onError(e)
            throw e
        }
        if (before != null) return ClosableResponse.of(before)

        val call = client.newCall(request.newOkHttpRequest(runner))
        onCall?.invoke(call)
        val response = ClosableResponse.of(call.execute())
        if (isDebug) Log.i("RequestManager", "$request code:${response.code}")

        val after = try {
            interceptor?.afterExecute(request, response)
        } catch (e: Exception) {
            response.close()
            interceptor?.onError(e)
            throw e
        }
        if (after != null && after !== response) {
            response.close()
            return ClosableResponse.of(after)
        }
        return response
    }

    private class RequestTask(
        val request: Request,
        private val runner: RequestCallbackRunner,
    ) : Runnable, RequestHandler {
        @Volatile
        private var cancelled = false

        @Volatile
        private var call: Call? = null

        override fun run() {
            try {
                if (cancelled) return
                executeResponse(request, runner) { call = it; if (cancelled) it.cancel() }.use { response ->
                    if (response.code !in 200..299) throw HttpExceptionResponseCode(response.code)
                    runner.successBackground(response)
                }
                if (!cancelled) runner.success()
            } catch (e: Exception) {
                if (isDebug) Log.e("RequestManager", "$request error:$e")
                if (!cancelled) runner.error(e)
            } finally {
                synchronized(tasks) { tasks.remove(this) }
            }
        }

        override fun cancel() {
            if (runner.isFinished) return
            cancelled = true
            call?.cancel()
            runner.cancel()
        }
    }

    /** A response whose body is read once; the text is cached. */
    internal class ClosableResponse private constructor(
        private val okResponse: Response?,
        private val other: IResponse?,
    ) : IResponse, Closeable {
        private var content: String? = null

        override val code: Int
            get() = okResponse?.code ?: other!!.code

        override val contentLength: Long
            get() = okResponse?.body?.contentLength() ?: other!!.contentLength

        @Synchronized
        override fun readString(): String {
            content?.let { return it }
            val text = okResponse?.body?.string() ?: other?.readString() ?: ""
            content = text
            return text
        }

        override fun getInputStream(): InputStream =
            okResponse?.body?.byteStream() ?: other!!.getInputStream()

        override fun close() {
            okResponse?.close()
        }

        companion object {
            fun of(response: Response) = ClosableResponse(response, null)

            fun of(response: IResponse) = response as? ClosableResponse ?: ClosableResponse(null, response)
        }
    }

    /** Bridges OkHttp cookies to [cookieStore]. */
    private object StoreCookieJar : CookieJar {
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            val store = cookieStore ?: return
            val now = System.currentTimeMillis()
            store.add(url.toUri(), cookies.map { cookie ->
                HttpCookie(cookie.name, cookie.value).apply {
                    domain = cookie.domain
                    path = cookie.path
                    secure = cookie.secure
                    isHttpOnly = cookie.httpOnly
                    maxAge = if (cookie.persistent) maxOf(0L, (cookie.expiresAt - now) / 1000) else -1L
                }
            })
        }

        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            val store = cookieStore ?: return emptyList()
            return store.get(url.toUri()).mapNotNull { cookie ->
                try {
                    Cookie.Builder()
                        .name(cookie.name)
                        .value(cookie.value)
                        .hostOnlyDomain(url.host)
                        .path(cookie.path ?: "/")
                        .build()
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
        }
    }
}
