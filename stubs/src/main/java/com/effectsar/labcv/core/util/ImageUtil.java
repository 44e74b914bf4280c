// Stand-in for the EffectsAR texture helper (device renderer SDK, not served): there is no GL
// context here, so no texture is made and a transfer hands back its source.
package com.effectsar.labcv.core.util;

import com.effectsar.labcv.effectsdk.EffectsSDKEffectConstants;

public class ImageUtil
{
    /** A rotation/flip to apply while copying a texture. */
    public static class Transition
    {
        private float mRotation;
        private boolean mFlipX;
        private boolean mFlipY;
        private boolean mReverse;

        public Transition rotate(float degrees)
        {
            mRotation = (mRotation + degrees) % 360;
            return this;
        }

        public Transition flip(boolean x, boolean y)
        {
            mFlipX ^= x;
            mFlipY ^= y;
            return this;
        }

        public Transition reverse()
        {
            mReverse = !mReverse;
            return this;
        }
    }

    /** The id of an output texture of that size; 0, no texture, without a GL context. */
    public int prepareTexture(int width, int height)
    {
        return 0;
    }

    public int transferTextureToTexture(int texture, EffectsSDKEffectConstants.TextureFormat srcFormat,
                                        EffectsSDKEffectConstants.TextureFormat dstFormat,
                                        int width, int height, Transition transition)
    {
        return texture;
    }
}
