// Stand-in for the com.sd.lib utils library: compresses an image file to a smaller JPEG.
package com.sd.lib.utils.extend;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class FImageCompressor
{
    private static final int MAX_SIZE = 1280;
    private static final int QUALITY = 80;

    private final File mDir;
    private Exception mException;

    public FImageCompressor(Context context)
    {
        mDir = new File(context.getCacheDir(), "f_image_compressor");
    }

    /**
     * Compresses the image at the path to a new file; null on failure ({@link #getException()}).
     */
    public File compressFileToFile(String path)
    {
        mException = null;
        try
        {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sample = 1;
            while (options.outWidth / sample > MAX_SIZE || options.outHeight / sample > MAX_SIZE)
                sample *= 2;
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            final Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null)
                throw new IllegalArgumentException("decode image failed: " + path);

            if (!mDir.exists() && !mDir.mkdirs())
                throw new IllegalStateException("mkdirs failed: " + mDir);
            final File file = new File(mDir, System.currentTimeMillis() + "_" + new File(path).getName() + ".jpg");
            try (OutputStream out = new FileOutputStream(file))
            {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out))
                    throw new IllegalStateException("compress failed: " + path);
            }
            return file;
        } catch (Exception e)
        {
            mException = e;
            return null;
        }
    }

    public Exception getException()
    {
        return mException;
    }
}
