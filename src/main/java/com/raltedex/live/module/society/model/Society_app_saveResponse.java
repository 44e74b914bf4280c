/*
 * Holds the response to the society save call, adding an int society_id to the base response
 * fields.
 */
package com.raltedex.live.module.society.model;

import com.raltedex.live.module_model.http.BaseResponse;

/**
 * 社团修改
 */
public class Society_app_saveResponse extends BaseResponse
{
    private int society_id;

    public int getSociety_id()
    {
        return society_id;
    }

    public void setSociety_id(int society_id)
    {
        this.society_id = society_id;
    }
}
