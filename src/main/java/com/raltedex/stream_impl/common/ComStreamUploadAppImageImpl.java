/*
 * Chains the shared selector, clipper and uploader streams. comUploadAppImageAlbum picks an album
 * image, clips it, then uploads the clipped path; comUploadOriginAppImageAlbum uploads the picked
 * path without clipping. Each step before the upload gets an ErrorCallback, so an error at any
 * step goes to the caller's callback and the later steps never start.
 */
package com.raltedex.stream_impl.common;

import android.app.Activity;

import com.raltedex.live.module.common.model.UploadImageResult;
import com.raltedex.live.module.common.stream.ComStreamImageClipper;
import com.raltedex.live.module.common.stream.ComStreamImageSelector;
import com.raltedex.live.module.common.stream.ComStreamImageUploader;
import com.raltedex.live.module.common.stream.ComStreamUploadAppImage;
import com.sd.lib.stream.FStream;
import com.sd.libcore.utils.FCommonCallback;

/**
 * 从相册选图（裁剪或原图）后上传
 */
public class ComStreamUploadAppImageImpl implements ComStreamUploadAppImage
{
    @Override
    public void comUploadAppImageAlbum(final Activity activity, final FCommonCallback<UploadImageResult> callback)
    {
        ComStreamImageSelector.DEFAULT.comSelectImageAlbum(activity, new ErrorCallback<String>(callback)
        {
            @Override
            public void onSuccess(String path)
            {
                // The clipper's callback also wraps callback, so a clipping error reaches the
                // caller too.
                ComStreamImageClipper.DEFAULT.comClipImage(activity, path, new ErrorCallback<String>(callback)
                {
                    @Override
                    public void onSuccess(String clipPath)
                    {
                        // The caller's callback goes to the uploader directly, so its success and
                        // error come straight from the upload.
                        ComStreamImageUploader.DEFAULT.comUploadImage(activity, clipPath, callback);
                    }
                });
            }
        });
    }

    @Override
    public void comUploadOriginAppImageAlbum(final Activity activity, final FCommonCallback<UploadImageResult> callback)
    {
        ComStreamImageSelector.DEFAULT.comSelectImageAlbum(activity, new ErrorCallback<String>(callback)
        {
            @Override
            public void onSuccess(String path)
            {
                ComStreamImageUploader.DEFAULT.comUploadImage(activity, path, callback);
            }
        });
    }

    /**
     * 出错时交给上传的回调
     */
    private abstract static class ErrorCallback<T> extends FCommonCallback<T>
    {
        private final FCommonCallback<UploadImageResult> mCallback;

        /**
         * ErrorCallback is abstract and fixes only onError; each use supplies onSuccess with the
         * next step.
         */
        ErrorCallback(FCommonCallback<UploadImageResult> callback)
        {
            mCallback = callback;
        }

        @Override
        public void onError(int code, String desc)
        {
            mCallback.onError(code, desc);
        }
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> streamClass)
    {
        return null;
    }
}
