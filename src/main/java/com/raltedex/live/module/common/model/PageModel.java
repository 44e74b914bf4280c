/*
 * Paging state from a response. hasNextPage is true only when has_next is exactly 1, so 0 or any
 * other value counts as the last page.
 */
package com.raltedex.live.module.common.model;

/**
 * 分页信息
 */
public class PageModel
{
    /**
     * 当前页
     */
    private int page;
    /**
     * 1-有下一页
     */
    private int has_next;

    public int getPage()
    {
        return page;
    }

    public int getHas_next()
    {
        return has_next;
    }

    public boolean hasNextPage()
    {
        return has_next == 1;
    }
}
