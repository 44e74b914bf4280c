/*
 * Society list response: besides the BaseResponse fields it carries a page of SocietyModel entries
 * and paging info, read only through getters.
 */
package com.raltedex.live.module.society.model;

import com.raltedex.live.module.common.model.PageModel;
import com.raltedex.live.module_model.http.BaseResponse;

import java.util.List;

/**
 * 社团列表
 */
public class Index_societyResponse extends BaseResponse
{
    private List<SocietyModel> list;
    private PageModel page;

    public List<SocietyModel> getList()
    {
        return list;
    }

    public PageModel getPage()
    {
        return page;
    }
}
