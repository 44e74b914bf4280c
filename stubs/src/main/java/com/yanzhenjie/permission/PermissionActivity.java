// Stand-in for AndPermission's invisible request screen (the served 2.0.2 lacks
// PermissionRequest.checker()): shows the system permission dialog and hands the outcome back.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

public class PermissionActivity extends Activity
{
    private static final String EXTRA_PERMISSIONS = "permissions";

    private static PermissionRequest sRequest;

    static void request(Context context, List<String> permissions, PermissionRequest request)
    {
        sRequest = request;
        final Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions.toArray(new String[0]));
        if (!(context instanceof Activity))
        {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null)
        {
            requestPermissions(getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        final PermissionRequest request = sRequest;
        sRequest = null;
        finish();
        if (request != null)
        {
            request.deliver();
        }
    }
}
