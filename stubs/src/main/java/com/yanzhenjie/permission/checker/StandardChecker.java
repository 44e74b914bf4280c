// Stand-in for AndPermission's standard checker (the served 2.0.2 lacks PermissionRequest.checker()):
// asks the system whether each permission is granted.
package com.yanzhenjie.permission.checker;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class StandardChecker implements PermissionChecker
{
    @Override
    public boolean hasPermission(Context context, String... permissions)
    {
        for (String permission : permissions)
        {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
            {
                return false;
            }
        }
        return true;
    }
}
