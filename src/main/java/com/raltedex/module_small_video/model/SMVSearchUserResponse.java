/*
 * Reply to a user search: the matched UserModel list and page_info, which holds paging data as a
 * PageModel.
 */
package com.raltedex.module_small_video.model;

import com.raltedex.live.module.common.model.PageModel;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module_model.http.BaseResponse;

import java.util.List;

/**
 * 搜索用户结果
 */
public class SMVSearchUserResponse extends BaseResponse
{
    private List<UserModel> list;
    private PageModel page_info;

    public List<UserModel> getList()
    {
        return list;
    }

    public PageModel getPage_info()
    {
        return page_info;
    }
}
