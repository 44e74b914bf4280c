/*
 * Holds one daily task row: type and mission_id, display texts, progress counts and claim counts.
 * Setters cover title, desc, money, time and the counts, but not type, mission_id or icon, so
 * those three keep whatever values they were loaded with.
 */
package com.raltedex.module_live_daily_tasks.model;

/**
 * 每日任务
 */
public class DailyTasksListModel
{
    private int type;
    private String mission_id;
    private String icon;
    private String title;
    private String desc;
    /**
     * 奖励
     */
    private String money;
    private String time;
    /**
     * 当前完成的数量和目标数量，完成的百分比
     */
    private int current;
    /**
     * DailyTaskAdapter treats current >= target as done, so a target of 0 counts as done at once.
     */
    private int target;
    /**
     * DailyTaskAdapter does not read this field; it shows current/target instead.
     */
    private int progress;
    /**
     * 可以领取的次数和剩余次数
     */
    private int max_times;
    /**
     * DailyTaskAdapter treats left_times <= 0 as already claimed and disables the claim button.
     */
    private int left_times;

    public int getType()
    {
        return type;
    }

    public String getMission_id()
    {
        return mission_id;
    }

    public String getIcon()
    {
        return icon;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setDesc(String desc)
    {
        this.desc = desc;
    }

    public String getMoney()
    {
        return money;
    }

    public void setMoney(String money)
    {
        this.money = money;
    }

    public void setTime(String time)
    {
        this.time = time;
    }

    public int getCurrent()
    {
        return current;
    }

    public void setCurrent(int current)
    {
        this.current = current;
    }

    public int getTarget()
    {
        return target;
    }

    public void setTarget(int target)
    {
        this.target = target;
    }

    public void setProgress(int progress)
    {
        this.progress = progress;
    }

    public void setMax_times(int max_times)
    {
        this.max_times = max_times;
    }

    public int getLeft_times()
    {
        return left_times;
    }

    public void setLeft_times(int left_times)
    {
        this.left_times = left_times;
    }
}
