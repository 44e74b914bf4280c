/*
 * Carries the result of liking a comment: an int like flag and the updated like count, both read
 * through getters only.
 */
package com.raltedex.live.module_smv_play.model;

import com.raltedex.live.module_model.http.BaseResponse;

/**
 * 评论点赞结果
 */
public class SMVRequestLikeCommentResponse extends BaseResponse
{
    private int has_digg;
    private int digg_count;

    public int getHas_digg()
    {
        return has_digg;
    }

    public int getDigg_count()
    {
        return digg_count;
    }
}
