/*
 * Response model extending BaseResponse that carries a single int p_user_id, which reads 0 when it
 * was never set.
 */
package com.raltedex.live.model;

import com.raltedex.live.module_model.http.BaseResponse;

public class App_get_p_user_idActModel extends BaseResponse
{

    private int p_user_id;// 家族长ID 0暂无

    public int getP_user_id()
    {
        return p_user_id;
    }

    public void setP_user_id(int p_user_id)
    {
        this.p_user_id = p_user_id;
    }

}
