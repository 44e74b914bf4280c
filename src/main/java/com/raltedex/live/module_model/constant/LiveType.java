/*
 * Integer codes for the kind of live room: 0 video, 1 party.
 */
package com.raltedex.live.module_model.constant;

/**
 * 直播类型
 */
public final class LiveType
{
    public static final int VIDEO = 0;
    public static final int PARTY = 1;
}
