// Stand-in for FaceUnity's face-beauty settings (device renderer SDK, not served): every value the
// app sets is kept by name; nothing is applied to frames.
package com.faceunity.core.model.facebeauty;

import com.faceunity.core.entity.FUBundleData;

import java.util.HashMap;
import java.util.Map;

public class FaceBeauty
{
    private final FUBundleData mBundle;
    private final Map<String, Object> mParams = new HashMap<>();

    public FaceBeauty(FUBundleData bundle)
    {
        mBundle = bundle;
    }

    /**
     * Each value is only kept in this map under the name its setter passes. In the FaceUnity SDK,
     * a FaceBeauty setter hands the value to the loaded beauty bundle, so later frames change.
     */
    private void set(String name, Object value)
    {
        synchronized (mParams)
        {
            mParams.put(name, value);
        }
    }

    public void setFilterName(String name)
    {
        set("filter_name", name);
    }

    public void setFilterIntensity(double value)
    {
        set("FilterIntensity", value);
    }

    public void setColorIntensity(double value)
    {
        set("ColorIntensity", value);
    }

    public void setBlurIntensity(double value)
    {
        set("BlurIntensity", value);
    }

    public void setRedIntensity(double value)
    {
        set("RedIntensity", value);
    }

    public void setRemoveLawPatternIntensity(double value)
    {
        set("RemoveLawPatternIntensity", value);
    }

    public void setRemovePouchIntensity(double value)
    {
        set("RemovePouchIntensity", value);
    }

    public void setEyeBrightIntensity(double value)
    {
        set("EyeBrightIntensity", value);
    }

    public void setToothIntensity(double value)
    {
        set("ToothIntensity", value);
    }

    public void setLongNoseIntensity(double value)
    {
        set("LongNoseIntensity", value);
    }

    public void setEyeEnlargingIntensity(double value)
    {
        set("EyeEnlargingIntensity", value);
    }

    public void setCheekShortIntensity(double value)
    {
        set("CheekShortIntensity", value);
    }

    public void setForHeadIntensity(double value)
    {
        set("ForHeadIntensity", value);
    }

    public void setCanthusIntensity(double value)
    {
        set("CanthusIntensity", value);
    }

    public void setBrowSpaceIntensity(double value)
    {
        set("BrowSpaceIntensity", value);
    }

    public void setBrowHeightIntensity(double value)
    {
        set("BrowHeightIntensity", value);
    }

    public void setNoseIntensity(double value)
    {
        set("NoseIntensity", value);
    }

    public void setCheekThinningIntensity(double value)
    {
        set("CheekThinningIntensity", value);
    }

    public void setCheekBonesIntensity(double value)
    {
        set("CheekBonesIntensity", value);
    }

    public void setLowerJawIntensity(double value)
    {
        set("LowerJawIntensity", value);
    }

    public void setPhiltrumIntensity(double value)
    {
        set("PhiltrumIntensity", value);
    }

    public void setCheekVIntensity(double value)
    {
        set("CheekVIntensity", value);
    }

    public void setSmileIntensity(double value)
    {
        set("SmileIntensity", value);
    }

    public void setChinIntensity(double value)
    {
        set("ChinIntensity", value);
    }

    public void setCheekSmallIntensity(double value)
    {
        set("CheekSmallIntensity", value);
    }

    public void setEyeRotateIntensity(double value)
    {
        set("EyeRotateIntensity", value);
    }

    public void setEyeSpaceIntensity(double value)
    {
        set("EyeSpaceIntensity", value);
    }

    public void setEyeCircleIntensity(double value)
    {
        set("EyeCircleIntensity", value);
    }

    public void setCheekNarrowIntensity(double value)
    {
        set("CheekNarrowIntensity", value);
    }

    public void setMouthIntensity(double value)
    {
        set("MouthIntensity", value);
    }
}
