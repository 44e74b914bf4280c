// Stand-in for the com.sd.lib utils library: the app's temporary directory.
package com.sd.lib.utils;

import android.content.Context;

import java.io.File;

public final class FTempDirectory
{
    private FTempDirectory()
    {
    }

    private static File get(Context context)
    {
        return new File(context.getCacheDir(), "f_temp_dir");
    }

    /**
     * Deletes the temporary directory and its content.
     */
    public static boolean delete(Context context)
    {
        return deleteFile(get(context));
    }

    private static boolean deleteFile(File file)
    {
        if (!file.exists())
            return true;
        final File[] files = file.listFiles();
        if (files != null)
            for (File item : files)
                deleteFile(item);
        return file.delete();
    }
}
