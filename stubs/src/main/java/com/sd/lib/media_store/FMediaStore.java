// Stand-in for the com.sd.lib media_store library: copies a file into the shared media collections.
package com.sd.lib.media_store;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import com.sd.lib.io.FExtUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

final class FMediaStore
{
    private FMediaStore()
    {
    }

    /**
     * Inserts a copy of the file into the collection; its uri, or null on failure.
     */
    static Uri saveFile(File file, Context context, Uri collection, String mimePrefix, String directory)
    {
        if (file == null || !file.isFile() || context == null)
            return null;
        final ContentResolver resolver = context.getContentResolver();
        final ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimePrefix + FExtUtils.getExt(file.getName(), "*"));
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, directory);
        Uri uri = null;
        try
        {
            uri = resolver.insert(collection, values);
            if (uri == null)
                return null;
            try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri))
            {
                if (out == null)
                    throw new IllegalStateException("no output stream for " + uri);
                final byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1)
                    out.write(buffer, 0, len);
            }
            return uri;
        } catch (Exception e)
        {
            if (uri != null)
                resolver.delete(uri, null, null);
            return null;
        }
    }
}
