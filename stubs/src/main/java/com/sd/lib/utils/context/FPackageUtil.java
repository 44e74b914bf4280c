// Stand-in for the com.sd.lib utils library: the app's own package.
package com.sd.lib.utils.context;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.sd.lib.context.FContext;

import java.util.List;

public final class FPackageUtil
{
    private FPackageUtil()
    {
    }

    public static PackageInfo getPackageInfo()
    {
        final Context context = FContext.get();
        try
        {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e)
        {
            return null;
        }
    }

    /**
     * Whether no process of the app runs in the foreground.
     */
    public static boolean isAppBackground()
    {
        final Context context = FContext.get();
        final ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final List<ActivityManager.RunningAppProcessInfo> list = manager == null ? null : manager.getRunningAppProcesses();
        if (list == null)
            return true;
        for (ActivityManager.RunningAppProcessInfo item : list)
        {
            if (context.getPackageName().equals(item.processName))
                return item.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        }
        return true;
    }

    /**
     * Starts the app's launcher activity (or brings the app to the front).
     */
    public static boolean startApp()
    {
        final Context context = FContext.get();
        final Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null)
            return false;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
