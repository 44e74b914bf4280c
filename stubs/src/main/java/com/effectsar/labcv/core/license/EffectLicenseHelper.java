// Stand-in for the EffectsAR licence helper (device renderer SDK, not served): this machine holds
// no licence file for the SDK, so the check always fails.
package com.effectsar.labcv.core.license;

import android.content.Context;

public class EffectLicenseHelper
{
    private static EffectLicenseHelper sInstance;

    public static synchronized EffectLicenseHelper getInstance(Context context)
    {
        if (sInstance == null)
        {
            sInstance = new EffectLicenseHelper();
        }
        return sInstance;
    }

    public boolean checkLicense()
    {
        return false;
    }
}
