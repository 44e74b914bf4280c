/*
 * Details response consumed by SocietyDetailsActivity.bindData: society header data, the current
 * user's join status, the count of pending applications and the member list, plus paging info.
 */
package com.raltedex.live.module.society.model;

import com.raltedex.live.module.common.model.PageModel;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module_model.http.BaseResponse;

import java.util.List;

/**
 * 社团详情
 */
public class Society_app_society_detailsResponse extends BaseResponse
{
    /**
     * When null, bindData skips the whole response, including members and buttons.
     */
    private SocietyModel society;
    /**
     * 当前用户：0-未加入，1-申请中，2-已加入
     */
    private int join_status;
    /**
     * 待审核的入社申请数
     */
    private int apply_count;
    /**
     * 成员
     */
    private List<UserModel> list;
    private PageModel page;

    public SocietyModel getSociety()
    {
        return society;
    }

    public int getJoin_status()
    {
        return join_status;
    }

    /**
     * Only a positive count, for the leader, shows the approve button with the count in its text.
     */
    public int getApply_count()
    {
        return apply_count;
    }

    public List<UserModel> getList()
    {
        return list;
    }

    public PageModel getPage()
    {
        return page;
    }
}
