/*
 * Declares picture selection: album-only or camera-only single picks, a chooser window with a
 * count for multiple picks, and a chooser for a single pick. Single-pick methods deliver one
 * String through FResultCallback, while the count variant delivers a Collection<String>; every
 * method requires a non-null Activity.
 */
package com.raltedex.live.module_stream

import android.app.Activity

import com.sd.lib.result.ext.FResultCallback
import com.sd.lib.stream.FStream

import kotlin.jvm.JvmStatic

/**
 * 图片选择流
 */
interface AppStreamPictureSelector : FStream {

    companion object {
        /**
         * JvmStatic exposes this to Java as a static getter, and build runs on each read.
         */
        @JvmStatic
        val default: AppStreamPictureSelector
            get() = FStream.ProxyBuilder().build(AppStreamPictureSelector::class.java)
    }

    /**
     * 只能从相册中单选
     */
    fun selectPictureOnlyAlbum(activity: Activity, callback: FResultCallback<String>)

    /**
     * 只能从相机中单选
     */
    fun selectPictureOnlyCamera(activity: Activity, callback: FResultCallback<String>)

    /**
     * 显示选择图片窗口，支持相机、相册、视频录制，相机、相册集成裁剪功能可单选；相册支持可选多个图片
     * [count] 需要选择的个数
     */
    fun selectPicture(activity: Activity, count: Int, callback: FResultCallback<Collection<String>>)

    /**
     * 显示选择图片窗口，支持相机、相册、视频录制，相机、相册集成裁剪功能可单选；相册支持可选多个图片
     */
    fun selectPicture(
        activity: Activity,
        callback: FResultCallback<String>,
    )
}
