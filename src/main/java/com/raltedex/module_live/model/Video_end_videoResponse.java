/*
 * Result of ending a live session: how many people watched and how many votes came in during it.
 * Both values are read-only, and votes are held in a long.
 */
package com.raltedex.module_live.model;

import com.raltedex.live.module_model.http.BaseResponse;

/**
 * 结束直播的结果
 */
public class Video_end_videoResponse extends BaseResponse
{
    /**
     * 观看人数
     */
    private int watch_number;
    /**
     * 本场收到的票数
     */
    private long vote_number;

    public int getWatch_number()
    {
        return watch_number;
    }

    public long getVote_number()
    {
        return vote_number;
    }
}
