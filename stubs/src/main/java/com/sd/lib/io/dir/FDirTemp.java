// Stand-in for the com.sd.lib io library: new files in the app's temporary directory.
package com.sd.lib.io.dir;

import android.content.Context;

import com.sd.lib.io.FFileUtils;

import java.io.File;
import java.util.UUID;

public final class FDirTemp
{
    private static final String DIR_NAME = "f_dir_temp";

    private FDirTemp()
    {
    }

    /**
     * A new, not yet existing file with the extension (without dot); null if the directory fails.
     */
    public static File newFile(String ext, Context context)
    {
        final File dir = FFileUtils.getCacheDir(DIR_NAME, context);
        if (dir == null)
            return null;
        final String name = UUID.randomUUID().toString();
        return new File(dir, ext == null || ext.isEmpty() ? name : name + "." + ext);
    }

    public static boolean delete(Context context)
    {
        return FFileUtils.delete(FFileUtils.getCacheDir(DIR_NAME, context));
    }
}
