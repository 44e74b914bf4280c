/*
 * Opens a UCrop crop screen for an image file and reports the cropped file's path through a
 * callback. The short overload fixes a 1:1 ratio and delegates to the full one. The full overload
 * creates a temp output file named with the source's extension, configures the colours and JPEG
 * output, and starts the crop activity. It then registers a result observer on the same activity
 * that reacts only to UCrop.REQUEST_CROP and unregisters itself on the first matching result.
 */
package com.raltedex.stream_impl.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.raltedex.live.R;
import com.raltedex.live.module.common.stream.ComStreamImageClipper;
import com.sd.lib.context.FContext;
import com.sd.lib.eventact.observer.ActivityResultObserver;
import com.sd.lib.io.FExtUtils;
import com.sd.lib.io.dir.FDirTemp;
import com.sd.lib.stream.FStream;
import com.sd.libcore.utils.FCommonCallback;
import com.yalantis.ucrop.UCrop;

import java.io.File;

public class ComStreamImageClipperImpl implements ComStreamImageClipper
{

    @Override
    public void comClipImage(Activity activity, String originalImagePath, FCommonCallback<String> callback)
    {
        // The default crop is square: ratio 1 to 1.
        comClipImage(activity, originalImagePath, 1, 1, callback);
    }

    @Override
    public void comClipImage(Activity activity, String originalImagePath, float aspectRatioX, float aspectRatioY, final FCommonCallback<String> callback)
    {
        // A missing activity or callback returns here without any notice, and so do an empty path
        // or a failed temp file below; the callback is never called in these cases.
        if (activity == null || callback == null)
        {
            return;
        }

        if (TextUtils.isEmpty(originalImagePath))
        {
            return;
        }

        String ext = FExtUtils.getExt(originalImagePath, "jpg");
        File file = FDirTemp.newFile(ext, activity);
        if (file == null)
        {
            return;
        }

        final Uri destUri = Uri.fromFile(file);

        UCrop.Options options = new UCrop.Options();
        // The output is always compressed as JPEG, whatever extension the temp file was given.
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setHideBottomControls(true);
        options.setToolbarColor(ContextCompat.getColor(FContext.get(), R.color.res_main_color));
        // 状态栏颜色
        options.setStatusBarColor(ContextCompat.getColor(FContext.get(), R.color.res_main_color));
        // 设置控件颜色
        options.setActiveWidgetColor(ContextCompat.getColor(FContext.get(), R.color.lib_title_bg_title_bar));
        options.setToolbarWidgetColor(ContextCompat.getColor(FContext.get(), R.color.lib_title_bg_title_bar));

        // The source path is wrapped as a file Uri, and the cropped image is written to destUri.
        UCrop.of(Uri.fromFile(new File(originalImagePath)), destUri)
                .withAspectRatio(aspectRatioX, aspectRatioY)
                .withOptions(options)
                .start(activity);

        // The observer is registered on the activity that launched the crop. Results with other
        // request codes pass through and leave it registered.
        new ActivityResultObserver()
        {
            @Override
            public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
            {
                if (requestCode == UCrop.REQUEST_CROP)
                {
                    unregister();
                    // RESULT_OK delivers the output Uri's path. RESULT_ERROR reports code -1 with
                    // the error as a string. Any other result code, such as a cancel, calls
                    // neither callback method, although the observer has already unregistered.
                    if (resultCode == Activity.RESULT_OK)
                    {
                        final Uri resultUri = UCrop.getOutput(data);
                        callback.onSuccess(resultUri.getPath());
                    } else if (resultCode == UCrop.RESULT_ERROR)
                    {
                        final Throwable cropError = UCrop.getError(data);
                        callback.onError(-1, String.valueOf(cropError));
                    }
                }
            }
        }.register(activity);
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> streamClass)
    {
        return null;
    }
}
