// Stand-in for a FaceUnity prop (device renderer SDK, not served): a bundle shown over the face.
package com.faceunity.core.model.prop;

import com.faceunity.core.entity.FUBundleData;

public abstract class Prop
{
    private final FUBundleData mBundle;

    protected Prop(FUBundleData bundle)
    {
        mBundle = bundle;
    }
}
