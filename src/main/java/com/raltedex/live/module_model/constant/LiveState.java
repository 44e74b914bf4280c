/*
 * Integer codes for a room's live state: 0 stopped, 1 live, 2 being created, 3 replay.
 */
package com.raltedex.live.module_model.constant;

public final class LiveState
{
    /**
     * 停止
     */
    public static final int STOP = 0;
    /**
     * 直播中
     */
    public static final int LIVE = 1;
    /**
     * 正在创建
     */
    public static final int CREATING = 2;
    /**
     * 回看
     */
    public static final int VOD = 3;
}
