// Stand-in for FaceUnity's render kit (device renderer SDK, not served): holds the settings and
// props the app applies; no frame is drawn with them.
package com.faceunity.core.faceunity;

import com.faceunity.core.model.facebeauty.FaceBeauty;
import com.faceunity.core.model.prop.PropContainer;

public class FURenderKit
{
    private static final FURenderKit sInstance = new FURenderKit();

    private final PropContainer mPropContainer = new PropContainer();
    private FaceBeauty mFaceBeauty;

    public static FURenderKit getInstance()
    {
        return sInstance;
    }

    public FaceBeauty getFaceBeauty()
    {
        return mFaceBeauty;
    }

    public void setFaceBeauty(FaceBeauty faceBeauty)
    {
        mFaceBeauty = faceBeauty;
    }

    public PropContainer getPropContainer()
    {
        return mPropContainer;
    }
}
