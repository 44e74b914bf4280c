// Stand-in for the com.sd.libcore library: image bounds.
package com.sd.libcore.utils;

import android.graphics.BitmapFactory;

public final class SDImageUtil
{
    private SDImageUtil()
    {
    }

    /**
     * Decodes only the size of the image at the path (outWidth / outHeight).
     */
    public static BitmapFactory.Options inJustDecodeBounds(String path)
    {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }
}
