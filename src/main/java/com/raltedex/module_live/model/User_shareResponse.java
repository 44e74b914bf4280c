/*
 * Response to a share action, carrying a text that describes the reward earned; the text has no
 * setter here.
 */
package com.raltedex.module_live.model;

import com.raltedex.live.module_model.http.BaseResponse;

/**
 * 分享收益
 */
public class User_shareResponse extends BaseResponse
{
    /**
     * 分享获得的奖励描述
     */
    private String share_award_info;

    public String getShare_award_info()
    {
        return share_award_info;
    }
}
