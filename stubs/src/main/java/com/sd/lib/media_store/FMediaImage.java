// Stand-in for the com.sd.lib media_store library: saves images to the shared Pictures collection.
package com.sd.lib.media_store;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

public final class FMediaImage
{
    private FMediaImage()
    {
    }

    /**
     * The uri of the saved copy, or null on failure.
     */
    public static Uri saveFile(File file, Context context)
    {
        return FMediaStore.saveFile(file, context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/", Environment.DIRECTORY_PICTURES);
    }
}
