/*
 * Response model that adds one item list to BasePageResponse. The field has no default, so getList
 * can return null.
 */
package com.raltedex.live.model;

import com.raltedex.live.module_model.http.BasePageResponse;

import java.util.List;

/**
 * 贡献榜
 */
public class App_contActModel extends BasePageResponse
{
    private List<App_contItemModel> list;

    public List<App_contItemModel> getList()
    {
        return list;
    }
}
