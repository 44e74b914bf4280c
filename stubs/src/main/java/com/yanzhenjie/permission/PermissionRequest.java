// Stand-in for AndPermission's runtime request (the served 2.0.2 lacks checker()): the missing
// permissions go to the system dialog, after the rationale when the system asks for one; the
// result is checked again and reported to onGranted or onDenied.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;

import com.yanzhenjie.permission.checker.PermissionChecker;
import com.yanzhenjie.permission.checker.StandardChecker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionRequest implements RequestExecutor
{
    private final Context mContext;
    private final List<String> mPermissions;
    private PermissionChecker mChecker = new StandardChecker();
    private Rationale<List<String>> mRationale;
    private Action<List<String>> mGranted;
    private Action<List<String>> mDenied;

    PermissionRequest(Context context, String... permissions)
    {
        mContext = context;
        mPermissions = Arrays.asList(permissions);
    }

    public PermissionRequest checker(PermissionChecker checker)
    {
        mChecker = checker;
        return this;
    }

    public PermissionRequest rationale(Rationale<List<String>> rationale)
    {
        mRationale = rationale;
        return this;
    }

    public PermissionRequest onGranted(Action<List<String>> granted)
    {
        mGranted = granted;
        return this;
    }

    public PermissionRequest onDenied(Action<List<String>> denied)
    {
        mDenied = denied;
        return this;
    }

    public void start()
    {
        final List<String> denied = getDenied();
        if (denied.isEmpty())
        {
            deliver();
            return;
        }
        final List<String> rationale = new ArrayList<>();
        if (mContext instanceof Activity)
        {
            for (String permission : denied)
            {
                if (((Activity) mContext).shouldShowRequestPermissionRationale(permission))
                {
                    rationale.add(permission);
                }
            }
        }
        if (mRationale != null && !rationale.isEmpty())
        {
            mRationale.showRationale(mContext, rationale, this);
        } else
        {
            execute();
        }
    }

    @Override
    public void execute()
    {
        PermissionActivity.request(mContext, getDenied(), this);
    }

    /** Called when the system dialog is done: reports the permissions as they now stand. */
    void deliver()
    {
        final List<String> denied = getDenied();
        if (denied.isEmpty())
        {
            if (mGranted != null)
            {
                mGranted.onAction(mPermissions);
            }
        } else if (mDenied != null)
        {
            mDenied.onAction(denied);
        }
    }

    private List<String> getDenied()
    {
        final List<String> denied = new ArrayList<>();
        for (String permission : mPermissions)
        {
            if (!mChecker.hasPermission(mContext, permission))
            {
                denied.add(permission);
            }
        }
        return denied;
    }
}
