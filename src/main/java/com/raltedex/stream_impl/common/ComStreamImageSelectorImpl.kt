/*
 * Implements the common image-selection stream by passing each request to the default app picture
 * selector and turning its result callback into the common callback. A success passes the selected
 * string or strings on. A failure is reported with error code -1 and the exception's text. Any
 * other kind of result never reaches the caller. The single-image calls differ only in the source
 * the picker is asked for: any, album only, or camera only.
 */
package com.raltedex.stream_impl.common

import android.app.Activity
import com.raltedex.live.module.common.stream.ComStreamImageSelector
import com.raltedex.live.module_stream.AppStreamPictureSelector
import com.sd.lib.result.FResult
import com.sd.lib.result.ext.FResultCallback
import com.sd.lib.stream.FStream
import com.sd.libcore.utils.FCommonCallback

internal class ComStreamImageSelectorImpl : ComStreamImageSelector {

    /**
     * Returning null means this implementation gives no stream tag.
     */
    override fun getTagForStream(clazz: Class<out FStream>): Any? {
        return null
    }

    /**
     * Unrestricted single selection; compare with the album-only and camera-only variants below.
     */
    override fun comSelectImage(activity: Activity, callback: FCommonCallback<String>) {
        AppStreamPictureSelector.default
            .selectPicture(activity, object : FResultCallback<String> {
                override fun onResult(result: FResult<String>) {
                    if (result is FResult.Success) {
                        callback.onSuccess(result.data)
                    }

                    if (result is FResult.Failure) {
                        // -1 is the only error code this class sends, so callers get detail only
                        // from the exception text.
                        callback.onError(-1, result.exception.toString())
                    }
                }
            })
    }

    /**
     * Same translation as above, but the picker is limited to the album.
     */
    override fun comSelectImageAlbum(activity: Activity, callback: FCommonCallback<String>) {
        AppStreamPictureSelector.default
            .selectPictureOnlyAlbum(activity, object : FResultCallback<String> {
                override fun onResult(result: FResult<String>) {
                    if (result is FResult.Success) {
                        callback.onSuccess(result.data)
                    }

                    if (result is FResult.Failure) {
                        callback.onError(-1, result.exception.toString())
                    }
                }
            })
    }

    /**
     * Same translation, limited to the camera.
     */
    override fun comSelectImageCamera(activity: Activity, callback: FCommonCallback<String>) {
        AppStreamPictureSelector.default
            .selectPictureOnlyCamera(activity, object : FResultCallback<String> {
                override fun onResult(result: FResult<String>) {
                    if (result is FResult.Success) {
                        callback.onSuccess(result.data)
                    }

                    if (result is FResult.Failure) {
                        callback.onError(-1, result.exception.toString())
                    }
                }
            })
    }

    /**
     * Multi-select overload: count is passed straight to the picker, and the whole collection is
     * delivered in a single onSuccess call.
     */
    override fun comSelectImage(
        activity: Activity,
        count: Int,
        callback: FCommonCallback<Collection<String>>
    ) {
        AppStreamPictureSelector.default
            .selectPicture(activity, count, object : FResultCallback<Collection<String>> {
                override fun onResult(result: FResult<Collection<String>>) {
                    if (result is FResult.Success) {
                        callback.onSuccess(result.data)
                    }

                    if (result is FResult.Failure) {
                        callback.onError(-1, result.exception.toString())
                    }
                }
            })
    }
}
