/*
 * Response shared by fans_list and light_list: the rows in fans_info, paging in page_info, and the
 * light rules as HTML.
 */
package com.raltedex.module_fan.model;

import com.raltedex.live.module.common.model.PageModel;
import com.raltedex.live.module_model.http.BaseResponse;

import java.util.List;

public class FansLightModelResponse extends BaseResponse
{
    private List<FansLightModel> fans_info;
    private PageModel page_info;
    /**
     * 点亮规则（html）
     */
    private String rule_description;

    public List<FansLightModel> getFans_info()
    {
        return fans_info;
    }

    public PageModel getPage_info()
    {
        return page_info;
    }

    public String getRule_description()
    {
        return rule_description;
    }
}
