// Stand-in for the com.sd.lib media_store library: saves videos to the shared Movies collection.
package com.sd.lib.media_store;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

public final class FMediaVideo
{
    private FMediaVideo()
    {
    }

    /**
     * The uri of the saved copy, or null on failure.
     */
    public static Uri saveFile(File file, Context context)
    {
        return FMediaStore.saveFile(file, context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/", Environment.DIRECTORY_MOVIES);
    }
}
