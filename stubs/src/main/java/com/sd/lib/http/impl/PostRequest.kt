// Stand-in for the com.sd.lib http library: a POST of a form, or multipart when files are added.
package com.sd.lib.http.impl

import com.sd.lib.http.Request
import com.sd.lib.http.callback.RequestCallbackRunner
import com.sd.lib.http.utils.TransmitParam
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import java.io.File

class PostRequest : Request() {
    private val parts = LinkedHashMap<String, File>()

    /** Adds a file part; the request is then sent as multipart/form-data. */
    fun addPart(name: String, file: File): PostRequest {
        parts[name] = file
        return this
    }

    override fun buildRequest(runner: RequestCallbackRunner?): okhttp3.Request {
        val body: RequestBody = if (parts.isEmpty()) {
            val builder = FormBody.Builder(Charsets.UTF_8)
            for ((key, value) in params.toMap()) {
                if (value != null) builder.add(key, value.toString())
            }
            builder.build()
        } else {
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            for ((key, value) in params.toMap()) {
                if (value != null) builder.addFormDataPart(key, value.toString())
            }
            for ((name, file) in parts) {
                builder.addFormDataPart(name, file.name, file.asRequestBody("application/octet-stream".toMediaType()))
            }
            val multipart = builder.build()
            if (runner == null) multipart else ProgressBody(multipart, runner)
        }
        return okhttp3.Request.Builder().url(requireUrl()).post(body).build()
    }

    /** Reports the upload progress of the wrapped body. */
    private class ProgressBody(
        private val body: RequestBody,
        private val runner: RequestCallbackRunner,
    ) : RequestBody() {
        override fun contentType(): MediaType? = body.contentType()

        override fun contentLength(): Long = body.contentLength()

        override fun writeTo(sink: BufferedSink) {
            val total = contentLength()
            val param = TransmitParam()
            var current = 0L
            val counting = object : ForwardingSink(sink) {
                override fun write(source: Buffer, byteCount: Long) {
                    super.write(source, byteCount)
                    current += byteCount
                    if (param.transmit(total, current)) runner.uploadProgress(param)
                }
            }.buffer()
            body.writeTo(counting)
            counting.flush()
        }
    }
}
