// Stand-in for Tencent's LiteAV beauty filters (the real ones need Android-only native code): the settings are kept,
// no picture is changed.
package com.tencent.liteav.beauty;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public class TXBeautyManager
{
    /**
     * Each setter only records its argument under the method's name in this map, which nothing
     * reads, whereas the real SDK applies the effect to the camera picture.
     */
    private final Map<String, Object> mSettings = new HashMap<>();

    public void setBeautyLevel(float level)
    {
        mSettings.put("setBeautyLevel", level);
    }

    public void setBeautyStyle(int style)
    {
        mSettings.put("setBeautyStyle", style);
    }

    public void setChinLevel(float level)
    {
        mSettings.put("setChinLevel", level);
    }

    public void setEyeAngleLevel(float level)
    {
        mSettings.put("setEyeAngleLevel", level);
    }

    public void setEyeDistanceLevel(float level)
    {
        mSettings.put("setEyeDistanceLevel", level);
    }

    public void setEyeLightenLevel(float level)
    {
        mSettings.put("setEyeLightenLevel", level);
    }

    public void setEyeScaleLevel(float level)
    {
        mSettings.put("setEyeScaleLevel", level);
    }

    public void setFaceBeautyLevel(float level)
    {
        mSettings.put("setFaceBeautyLevel", level);
    }

    public void setFaceShortLevel(float level)
    {
        mSettings.put("setFaceShortLevel", level);
    }

    public void setFaceSlimLevel(float level)
    {
        mSettings.put("setFaceSlimLevel", level);
    }

    public void setFaceVLevel(float level)
    {
        mSettings.put("setFaceVLevel", level);
    }

    public void setFilter(Bitmap image)
    {
        mSettings.put("setFilter", image);
    }

    public void setFilterStrength(float level)
    {
        mSettings.put("setFilterStrength", level);
    }

    public void setForeheadLevel(float level)
    {
        mSettings.put("setForeheadLevel", level);
    }

    public void setGreenScreenFile(String path)
    {
        mSettings.put("setGreenScreenFile", path);
    }

    public void setLipsThicknessLevel(float level)
    {
        mSettings.put("setLipsThicknessLevel", level);
    }

    public void setMotionMute(boolean mute)
    {
        mSettings.put("setMotionMute", mute);
    }

    public void setMotionTmpl(String path)
    {
        mSettings.put("setMotionTmpl", path);
    }

    public void setMouthShapeLevel(float level)
    {
        mSettings.put("setMouthShapeLevel", level);
    }

    public void setNosePositionLevel(float level)
    {
        mSettings.put("setNosePositionLevel", level);
    }

    public void setNoseSlimLevel(float level)
    {
        mSettings.put("setNoseSlimLevel", level);
    }

    public void setNoseWingLevel(float level)
    {
        mSettings.put("setNoseWingLevel", level);
    }

    public void setPounchRemoveLevel(float level)
    {
        mSettings.put("setPounchRemoveLevel", level);
    }

    public void setRuddyLevel(float level)
    {
        mSettings.put("setRuddyLevel", level);
    }

    public void setSmileLinesRemoveLevel(float level)
    {
        mSettings.put("setSmileLinesRemoveLevel", level);
    }

    public void setToothWhitenLevel(float level)
    {
        mSettings.put("setToothWhitenLevel", level);
    }

    public void setWhitenessLevel(float level)
    {
        mSettings.put("setWhitenessLevel", level);
    }

    public void setWrinkleRemoveLevel(float level)
    {
        mSettings.put("setWrinkleRemoveLevel", level);
    }
}
