/*
 * Application base that runs onCreateMainProcess only in the main process. isMainProcess looks for
 * this pid among the running processes and compares that process's name with the package name.
 * When the list is null or the pid is not found, it treats the process as the main one.
 */
package com.raltedex.module_common.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

/**
 * Application 基类：只在主进程里调用 onCreateMainProcess
 */
public abstract class BaseApplication extends Application
{
    @Override
    public void onCreate()
    {
        super.onCreate();
        if (isMainProcess())
        {
            onCreateMainProcess();
        }
    }

    /**
     * 主进程创建
     */
    protected abstract void onCreateMainProcess();

    private boolean isMainProcess()
    {
        final ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (manager.getRunningAppProcesses() != null)
        {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses())
            {
                if (info.pid == Process.myPid())
                {
                    return getPackageName().equals(info.processName);
                }
            }
        }
        return true;
    }
}
