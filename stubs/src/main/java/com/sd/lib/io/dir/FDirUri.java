// Stand-in for the com.sd.lib io library: copies of content uris in an app directory.
package com.sd.lib.io.dir;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.sd.lib.io.FExtUtils;
import com.sd.lib.io.FFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public final class FDirUri
{
    private static final String DIR_NAME = "f_dir_uri";

    private FDirUri()
    {
    }

    /**
     * Copies the uri's content into a new file; null when it can not be read.
     */
    public static File saveUri(Uri uri, Context context) throws Exception
    {
        if (uri == null)
            return null;
        if ("file".equals(uri.getScheme()) && uri.getPath() != null)
            return new File(uri.getPath());

        final File dir = FFileUtils.getCacheDir(DIR_NAME, context);
        if (dir == null)
            return null;
        final String ext = FExtUtils.getExt(getName(uri, context));
        final File file = new File(dir, UUID.randomUUID() + (ext.isEmpty() ? "" : "." + ext));
        try (InputStream in = context.getContentResolver().openInputStream(uri))
        {
            if (in == null)
                return null;
            try (OutputStream out = new FileOutputStream(file))
            {
                final byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1)
                    out.write(buffer, 0, len);
            }
        }
        return file;
    }

    private static String getName(Uri uri, Context context)
    {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null))
        {
            if (cursor != null && cursor.moveToFirst())
                return cursor.getString(0);
        } catch (Exception ignored)
        {
        }
        return uri.getLastPathSegment();
    }

    public static boolean delete(Context context)
    {
        return FFileUtils.delete(FFileUtils.getCacheDir(DIR_NAME, context));
    }
}
