/*
 * Upgrade check that never asks the server. The constructor ignores its context, and check ignores
 * type and calls onGeneral at once on the caller's thread, or does nothing when callback is null.
 */
package com.raltedex.module_common.upgrade;

import android.content.Context;

/**
 * 版本升级检查。接口里没有升级信息的请求，所以检查的结果总是“无需升级”（onGeneral）
 */
public class AppUpgradeHelper
{
    public AppUpgradeHelper(Context context)
    {
    }

    /**
     * 检查升级
     *
     * @param type     0-启动时检查
     * @param callback 回调
     */
    public void check(int type, InterceptCallback callback)
    {
        if (callback != null)
        {
            callback.onGeneral();
        }
    }

    public interface InterceptCallback
    {
        /**
         * 无需升级，继续
         */
        void onGeneral();
    }
}
