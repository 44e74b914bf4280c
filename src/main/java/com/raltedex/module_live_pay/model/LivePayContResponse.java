/*
 * One page of pay-live records: paging fields come from BasePageResponse and rows from list, which
 * stays null until set.
 */
package com.raltedex.module_live_pay.model;

import com.raltedex.live.module_model.http.BasePageResponse;

import java.util.List;

/**
 * 一页付费直播记录
 */
public class LivePayContResponse extends BasePageResponse
{
    private List<LivePayContDataModel> list;

    public List<LivePayContDataModel> getList()
    {
        return list;
    }
}
