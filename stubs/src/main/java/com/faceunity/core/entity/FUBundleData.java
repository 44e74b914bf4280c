// Stand-in for a FaceUnity bundle reference (device renderer SDK, not served): its path.
package com.faceunity.core.entity;

public class FUBundleData
{
    public final String path;

    public FUBundleData(String path)
    {
        this.path = path;
    }
}
