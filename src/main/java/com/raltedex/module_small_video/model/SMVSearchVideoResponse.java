/*
 * Page response for merged video search: alongside the paging fields inherited from
 * BasePageInfoResponse, it holds the matched video detail entries in a list set and read through
 * its accessors.
 */
package com.raltedex.module_small_video.model;

import com.raltedex.live.module_model.http.BasePageInfoResponse;
import com.raltedex.live.module_smv_play.model.SMVVideoDetailsResponse;

import java.util.List;

public class SMVSearchVideoResponse extends BasePageInfoResponse
{
    private List<SMVVideoDetailsResponse> list;

    public List<SMVVideoDetailsResponse> getList()
    {
        return list;
    }

    public void setList(List<SMVVideoDetailsResponse> list)
    {
        this.list = list;
    }
}
