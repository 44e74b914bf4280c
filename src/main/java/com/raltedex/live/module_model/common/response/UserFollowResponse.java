/*
 * A single read-only flag that holds the follow state after the request.
 */
package com.raltedex.live.module_model.common.response;

import com.raltedex.live.module_model.http.BaseResponse;

/**
 * 关注或取消关注的结果
 */
public class UserFollowResponse extends BaseResponse
{
    /**
     * 1-已关注
     */
    private int has_focus;

    public int getHas_focus()
    {
        return has_focus;
    }
}
