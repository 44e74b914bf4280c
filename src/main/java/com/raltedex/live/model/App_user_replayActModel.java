/*
 * One page of the user's replays, rooms whose live_in is 3, plus the total replay count across
 * every page.
 */
package com.raltedex.live.model;

import com.raltedex.live.module_model.http.BasePageResponse;

import java.util.List;

/**
 * 我的回放：一页回放（live_in为3的直播间）和回放的总数
 */
public class App_user_replayActModel extends BasePageResponse
{
    private List<LiveRoomModel> list;
    /**
     * Total over all pages, not the size of this page's list.
     */
    private int count;

    public List<LiveRoomModel> getList()
    {
        return list;
    }

    public int getCount()
    {
        return count;
    }
}
