/*
 * Paged reply shared by the list and search requests: BasePageInfoResponse plus the SmvMusicModel
 * items.
 */
package com.raltedex.live.module_music.smv.model;

import com.raltedex.live.module_model.http.BasePageInfoResponse;

import java.util.List;

public class SmvMusicListResponse extends BasePageInfoResponse
{
    /**
     * Null until set. The getter returns the list itself.
     */
    private List<SmvMusicModel> list;

    public List<SmvMusicModel> getList() {
        return list;
    }

    public void setList(List<SmvMusicModel> list) {
        this.list = list;
    }
}
