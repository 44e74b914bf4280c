// Stand-in for AndPermission's request executor (the served 2.0.2 lacks PermissionRequest.checker()).
package com.yanzhenjie.permission;

public interface RequestExecutor
{
    /** Goes on with the system request. */
    void execute();
}
