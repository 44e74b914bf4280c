// Stand-in for the EffectsAR resource locator (device renderer SDK, not served): nothing to locate,
// since no effect is rendered.
package com.effectsar.labcv.core.effect;

import android.content.Context;

public class EffectResourceHelper
{
    public EffectResourceHelper(Context context)
    {
    }
}
