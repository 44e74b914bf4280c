// Stand-in for the TiSDK beauty engine (device renderer SDK, not served): keeps the settings the
// app makes and returns every frame's texture untouched.
package cn.tillusory.sdk;

import cn.tillusory.sdk.bean.TiRotation;

public class TiSDKManager
{
    private boolean mBeautyEnable;
    private boolean mFaceTrimEnable;
    private String mSticker = "";

    public void setBeautyEnable(boolean enable)
    {
        mBeautyEnable = enable;
    }

    public void setFaceTrimEnable(boolean enable)
    {
        mFaceTrimEnable = enable;
    }

    public void setSticker(String name)
    {
        mSticker = name;
    }

    public int renderTexture2D(int texture, int width, int height, TiRotation rotation, boolean isFrontCamera)
    {
        return texture;
    }
}
