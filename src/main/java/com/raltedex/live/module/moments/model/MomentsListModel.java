/*
 * A paged model holding a list of MomentsData plus the paging fields from BasePageResponse; list
 * stays null until it is set.
 */
package com.raltedex.live.module.moments.model;

import com.raltedex.live.module_model.http.BasePageResponse;

import java.util.List;

public class MomentsListModel extends BasePageResponse
{
    private List<MomentsData> list;

    public List<MomentsData> getList()
    {
        return list;
    }

    public void setList(List<MomentsData> list)
    {
        this.list = list;
    }
}
