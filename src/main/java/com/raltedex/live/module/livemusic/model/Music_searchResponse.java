/*
 * Response body for one page of a music search: the paging info comes from BasePageInfoResponse
 * and the tracks of the page are in list.
 */
package com.raltedex.live.module.livemusic.model;

import com.raltedex.live.module_model.http.BasePageInfoResponse;

import java.util.List;

/**
 * 搜索音乐（分页）
 */
public class Music_searchResponse extends BasePageInfoResponse
{
    private List<MusicModel> list;

    public List<MusicModel> getList()
    {
        return list;
    }

    public void setList(List<MusicModel> list)
    {
        this.list = list;
    }
}
