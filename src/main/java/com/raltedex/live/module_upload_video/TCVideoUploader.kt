/*
 * Uploads a local video and optional cover through a TXUGCPublish instance and turns its listener
 * events into Callback calls. upload fills a TXPublishParam and starts the publish. When the
 * publish is accepted, it sets isUploading and keeps the path. Progress events pass through a
 * TransmitParam before reaching onProgress. The completion event yields either onSuccess with a
 * Result or onError, and then clears isUploading.
 */
package com.raltedex.live.module_upload_video

import android.text.TextUtils
import com.raltedex.live.module_upload_video.tencent.TXUGCPublish
import com.raltedex.live.module_upload_video.tencent.TXUGCPublishTypeDef
import com.raltedex.live.module_upload_video.tencent.TXUGCPublishTypeDef.ITXVideoPublishListener
import com.raltedex.live.module_upload_video.tencent.TXUGCPublishTypeDef.TXPublishParam
import com.raltedex.live.module_upload_video.tencent.TXUGCPublishTypeDef.TXPublishResult
import com.sd.lib.context.FContext
import com.sd.lib.http.utils.TransmitParam
import com.sd.lib.utils.context.FResUtil

class TCVideoUploader {

    /**
     * Set only when publishVideo returns PUBLISH_RESULT_OK, then handed back in onSuccess so the
     * caller knows which file finished.
     */
    private var mUploadingVideoPath: String? = null

    var isUploading: Boolean = false
        private set

    var callback: Callback? = null

    class Result(
        val videoId: String,
        val videoUrl: String,
        val coverUrl: String
    ) {
        /**
         * Building a Result with an empty videoId throws IllegalArgumentException.
         */
        init {
            require(!TextUtils.isEmpty(videoId))
        }
    }

    interface Callback {
        /**
         * 上传进度
         */
        fun onProgress(progress: Int)

        /**
         * 上传成功
         */
        fun onSuccess(videoPath: String, result: Result)

        /**
         * 上传失败回调
         */
        fun onError(desc: String)
    }

    private val mTransmitParam by lazy { TransmitParam() }

    private val mITXVideoPublishListener: ITXVideoPublishListener = object : ITXVideoPublishListener {
        override fun onPublishProgress(uploadBytes: Long, totalBytes: Long) {
            // onProgress fires only when transmit returns true, and the value passed is
            // TransmitParam's getProgress rather than the raw byte counts.
            if (mTransmitParam.transmit(totalBytes, uploadBytes)) {
                callback?.onProgress(mTransmitParam.getProgress())
            }
        }

        override fun onPublishComplete(result: TXPublishResult?) {
            // Any code other than PUBLISH_RESULT_OK becomes error text of the form "code,descMsg",
            // e.g. retCode 3 with descMsg "timeout" gives "3,timeout".
            if (result!!.retCode == TXUGCPublishTypeDef.PUBLISH_RESULT_OK) {
                callback?.onSuccess(mUploadingVideoPath!!, Result(result.videoId, result.videoURL, result.coverURL))
            } else {
                notifyError("${result.retCode},${result.descMsg}")
            }
            // Runs after both branches, so isUploading drops back to false whatever the outcome.
            onUploadComplete()
        }
    }

    /**
     * Created lazily on the first upload or cancel, bound to the context from FContext and to the
     * listener above.
     */
    private val mPublisher: TXUGCPublish by lazy {
        TXUGCPublish(FContext.get()).apply {
            setListener(mITXVideoPublishListener)
        }
    }

    fun upload(videoPath: String?, coverPath: String?, sign: String?): Boolean {
        val param = TXPublishParam().apply {
            this.videoPath = videoPath
            this.coverPath = coverPath
            this.signature = sign
        }

        // Only OK records state and returns true. BUSY returns false without any callback, and
        // every other code reports its number through notifyError and returns false.
        when (val value = mPublisher.publishVideo(param)) {
            TXUGCPublishTypeDef.PUBLISH_RESULT_OK -> {
                isUploading = true
                mUploadingVideoPath = videoPath!!
                return true
            }
            TXUGCPublishTypeDef.PUBLISH_RESULT_BUSY -> {
                // 该返回码不回调错误
            }
            else -> {
                notifyError(value.toString())
            }
        }
        return false
    }

    private fun notifyError(desc: String) {
        // The message is the localized upv_tips_upload_error text, a colon, then desc.
        val text = FResUtil.getResources().getString(R.string.upv_tips_upload_error) + ":"
        callback?.onError(text + desc)
    }

    private fun onUploadComplete() {
        isUploading = false
    }

    /**
     * isUploading is not cleared here; it changes only in onPublishComplete.
     */
    fun cancel() {
        mPublisher.canclePublish()
    }
}
