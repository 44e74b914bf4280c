/*
 * Stores four show/hide choices as booleans in the FCache disk cache, with memory support turned
 * on: big-gift animation, big-gift sound, mount animation and mount sound. Every getter falls back
 * to true when its key was never written, so the effects are on by default. Each static call
 * builds the cache chain anew, and resetBlockAnim writes true to all four keys.
 */
package com.raltedex.module_live.room.module_seq_anim.bvc_dao;

import com.sd.lib.cache.FCache;

/**
 * 动画屏蔽
 */
public class BlockAnimatorDao {
    /**
     * These strings are the stored keys; changing one makes earlier saved choices unreachable, and
     * reads then return the default true.
     */
    private static final String IS_OPEN_BIG_GIFT_ANIM = "is_open_big_gift_anim";
    private static final String IS_OPEN_BIG_GIFT_SOUND = "is_open_big_gift_sound";
    private static final String IS_OPEN_MOUNT_ANIM = "is_open_mount_anim";
    private static final String IS_OPEN_MOUNT_SOUND = "is_open_mount_sound";

    /**
     * Writes true to every key instead of removing them, so afterwards all four getters read true
     * from storage.
     */
    public static void resetBlockAnim() {
        setIsOpenBigGiftAnim(true);
        setIsOpenBigGiftSound(true);
        setIsOpenMountSound(true);
        setIsOpenMountAnim(true);
    }

    /**
     * 是否打开超级大礼物动画
     */
    public static boolean isOpenBigGiftAnim() {
        return FCache.disk().setMemorySupport(true).cacheBoolean().get(IS_OPEN_BIG_GIFT_ANIM, true);
    }

    public static void setIsOpenBigGiftAnim(boolean open) {
        FCache.disk().setMemorySupport(true).cacheBoolean().put(IS_OPEN_BIG_GIFT_ANIM, open);
    }

    /**
     * 是否打开超级大礼物声音
     */
    public static boolean isOpenBigGiftSound() {
        return FCache.disk().setMemorySupport(true).cacheBoolean().get(IS_OPEN_BIG_GIFT_SOUND, true);
    }

    public static void setIsOpenBigGiftSound(boolean open) {
        FCache.disk().setMemorySupport(true).cacheBoolean().put(IS_OPEN_BIG_GIFT_SOUND, open);
    }

    /**
     * 是否打开坐骑动画
     */
    public static boolean isOpenMountAnim() {
        return FCache.disk().setMemorySupport(true).cacheBoolean().get(IS_OPEN_MOUNT_ANIM, true);
    }

    public static void setIsOpenMountAnim(boolean open) {
        FCache.disk().setMemorySupport(true).cacheBoolean().put(IS_OPEN_MOUNT_ANIM, open);
    }

    /**
     * 是否打开坐骑声音
     */
    public static boolean isOpenMountSound() {
        return FCache.disk().setMemorySupport(true).cacheBoolean().get(IS_OPEN_MOUNT_SOUND, true);
    }

    public static void setIsOpenMountSound(boolean open) {
        FCache.disk().setMemorySupport(true).cacheBoolean().put(IS_OPEN_MOUNT_SOUND, open);
    }
}
