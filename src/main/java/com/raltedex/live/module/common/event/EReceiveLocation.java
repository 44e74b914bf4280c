/*
 * Event holding whether a location fix was obtained; success is fixed when the event is built.
 */
package com.raltedex.live.module.common.event;

/**
 * 收到位置信息
 */
public class EReceiveLocation {

    /**
     * 是否获取到了位置信息
     */
    public final boolean success;

    public EReceiveLocation(boolean success) {
        this.success = success;
    }
}
