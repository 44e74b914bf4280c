// Stand-in for Tencent IM (the real SDK needs Android-only native code and Tencent's IM cloud): an image element;
// sending it "uploads" the local file, whose file:// url the image list then holds.
package com.tencent.imsdk;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TIMImageElem extends TIMElem
{
    private String mPath;
    private final List<TIMImage> mImageList = new ArrayList<>();

    public String getPath()
    {
        return mPath;
    }

    public void setPath(String path)
    {
        mPath = path;
    }

    public List<TIMImage> getImageList()
    {
        return mImageList;
    }

    /**
     * @return false when the local file is missing
     */
    boolean upload()
    {
        if (!mImageList.isEmpty())
            return true;
        if (mPath == null || !new File(mPath).isFile())
            return false;
        mImageList.add(new TIMImage(new File(mPath).toURI().toString()));
        return true;
    }

    @Override
    public TIMElemType getType()
    {
        return TIMElemType.Image;
    }
}
