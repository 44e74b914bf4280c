/*
 * Both public methods start from newUploader, which reports an error and returns null when
 * uploading is off. After that, the single path goes straight to the uploader. The list path goes
 * to uploadNext, which uses results.size() as the index of the next path and recurses from each
 * success. As a result, uploads run in list order and results line up with paths.
 */
package com.raltedex.stream_impl.common;

import android.app.Activity;

import com.raltedex.live.module.common.model.UploadImageResult;
import com.raltedex.live.module.common.stream.ComStreamImageUploader;
import com.raltedex.live.module.uploadimg.stream.UploadImageStreamInfo;
import com.raltedex.live.module.uploadimg.uploader.AliyunOssUploader;
import com.sd.lib.stream.FStream;
import com.sd.libcore.utils.FCommonCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads through AliyunOssUploader when OSS is on; a list goes one file after another through
 * one uploader (its STS credentials are reused) and stops at the first error.
 */
public class ComStreamImageUploaderImpl implements ComStreamImageUploader
{
    @Override
    public void comUploadImage(Activity activity, String imagePath, FCommonCallback<UploadImageResult> callback)
    {
        final AliyunOssUploader uploader = newUploader(activity, callback);
        if (uploader != null)
        {
            uploader.upload(imagePath, callback);
        }
    }

    @Override
    public void comUploadImageList(Activity activity, final List<String> imagePathList, final FCommonCallback<List<UploadImageResult>> callback)
    {
        final AliyunOssUploader uploader = newUploader(activity, callback);
        if (uploader != null)
        {
            uploadNext(uploader, imagePathList, new ArrayList<UploadImageResult>(), callback);
        }
    }

    /**
     * Example with three paths: with results empty it uploads paths[0]; after two successes the
     * size is 2, so paths[2] goes next; at size 3 the list is returned. An empty path list
     * succeeds at once with an empty result list.
     */
    private static void uploadNext(final AliyunOssUploader uploader, final List<String> paths, final List<UploadImageResult> results,
                                   final FCommonCallback<List<UploadImageResult>> callback)
    {
        if (results.size() >= paths.size())
        {
            callback.onSuccess(results);
            return;
        }
        uploader.upload(paths.get(results.size()), new FCommonCallback<UploadImageResult>()
        {
            @Override
            public void onSuccess(UploadImageResult result)
            {
                results.add(result);
                uploadNext(uploader, paths, results, callback);
            }

            @Override
            public void onError(int code, String desc)
            {
                // A failure ends the recursion and drops the results gathered so far; the caller
                // gets only the code and description.
                callback.onError(code, desc);
            }
        });
    }

    private static AliyunOssUploader newUploader(Activity activity, FCommonCallback<?> callback)
    {
        if (!UploadImageStreamInfo.DEFAULT.upiOpenOSS())
        {
            // When OSS is off, the caller gets code -1 and no uploader is built, so neither public
            // method uploads anything.
            callback.onError(-1, "图片上传未开启");
            return null;
        }
        return new AliyunOssUploader(activity);
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> clazz)
    {
        return null;
    }
}
