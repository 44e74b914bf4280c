/*
 * Adds a page_info block to the status, error and user fields of BaseResponse.
 */
package com.raltedex.live.module_model.http;

public class BasePageInfoResponse extends BaseResponse
{
    private PageInfo page_info;

    public PageInfo getPage_info()
    {
        return page_info;
    }

    public void setPage_info(PageInfo page_info)
    {
        this.page_info = page_info;
    }
}
