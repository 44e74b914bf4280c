/*
 * Viewer list pushed for a room, together with the watch count and the time the list was made.
 * Call parseData once the data arrives, so that getList then returns a non-null list holding only
 * entries that have a user id.
 */
package com.raltedex.module_live.model;

import com.raltedex.live.module.common.model.UserModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 观众列表
 */
public class LiveViewerListModel
{
    /**
     * 观看人数
     */
    private int watch_number;
    private List<UserModel> list;
    /**
     * 列表生成的时间，推送的列表按时间先后生效
     */
    private long time;

    /**
     * 整理推送过来的数据：去掉没有用户id的项
     */
    public void parseData()
    {
        // A missing list becomes an empty one, so callers can loop over it without a null check.
        if (list == null)
        {
            list = new ArrayList<>();
            return;
        }
        // Removing through the iterator avoids ConcurrentModificationException and filters the
        // same list object in place.
        final Iterator<UserModel> it = list.iterator();
        while (it.hasNext())
        {
            final UserModel item = it.next();
            if (item == null || item.getUser_id() == null)
            {
                it.remove();
            }
        }
    }

    public int getWatch_number()
    {
        return watch_number;
    }

    public void setWatch_number(int watch_number)
    {
        this.watch_number = watch_number;
    }

    public List<UserModel> getList()
    {
        return list;
    }

    public void setList(List<UserModel> list)
    {
        this.list = list;
    }

    public long getTime()
    {
        return time;
    }

    public void setTime(long time)
    {
        this.time = time;
    }
}
