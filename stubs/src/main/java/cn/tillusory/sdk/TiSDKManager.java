// Stand-in for the TiSDK beauty engine (device renderer SDK, not served): keeps the settings the
// app makes and returns every frame's texture untouched.
package cn.tillusory.sdk;

import cn.tillusory.sdk.bean.TiRotation;

import java.util.HashMap;
import java.util.Map;

/**
 * Stores the beauty, face-trim, sticker and level settings in fields that nothing reads back, and
 * renderTexture2D returns the input texture, so frames pass through unprocessed.
 */
public class TiSDKManager
{
    private boolean mBeautyEnable;
    private boolean mFaceTrimEnable;
    private String mSticker = "";
    private final Map<String, Integer> mLevels = new HashMap<>();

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

    public void setSkinWhitening(int level)
    {
        mLevels.put("skinWhitening", level);
    }

    public void setSkinBlemishRemoval(int level)
    {
        mLevels.put("skinBlemishRemoval", level);
    }

    public void setSkinTenderness(int level)
    {
        mLevels.put("skinTenderness", level);
    }

    public void setEyeMagnifying(int level)
    {
        mLevels.put("eyeMagnifying", level);
    }

    public void setChinSlimming(int level)
    {
        mLevels.put("chinSlimming", level);
    }

    /**
     * filter 0: none
     */
    public void setFilter(int filter, int level)
    {
        mLevels.put("filter", filter);
        mLevels.put("filterLevel", level);
    }

    public void destroy()
    {
        mLevels.clear();
        mSticker = "";
    }

    public int renderTexture2D(int texture, int width, int height, TiRotation rotation, boolean isFrontCamera)
    {
        return texture;
    }
}
