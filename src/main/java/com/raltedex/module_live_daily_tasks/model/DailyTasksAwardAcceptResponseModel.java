/*
 * Response model for an award claim, carrying a nested MissionBean with the mission's counts and
 * texts after the claim. Every field has only a getter, so the values come solely from however the
 * response is populated.
 */
package com.raltedex.module_live_daily_tasks.model;

import com.raltedex.live.module_model.http.BaseResponse;

/**
 * 领取任务奖励，mission是领取后的任务（下一阶段）
 */
public class DailyTasksAwardAcceptResponseModel extends BaseResponse
{
    /**
     * Null until it is filled from the response.
     */
    private MissionBean mission;

    public MissionBean getMission()
    {
        return mission;
    }

    /**
     * Holds most of the same fields as DailyTasksListModel (counts, reward text, title, time,
     * desc), but it has no type, mission_id or icon. It therefore cannot, on its own, rebuild a
     * full list row.
     */
    public static class MissionBean
    {
        private int left_times;
        private int current;
        private int max_times;
        private String money;
        private int progress;
        private int target;
        private String time;
        private String title;
        private String desc;

        public int getLeft_times()
        {
            return left_times;
        }

        public int getCurrent()
        {
            return current;
        }

        public int getMax_times()
        {
            return max_times;
        }

        public String getMoney()
        {
            return money;
        }

        public int getProgress()
        {
            return progress;
        }

        public int getTarget()
        {
            return target;
        }

        public String getTime()
        {
            return time;
        }

        public String getTitle()
        {
            return title;
        }

        public String getDesc()
        {
            return desc;
        }
    }
}
