// Stand-in for the EffectsAR device-orientation helper (device renderer SDK, not served): the
// device here is held upright.
package com.effectsar.labcv.core.util;

import com.effectsar.labcv.effectsdk.EffectsSDKEffectConstants;

public class OrientationSensor
{
    public static EffectsSDKEffectConstants.Rotation getOrientation()
    {
        return EffectsSDKEffectConstants.Rotation.CLOCKWISE_ROTATE_0;
    }

    public static int getSensorOrientation()
    {
        return 0;
    }
}
