/*
 * Response model holding the list of daily tasks; the list stays null unless it is filled in.
 */
package com.raltedex.module_live_daily_tasks.model;

import com.raltedex.live.module_model.http.BaseResponse;

import java.util.List;

/**
 * 每日任务列表
 */
public class DailyTaskResponseModel extends BaseResponse
{
    private List<DailyTasksListModel> list;

    public List<DailyTasksListModel> getList()
    {
        return list;
    }
}
