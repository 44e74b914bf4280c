// Stand-in for the com.sd.lib recorder library: where voice recordings are kept, and a recorder with no
// microphone (a recording is an AMR file with no frames, as long as the time between start and stop).
package com.sd.lib.recorder;

import android.content.Context;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class FMediaRecorder
{
    private static final FMediaRecorder sInstance = new FMediaRecorder();

    private File mFile;
    private long mStartTime;

    private FMediaRecorder()
    {
    }

    public static FMediaRecorder getInstance()
    {
        return sInstance;
    }

    /**
     * The recordings directory under the app's (external, else internal) cache dir.
     */
    public static File getDirectory(Context context)
    {
        final File parent = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(parent, "f_media_recorder");
    }

    public synchronized boolean isRecording()
    {
        return mFile != null;
    }

    /**
     * Starts recording into the file; false while another recording runs or the file can't be made.
     */
    public synchronized boolean start(File file)
    {
        if (mFile != null || file == null)
            return false;
        try (FileOutputStream out = new FileOutputStream(file))
        {
            out.write("#!AMR\n".getBytes(StandardCharsets.US_ASCII));
        } catch (IOException e)
        {
            return false;
        }
        mFile = file;
        mStartTime = SystemClock.elapsedRealtime();
        return true;
    }

    /**
     * Stops the recording: its length in milliseconds, -1 when none runs.
     */
    public synchronized long stop()
    {
        if (mFile == null)
            return -1;
        mFile = null;
        return SystemClock.elapsedRealtime() - mStartTime;
    }

    /**
     * Stops the recording and deletes its file.
     */
    public synchronized void cancel()
    {
        if (mFile != null)
        {
            mFile.delete();
            mFile = null;
        }
    }
}
