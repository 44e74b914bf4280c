/*
 * Response to a video like request, carrying the resulting liked flag and the updated like count
 * as ints.
 */
package com.raltedex.live.module_smv_play.model;

import com.raltedex.live.module_model.http.BaseResponse;

public class SMVRequestLikeVideoResponse extends BaseResponse
{
    private int has_digg;
    private int digg_count;

    public int getHas_digg()
    {
        return has_digg;
    }

    public void setHas_digg(int has_digg)
    {
        this.has_digg = has_digg;
    }

    public int getDigg_count()
    {
        return digg_count;
    }

    public void setDigg_count(int digg_count)
    {
        this.digg_count = digg_count;
    }
}
