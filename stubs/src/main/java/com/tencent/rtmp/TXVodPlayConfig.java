// Stand-in for Tencent's LiteAV SDK (the real one needs Android-only native code): VOD player settings.
package com.tencent.rtmp;

public class TXVodPlayConfig
{
    private String mCacheFolderPath;
    private int mMaxCacheItems;

    public void setCacheFolderPath(String path)
    {
        mCacheFolderPath = path;
    }

    public void setMaxCacheItems(int count)
    {
        mMaxCacheItems = count;
    }
}
