// Stand-in for AndPermission's permission names (the served 2.0.2 lacks PermissionRequest.checker()).
package com.yanzhenjie.permission.runtime;

import android.Manifest;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Permission
{
    public static final class Group
    {
        public static final String[] STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
    }

    /** The readable names of the permissions' groups, each once, in order. */
    public static List<String> transformText(Context context, List<String> permissions)
    {
        final List<String> names = new ArrayList<>();
        for (String permission : permissions)
        {
            final String name;
            switch (permission)
            {
                case Manifest.permission.CAMERA:
                    name = "相机";
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    name = "麦克风";
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    name = "存储";
                    break;
                case Manifest.permission.READ_PHONE_STATE:
                    name = "电话";
                    break;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                    name = "位置信息";
                    break;
                default:
                    name = permission.substring(permission.lastIndexOf('.') + 1);
                    break;
            }
            if (!names.contains(name))
            {
                names.add(name);
            }
        }
        return names;
    }
}
