// Stand-in for Tencent IM (the real SDK needs Android-only native code and Tencent's IM cloud): a voice element;
// sending it "uploads" the local file, and getSoundToFile copies it back out.
package com.tencent.imsdk;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.UUID;

public class TIMSoundElem extends TIMElem
{
    private String mPath;
    private long mDuration;
    private String mUuid;
    private File mUploaded;

    public String getPath()
    {
        return mPath;
    }

    public void setPath(String path)
    {
        mPath = path;
    }

    public long getDuration()
    {
        return mDuration;
    }

    public void setDuration(long duration)
    {
        mDuration = duration;
    }

    public String getUuid()
    {
        return mUuid;
    }

    /**
     * @return false when the local file is missing
     */
    boolean upload()
    {
        if (mUploaded != null)
            return true;
        if (mPath == null || !new File(mPath).isFile())
            return false;
        // The "upload" only records the local file, so deleting or changing that file later shows
        // in getSoundToFile, whereas the real SDK keeps its own copy on the server.
        mUploaded = new File(mPath);
        mUuid = UUID.randomUUID().toString();
        return true;
    }

    public void getSoundToFile(String path, final TIMCallBack callback)
    {
        String error = null;
        try
        {
            if (mUploaded == null || !mUploaded.isFile())
                error = "sound not found";
            else
                Files.copy(mUploaded.toPath(), new File(path).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e)
        {
            error = e.toString();
        }
        final String desc = error;
        TIMManager.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (callback == null)
                    return;
                if (desc == null)
                    callback.onSuccess();
                else
                    callback.onError(TIMManager.ERR_FILE, desc);
            }
        });
    }

    @Override
    public TIMElemType getType()
    {
        return TIMElemType.Sound;
    }
}
