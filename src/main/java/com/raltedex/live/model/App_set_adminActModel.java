/*
 * Response model extending BaseResponse with one int, has_admin, whose getter returns 0 until the
 * setter runs.
 */
package com.raltedex.live.model;

import com.raltedex.live.module_model.http.BaseResponse;

public class App_set_adminActModel extends BaseResponse
{

    private int has_admin;

    public int getHas_admin()
    {
        return has_admin;
    }

    public void setHas_admin(int has_admin)
    {
        this.has_admin = has_admin;
    }

}
