// Stand-in for the com.sd.lib utils library: toasts from any thread.
package com.sd.lib.utils.context;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.sd.lib.context.FContext;

public final class FToast
{
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private FToast()
    {
    }

    public static void show(String text)
    {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void show(final String text, final int duration)
    {
        if (TextUtils.isEmpty(text) || FContext.get() == null)
            return;
        if (Looper.myLooper() == Looper.getMainLooper())
            Toast.makeText(FContext.get(), text, duration).show();
        else
            HANDLER.post(() -> Toast.makeText(FContext.get(), text, duration).show());
    }
}
