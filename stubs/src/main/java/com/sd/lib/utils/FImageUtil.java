// Stand-in for the com.sd.lib utils library: bitmaps.
package com.sd.lib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class FImageUtil
{
    private FImageUtil()
    {
    }

    public static Bitmap getBitmapFromRes(Context context, int resId)
    {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    public static boolean bitmapToFile(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality)
    {
        if (bitmap == null || file == null)
            return false;
        final File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs())
            return false;
        try (OutputStream out = new FileOutputStream(file))
        {
            return bitmap.compress(format, quality, out);
        } catch (Exception e)
        {
            return false;
        }
    }
}
