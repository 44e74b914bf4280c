/*
 * Response to a follow request, exposing only the raw has_focus flag, where 1 means followed.
 */
package com.raltedex.live.module.msg.model;

import com.raltedex.live.module_model.http.BaseResponse;

/**
 * 关注的结果
 */
public class MsgfollowResponse extends BaseResponse
{
    private int has_focus; // 1关注了

    public int getHas_focus()
    {
        return has_focus;
    }
}
