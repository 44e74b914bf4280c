/*
 * Lets the user pick or take images and hands them back as absolute file paths. Each public entry
 * point goes through selectPicturePermission, which asks for storage permission and only on grant
 * calls selectPictureInternal. That method configures a Matisse picker and, once the picker
 * returns, copies every chosen Uri to a file on the IO dispatcher via uriToPath and uriToFile. The
 * single-picture entry points ask for one item and unwrap the first path of the resulting
 * collection, while the counted variant passes the collection through unchanged.
 */
package com.raltedex.stream_impl.stream

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.raltedex.live.module_permission.checker.CameraPermissionChecker
import com.raltedex.live.module_permission.checker.StoragePermissionChecker
import com.raltedex.live.module_stream.AppStreamPictureSelector
import com.sd.lib.io.dir.FDirUri
import com.sd.lib.libkt.ext.fActivityScope
import com.sd.lib.media_store.ext.CaptureStrategyFactory
import com.sd.lib.result.FResult
import com.sd.lib.result.ext.FResultCallback
import com.sd.lib.stream.FStream
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.sunday.callback.OnCaptureClickCallback
import com.zhihu.matisse.sunday.callback.OnResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppStreamPictureSelectorImpl : AppStreamPictureSelector {
    /**
     * Album only: capture is false, so no camera entry is offered, and the count of 1 means a
     * success holds exactly one path, taken with first().
     */
    override fun selectPictureOnlyAlbum(activity: Activity, callback: FResultCallback<String>) {
        selectPicturePermission(activity, 1, false, false, object : FResultCallback<Collection<String>> {
            override fun onResult(result: FResult<Collection<String>>) {
                if (result is FResult.Failure) {
                    callback.onResult(FResult.failure(result.exception))
                }
                if (result is FResult.Success) {
                    callback.onResult(FResult.success(result.data.first()))
                }
            }
        })
    }

    override fun selectPictureOnlyCamera(
        activity: Activity,
        callback: FResultCallback<String>
    ) {
        // Camera only: capture and captureDirectly are both true, so Matisse receives
        // setCaptureDirectly(true) along with the camera option.
        selectPicturePermission(activity, 1, true, true, object : FResultCallback<Collection<String>> {
            override fun onResult(result: FResult<Collection<String>>) {
                if (result is FResult.Failure) {
                    callback.onResult(FResult.failure(result.exception))
                }
                if (result is FResult.Success) {
                    callback.onResult(FResult.success(result.data.first()))
                }
            }
        })
    }

    /**
     * Offers both the album and the camera entry and returns a single path.
     */
    override fun selectPicture(activity: Activity, callback: FResultCallback<String>) {
        selectPicturePermission(activity, 1, true, false, object : FResultCallback<Collection<String>> {
            override fun onResult(result: FResult<Collection<String>>) {
                if (result is FResult.Failure) {
                    callback.onResult(FResult.failure(result.exception))
                }
                if (result is FResult.Success) {
                    callback.onResult(FResult.success(result.data.first()))
                }
            }
        })
    }

    /**
     * count becomes the picker's maxSelectable, and the caller receives the whole collection of
     * paths.
     */
    override fun selectPicture(
        activity: Activity,
        count: Int,
        callback: FResultCallback<Collection<String>>
    ) {
        selectPicturePermission(activity, count, true, false, callback)
    }

    /**
     * The picker opens only after storage permission is granted; every denial is turned into a
     * failure result, so the callback still hears back.
     */
    private fun selectPicturePermission(
        activity: Activity, count: Int = 1, capture: Boolean = true, captureDirectly: Boolean = false, callback: FResultCallback<Collection<String>>
    ) {
        object : StoragePermissionChecker() {
            override fun onGranted(permissions: List<String>) {
                selectPictureInternal(activity, count, capture, captureDirectly, callback)
            }

            override fun onDenied(permissions: List<String>) {
                callback.onResult(FResult.failure(""))
            }

            override fun getTipsRationale(permissions: List<String>): String {
                return "为了能够获取相册的图片，我们需要访问您的手机存储"
            }
        }.check()
    }

    private fun selectPictureInternal(
        activity: Activity, count: Int, capture: Boolean, captureDirectly: Boolean,
        callback: FResultCallback<Collection<String>>
    ) {
        // Matisse.from needs a FragmentActivity, so any other Activity fails at once and no picker
        // is shown.
        if (activity !is FragmentActivity) {
            callback.onResult(FResult.failure("activity对象不是FragmentActivity"))
            return
        }
        // Images only, numbered selection up to count, portrait lock, Glide for thumbnails, and
        // captured photos are stored through the default public capture strategy.
        Matisse.from(activity)
            .choose(MimeType.ofImage())
            .capture(capture)
            .setCaptureDirectly(captureDirectly)
            .captureStrategy(CaptureStrategyFactory.defaultPublic(activity))
            .countable(true)
            .maxSelectable(count)
            .showSingleMediaType(true)
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .imageEngine(GlideEngine())
            // Capture only starts once the camera permission is granted
            .setOnCaptureClickCallback(OnCaptureClickCallback { runnable ->
                object : CameraPermissionChecker() {
                    // The capture runnable runs only when camera permission is granted; on denial
                    // nothing is run and the picker stays open.
                    override fun onGranted(permissions: List<String>) {
                        runnable.run()
                    }
                }.check()
            })
            .forResult(object : OnResultCallback {
                override fun onResult(list: List<Uri?>) {
                    // Copying the chosen Uris suspends, so it is launched in the activity's
                    // coroutine scope before the result is delivered.
                    activity.fActivityScope().launch {
                        val result = uriToPath(activity, list as List<Uri>)
                        callback.onResult(result)
                    }
                }

                // Closing the picker without a choice also ends in a failure, so the caller gets a
                // result either way.
                override fun onCancel() {
                    callback.onResult(FResult.failure(""))
                }
            })
    }

    /**
     * Converts the Uris in order and stops at the first failure, dropping any paths already
     * copied; with three Uris where the second fails, the result is that failure and the third Uri
     * is never read. An empty list fails before the loop starts.
     */
    suspend fun uriToPath(context: Context, listUri: List<Uri>): FResult<Collection<String>> {
        if (listUri.isEmpty()) {
            return FResult.failure("onActivityResult返回数据为空")
        } else {
            val listFile: MutableList<String> = mutableListOf()
            for (uri in listUri) {
                val result = uriToFile(uri, context)
                when (result) {
                    is FResult.Failure -> {
                        return FResult.failure(result.exception)
                    }

                    is FResult.Success -> {
                        listFile.add(result.data)
                    }
                }
            }
            if (listFile.isEmpty()) {
                return FResult.failure("")
            }
            return FResult.success(listFile)
        }
    }

    /**
     * Runs on Dispatchers.IO because saveUri copies the Uri's content to a file; a null file
     * becomes a failure, and any thrown exception is printed and wrapped as a failure.
     */
    private suspend fun uriToFile(uri: Uri, context: Context) = withContext(Dispatchers.IO) {
        try {
            FDirUri.saveUri(uri, context)?.let { file ->
                FResult.success(file.absolutePath)
            } ?: FResult.failure("保存uri文件失败")
        } catch (e: Exception) {
            e.printStackTrace()
            FResult.failure(e)
        }
    }

    /**
     * Returns no tag for every stream class.
     */
    override fun getTagForStream(clazz: Class<out FStream>): Any? {
        return null
    }
}
