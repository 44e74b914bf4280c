// Stand-in for the EffectsAR SDK's constants (device renderer SDK, not served).
package com.effectsar.labcv.effectsdk;

public class EffectsSDKEffectConstants
{
    public enum TextureFormat
    {
        Texure2D
    }

    public enum Rotation
    {
        CLOCKWISE_ROTATE_0
    }
}
