/*
 * A non-instantiable holder whose init obtains the UMShareAPI instance for the given context to
 * prepare the share SDK.
 */
package com.raltedex.module.umeng.share;

import android.content.Context;

import com.umeng.socialize.UMShareAPI;

/**
 * 友盟分享模块
 */
public class ModuleUmengShare
{
    private ModuleUmengShare()
    {
    }

    /**
     * 初始化分享
     */
    public static void init(Context context)
    {
        UMShareAPI.get(context);
    }
}
