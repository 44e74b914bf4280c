/*
 * Installs the app's cookie store, request interceptor, response parser and result interceptor on
 * the shared RequestManager, and turns raw response bodies into models. Parsing first reads the
 * body as an EncryptResponse envelope. A non-empty output field is AES-decrypted with the current
 * key, falling back to the local key, and the resulting JSON is mapped to the target class. Parse
 * errors are logged with the request and the raw content, then rethrown. init has to run before
 * requests can depend on these components.
 */
package com.raltedex.live.module.http

import android.content.Context
import com.raltedex.live.module.http.common.AppRequestInterceptor
import com.raltedex.live.module.http.common.AppResponseParser
import com.raltedex.live.module.http.common.AppResultInterceptor
import com.raltedex.live.module.http.model.EncryptResponse
import com.raltedex.live.module.http.stream.HttpStreamAeskeyHandler
import com.raltedex.live.module.log.HttpLogger
import com.sd.lib.http.IRequest
import com.sd.lib.http.RequestManager
import com.sd.lib.http.cookie.store.SerializableCookieStore
import com.sd.lib.http.exception.HttpExceptionParseResponse
import com.sd.lib.log.FLogger
import com.sd.lib.log.ext.FLogBuilder
import com.sd.lib.utils.encrypt.FAESUtil
import com.sd.lib.utils.json.FJson

object ModuleHttp {
    @JvmStatic
    fun init(context: Context) {
        RequestManager.isDebug = false
        RequestManager.cookieStore = SerializableCookieStore(context)
        RequestManager.requestInterceptor = AppRequestInterceptor()
        RequestManager.responseParser = AppResponseParser()
        RequestManager.resultInterceptor = AppResultInterceptor()
    }

    /**
     * Entry used by AppResponseParser and AppRequestCallback; over parseHttpContent it adds a
     * severe log carrying both the request and the raw content, so a failed decode can be traced
     * back to the body that caused it.
     */
    internal fun <T> parseToModel(content: String, clazz: Class<T>, request: IRequest): T {
        try {
            return parseHttpContent(content, clazz, request)
        } catch (e: Exception) {
            FLogger.get(HttpLogger::class.java).severe(
                FLogBuilder()
                    .clazz(ModuleHttp::class.java)
                    .add("parseHttpContent error")
                    .pair("request", request)
                    .nextLine()
                    .pair("content", content)
                    .toString()
            )

            // Rethrown unchanged, so callers still see the original exception type, such as
            // HttpExceptionParseResponse.
            throw e
        }
    }

    private fun <T> parseHttpContent(content: String, clazz: Class<T>, request: IRequest): T {
        val encryptResponse = FJson.GSON.fromJson(content, EncryptResponse::class.java)

        var needDecrypted = false
        // Starts as the whole body, so when no encrypted output is present the original text is
        // what gets mapped to the model.
        var contentWillDecrypt: String? = content

        if (encryptResponse.output != null && encryptResponse.output!!.isNotEmpty()) {
            needDecrypted = true
            contentWillDecrypt = encryptResponse.output
        } else {
            FLogger.get(HttpLogger::class.java).info(
                FLogBuilder()
                    .clazz(AppRequestInterceptor::class.java)
                    .add("parseHttpContent try parse plain")
                    .pair("request", request)
                    .toString()
            )
        }

        if (contentWillDecrypt.isNullOrEmpty()) {
            throw HttpExceptionParseResponse("parseHttpContent data is empty")
        }

        if (needDecrypted) {
            // Obtained through the same handler call that AppRequestInterceptor uses to encrypt
            // request parameters.
            val aeskey = HttpStreamAeskeyHandler.DEFAULT.httpGetAeskey()
            if (aeskey.isNullOrEmpty()) {
                throw HttpExceptionParseResponse("parseHttpContent decrypt key is empty")
            }

            // A null or empty result counts as failure: the dynamic key is cleared and decryption
            // is retried once with the local key.
            var decryptedContent = FAESUtil.decrypt(contentWillDecrypt, aeskey)
            if (decryptedContent.isNullOrEmpty()) {
                HttpStreamAeskeyHandler.DEFAULT.httpClearDynamickey()

                val httpLocalKey = HttpStreamAeskeyHandler.DEFAULT.httpGetLocalKey()
                if (httpLocalKey.isNullOrEmpty()) {
                    throw HttpExceptionParseResponse("parseHttpContent decrypt local key is empty")
                }

                decryptedContent = FAESUtil.decrypt(contentWillDecrypt, httpLocalKey)
                if (decryptedContent.isNullOrEmpty()) {
                    // Both keys failed, so the handler is asked to update its dynamic key; this
                    // request still ends in the decrypt-fail exception below.
                    HttpStreamAeskeyHandler.DEFAULT.httpUpdateDynamicKey()
                }
            }

            contentWillDecrypt = decryptedContent
            if (contentWillDecrypt.isNullOrEmpty()) {
                throw HttpExceptionParseResponse("parseHttpContent decrypt fail")
            }
        }

        // Gson yields null for input such as the JSON literal null, and that case becomes a parse
        // exception instead of a null model.
        return FJson.GSON.fromJson(contentWillDecrypt!!, clazz)
            ?: throw HttpExceptionParseResponse("parseHttpContent return null")
    }

    /**
     * Only logs; the exception is neither rethrown nor changed, so the caller decides how to
     * surface it.
     */
    internal fun processHttpException(exception: Exception, request: IRequest) {
        FLogger.get(HttpLogger::class.java).severe(
            FLogBuilder()
                .clazz(ModuleHttp::class.java)
                .add("processHttpException")
                .pair("request", request)
                .toString(),
            exception
        )
    }
}
