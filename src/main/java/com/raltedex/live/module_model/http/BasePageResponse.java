/*
 * A response with a top-level has_next flag. hasNextPage is true only when the flag is exactly 1.
 */
package com.raltedex.live.module_model.http;

/**
 * 分页标记在顶层has_next的响应
 */
public class BasePageResponse extends BaseResponse
{
    private int has_next; // 1有下一页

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
