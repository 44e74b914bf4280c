// Stand-in for the com.sd.lib media_store library: where the picker's camera pictures go.
package com.sd.lib.media_store.ext;

import android.app.Activity;

import com.zhihu.matisse.internal.entity.CaptureStrategy;

public final class CaptureStrategyFactory
{
    private CaptureStrategyFactory()
    {
    }

    /**
     * Pictures go to the public Pictures folder, handed to the camera as a file uri (no
     * FileProvider authority).
     */
    public static CaptureStrategy defaultPublic(Activity activity)
    {
        return new CaptureStrategy(true, null);
    }
}
