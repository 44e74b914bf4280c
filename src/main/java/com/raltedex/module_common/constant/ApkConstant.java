/*
 * Holds the AES key used for request encryption. A dynamic key can be set or cleared at runtime,
 * and getAeskeyHttp falls back to the built-in key whenever the dynamic one is null or empty. The
 * getter, setter and clear method are synchronized on the class, so key reads and writes don't
 * interleave.
 */
package com.raltedex.module_common.constant;

import android.text.TextUtils;

/**
 * 接口加密的aeskey
 */
public class ApkConstant
{
    /**
     * 本地aeskey（与服务端一致）
     */
    public static final String AESKEY_HTTP_LOCAL = "Rdy9MbjxKhkAuw43";

    /**
     * IM群简介下发的动态aeskey，未下发时为null
     */
    private static String sAeskeyHttp;

    /**
     * 当前使用的aeskey，没有动态aeskey时用本地aeskey
     */
    public static synchronized String getAeskeyHttp()
    {
        return TextUtils.isEmpty(sAeskeyHttp) ? AESKEY_HTTP_LOCAL : sAeskeyHttp;
    }

    /**
     * 保存下发的动态aeskey
     */
    public static synchronized void setAeskeyHttp(String aeskey)
    {
        sAeskeyHttp = aeskey;
    }

    /**
     * 清空动态aeskey，回到本地aeskey
     */
    public static synchronized void clearAeskeyHttp()
    {
        sAeskeyHttp = null;
    }

    /**
     * aeskey是否可用：没有下发的动态aeskey时，本地aeskey算作已更新
     */
    public static boolean hasUpdateAeskeyHttp()
    {
        return !TextUtils.isEmpty(getAeskeyHttp());
    }
}
