/*
 * Response holding the list of comment permission options; SmvPowerActivity shows them only when
 * the list is not null.
 */
package com.raltedex.live.module.smv.publish.model;

import com.raltedex.live.module_model.http.BaseResponse;

import java.util.List;

/**
 * 评论权限的选项
 */
public class SmvCommentRestrictModel extends BaseResponse
{
    private List<RestrictBean> comment_restrict_list;

    public List<RestrictBean> getComment_restrict_list()
    {
        return comment_restrict_list;
    }
}
