/*
 * Holds string key constants for stored app values: a first-open flag, permission to read the
 * clipboard, and a shopping session id.
 */
package com.raltedex.live.common;

public class AppDiskKey
{
    /**
     * 是否第一次打开过app
     */
    public static final String IS_FIRST_OPEN_APP = "is_first_open_app";

    /**
     * 是否允许读取剪贴板
     */
    public static final String ENABLE_CLIPBOARD = "enable_clipboard";

    /**
     * 购物会话id
     */
    public static final String SHOPPING_SESSION_ID = "shopping_session_id";

}
