// Stand-in for the com.sd.lib context library: holds the application Context.
package com.sd.lib.context;

import android.content.Context;

public final class FContext
{
    private static Context sContext;

    private FContext()
    {
    }

    public static synchronized void set(Context context)
    {
        if (context != null)
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context get()
    {
        return sContext;
    }
}
