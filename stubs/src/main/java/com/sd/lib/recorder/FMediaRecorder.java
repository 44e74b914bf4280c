// Stand-in for the com.sd.lib recorder library: where voice recordings are kept.
package com.sd.lib.recorder;

import android.content.Context;

import java.io.File;

public final class FMediaRecorder
{
    private FMediaRecorder()
    {
    }

    /**
     * The recordings directory under the app's (external, else internal) cache dir.
     */
    public static File getDirectory(Context context)
    {
        final File parent = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(parent, "f_media_recorder");
    }
}
