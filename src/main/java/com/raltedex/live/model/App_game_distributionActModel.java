/*
 * Response model that combines a referrer name, a paging model and a list of contributor rows, all
 * read-only.
 */
package com.raltedex.live.model;

import com.raltedex.live.module.common.model.PageModel;
import com.raltedex.live.module_model.http.BaseResponse;

import java.util.List;

/**
 * 游戏分销：我的推荐人和游戏贡献者
 */
public class App_game_distributionActModel extends BaseResponse
{
    /**
     * 我的推荐人昵称，为空表示没有推荐人
     */
    private String parent_nick_name;
    private PageModel page;
    private List<GameContributorModel> list;

    /**
     * Empty means no referrer, and with no initializer the field can also be null.
     */
    public String getParent_nick_name()
    {
        return parent_nick_name;
    }

    public PageModel getPage()
    {
        return page;
    }

    public List<GameContributorModel> getList()
    {
        return list;
    }
}
