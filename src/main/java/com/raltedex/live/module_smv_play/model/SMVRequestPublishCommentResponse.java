/*
 * Wraps the comment returned after publishing or replying, exposed read-only through a single
 * getter.
 */
package com.raltedex.live.module_smv_play.model;

import com.raltedex.live.module_model.http.BaseResponse;

/**
 * 发表（回复）评论的结果
 */
public class SMVRequestPublishCommentResponse extends BaseResponse
{
    private SMVVideoCommentModel comment;

    public SMVVideoCommentModel getComment()
    {
        return comment;
    }
}
