/*
 * Holds the disk cache key for the moments video mute flag.
 */
package com.raltedex.live.module.moments.common;

public class MomentsCons {
    /**
     * 缓存key-静音
     */
    public static final String CACHE_KEY_MUTE = "cache_key_mute";
}
