/*
 * Paged comment-list response that adds the comment list and a count to the base response's page
 * info. Ext.onRequestChildCommentFinish reads the page info and the list from it.
 */
package com.raltedex.live.module_smv_play.model;

import com.raltedex.live.module_model.http.BasePageInfoResponse;

import java.util.List;

public class SMVCommentListResponse extends BasePageInfoResponse
{
    /**
     * Ext.addChildComment does nothing with a null or empty list.
     */
    private List<SMVVideoCommentModel> list;
    private int list_count;

    public List<SMVVideoCommentModel> getList()
    {
        return list;
    }

    public void setList(List<SMVVideoCommentModel> list)
    {
        this.list = list;
    }

    public int getList_count()
    {
        return list_count;
    }

    public void setList_count(int list_count)
    {
        this.list_count = list_count;
    }
}
