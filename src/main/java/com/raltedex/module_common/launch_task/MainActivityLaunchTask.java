/*
 * Runs work that needs the main screen. submit executes a task at once when the main screen
 * exists, and otherwise queues it until onMainActivityCreate runs the queue in submit order.
 * onMainActivityDestroy only clears the flag, so later submits queue again.
 */
package com.raltedex.module_common.launch_task;

import java.util.ArrayList;
import java.util.List;

/**
 * 需要在主页面打开后执行的任务（例如点击推送）：主页面已经打开就马上执行，否则等主页面打开后执行
 */
public abstract class MainActivityLaunchTask
{
    private static final List<MainActivityLaunchTask> sListTask = new ArrayList<>();
    private static boolean sIsMainActivityCreated;

    public final void submit()
    {
        if (sIsMainActivityCreated)
        {
            execute();
        } else
        {
            sListTask.add(this);
        }
    }

    protected abstract void execute();

    /**
     * 主页面创建后调用，执行等待中的任务
     */
    public static void onMainActivityCreate()
    {
        sIsMainActivityCreated = true;
        // The queue is copied and cleared before running. Because the flag is already true, a task
        // that submits during execution runs immediately instead of changing the list being
        // iterated.
        final List<MainActivityLaunchTask> list = new ArrayList<>(sListTask);
        sListTask.clear();
        for (MainActivityLaunchTask item : list)
        {
            item.execute();
        }
    }

    public static void onMainActivityDestroy()
    {
        sIsMainActivityCreated = false;
    }
}
