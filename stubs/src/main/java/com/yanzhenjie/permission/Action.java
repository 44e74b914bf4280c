// Stand-in for AndPermission's result action (the served 2.0.2 lacks PermissionRequest.checker()).
package com.yanzhenjie.permission;

public interface Action<T>
{
    void onAction(T data);
}
