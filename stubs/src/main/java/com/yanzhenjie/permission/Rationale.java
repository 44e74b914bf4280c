// Stand-in for AndPermission's rationale hook (the served 2.0.2 lacks PermissionRequest.checker()).
package com.yanzhenjie.permission;

import android.content.Context;

public interface Rationale<T>
{
    void showRationale(Context context, T data, RequestExecutor executor);
}
