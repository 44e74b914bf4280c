// Stand-in for AndPermission (the served 2.0.2 lacks PermissionRequest.checker()): runtime
// permission requests through the system dialog, shown from PermissionActivity.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;

import java.util.List;

public class AndPermission
{
    public static Options with(Context context)
    {
        return new Options(context);
    }

    /** Whether one of the denied permissions was denied for good ("don't ask again"). */
    public static boolean hasAlwaysDeniedPermission(Context context, List<String> deniedPermissions)
    {
        if (!(context instanceof Activity))
        {
            return false;
        }
        for (String permission : deniedPermissions)
        {
            if (!((Activity) context).shouldShowRequestPermissionRationale(permission))
            {
                return true;
            }
        }
        return false;
    }

    public static class Options
    {
        private final Context mContext;

        Options(Context context)
        {
            mContext = context;
        }

        public RuntimeOption runtime()
        {
            return new RuntimeOption(mContext);
        }
    }

    public static class RuntimeOption
    {
        private final Context mContext;

        RuntimeOption(Context context)
        {
            mContext = context;
        }

        public PermissionRequest permission(String... permissions)
        {
            return new PermissionRequest(mContext, permissions);
        }
    }
}
