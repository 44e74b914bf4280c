// Stand-in for AndPermission's permission checker (the served 2.0.2 lacks PermissionRequest.checker()).
package com.yanzhenjie.permission.checker;

import android.content.Context;

public interface PermissionChecker
{
    boolean hasPermission(Context context, String... permissions);
}
