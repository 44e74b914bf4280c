package com.raltedex.live.module.smv.publish.model;

import com.raltedex.live.module_model.http.BaseResponse;

/**
 * 评论权限的选项
 */
public class SmvCommentRestrictModel extends BaseResponse
{
}
