/*
 * Paid-viewing status returned by the streamer heartbeat: the pay mode, two flags that allow paid
 * mode and raising the tier, and how many viewers have paid. All four values are read-only here
 * and default to 0.
 */
package com.raltedex.module_live.model;

/**
 * 主播心跳返回的直播间付费状态
 */
public class VideoMonitorLiveModel
{
    /**
     * 付费类型 0按时付费 1按场付费
     */
    private int live_pay_type;
    /**
     * 是否允许开启付费 1允许
     */
    private int allow_live_pay;
    /**
     * 是否允许提档 1允许
     */
    private int allow_mention;
    /**
     * 付费观看人数
     */
    private int viewer_num;

    public int getLive_pay_type()
    {
        return live_pay_type;
    }

    public int getAllow_live_pay()
    {
        return allow_live_pay;
    }

    public int getAllow_mention()
    {
        return allow_mention;
    }

    public int getViewer_num()
    {
        return viewer_num;
    }
}
