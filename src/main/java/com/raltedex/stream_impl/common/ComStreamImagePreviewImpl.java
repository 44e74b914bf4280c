/*
 * Opens the photo viewer on the given image paths, starting at the given position; note that the
 * viewer's start takes the activity as its last argument.
 */
package com.raltedex.stream_impl.common;

import android.app.Activity;

import com.raltedex.live.activity.PhotoViewActivity;
import com.raltedex.live.module.common.stream.ComStreamImagePreview;
import com.sd.lib.stream.FStream;

import java.util.ArrayList;

public class ComStreamImagePreviewImpl implements ComStreamImagePreview
{
    @Override
    public void comPreviewImage(Activity activity, ArrayList<String> imagePathList, int position)
    {
        PhotoViewActivity.start(imagePathList, position, activity);
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> streamClass)
    {
        return null;
    }
}
