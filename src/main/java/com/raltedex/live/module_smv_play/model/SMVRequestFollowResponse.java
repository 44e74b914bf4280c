/*
 * Response to a follow request, carrying the resulting follow flag as an int.
 */
package com.raltedex.live.module_smv_play.model;

import com.raltedex.live.module_model.http.BaseResponse;

public class SMVRequestFollowResponse extends BaseResponse
{
    private int has_focus;

    public int getHas_focus()
    {
        return has_focus;
    }

    public void setHas_focus(int has_focus)
    {
        this.has_focus = has_focus;
    }
}
