/*
 * Page number plus a has_next flag. hasNextPage treats only the value 1 as meaning more pages, the
 * same as BasePageResponse.
 */
package com.raltedex.live.module_model.http;

/**
 * 分页信息
 */
public class PageInfo
{
    private int page; // 当前页
    private int has_next; // 1有下一页

    public int getPage()
    {
        return page;
    }

    public int getHas_next()
    {
        return has_next;
    }

    /**
     * 是否有下一页
     */
    public boolean hasNextPage()
    {
        return has_next == 1;
    }
}
