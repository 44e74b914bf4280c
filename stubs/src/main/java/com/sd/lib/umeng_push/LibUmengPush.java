// Stand-in for the com.sd.lib umeng_push library (Umeng's push cloud is not reachable here): registration fails.
package com.sd.lib.umeng_push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.IUmengRegisterCallback;

public final class LibUmengPush
{
    private LibUmengPush()
    {
    }

    /**
     * Answers on the main thread that the push service can not be reached.
     */
    public static void register(Context context, final IUmengRegisterCallback callback)
    {
        if (callback != null)
            new Handler(Looper.getMainLooper()).post(() -> callback.onFailure("-1", "push service not available"));
    }
}
