// Stand-in for the EffectsAR effect engine (device renderer SDK, not served): keeps the settings
// the app makes and processes no frame. Init needs a licence, which the licence helper never
// grants here, so the engine never reports itself initialised.
package com.effectsar.labcv.core.effect;

import android.content.Context;

import com.effectsar.labcv.core.license.EffectLicenseHelper;
import com.effectsar.labcv.effectsdk.EffectsSDKEffectConstants;

import java.util.HashMap;
import java.util.Map;

public class EffectManager
{
    public interface OnEffectListener
    {
        void onEffectInitialized();
    }

    private final EffectLicenseHelper mLicenseHelper;
    private OnEffectListener mListener;
    private boolean mInitialized;

    private boolean mFrontCamera;
    private String mFilter;
    private float mFilterIntensity;
    private String mSticker;
    private String[] mComposeNodes = new String[0];
    private final Map<String, Float> mNodeIntensity = new HashMap<>();

    public EffectManager(Context context, EffectResourceHelper resourceHelper, EffectLicenseHelper licenseHelper)
    {
        mLicenseHelper = licenseHelper;
    }

    public void setOnEffectListener(OnEffectListener listener)
    {
        mListener = listener;
    }

    public synchronized void init()
    {
        if (mInitialized || !mLicenseHelper.checkLicense())
        {
            return;
        }
        mInitialized = true;
        if (mListener != null)
        {
            mListener.onEffectInitialized();
        }
    }

    /** Returns whether dstTexture now holds a processed frame: never, here. */
    public boolean process(int srcTexture, int dstTexture, int width, int height, EffectsSDKEffectConstants.Rotation rotation, long timestamp)
    {
        return false;
    }

    public synchronized void destroy()
    {
        mInitialized = false;
    }

    public void setCameraPosition(boolean isFront)
    {
        mFrontCamera = isFront;
    }

    public synchronized void setFilter(String path)
    {
        mFilter = path;
    }

    public synchronized void updateFilterIntensity(float intensity)
    {
        mFilterIntensity = intensity;
    }

    public synchronized void setSticker(String path)
    {
        mSticker = path;
    }

    public synchronized void setComposeNodes(String[] nodes)
    {
        mComposeNodes = nodes.clone();
    }

    public synchronized void updateComposerNodeIntensity(String node, String key, float intensity)
    {
        mNodeIntensity.put(node + ":" + key, intensity);
    }
}
