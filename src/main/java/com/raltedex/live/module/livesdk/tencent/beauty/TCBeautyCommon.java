/*
 * Selects which of two tone adjustments setBeautyCommonProgress applies to the SDK.
 */
package com.raltedex.live.module.livesdk.tencent.beauty;

public enum TCBeautyCommon
{
    /**
     * 美白
     */
    MeiBai,
    /**
     * 红润
     */
    HongRun,
}
