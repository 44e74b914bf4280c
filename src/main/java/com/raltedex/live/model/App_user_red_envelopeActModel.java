/*
 * Response model extending BaseResponse that holds a list of App_user_red_envelopeModel entries.
 * getList returns the stored list itself, or null when none was set.
 */
package com.raltedex.live.model;

import com.raltedex.live.module_model.http.BaseResponse;

import java.util.List;

public class App_user_red_envelopeActModel extends BaseResponse
{

    private List<App_user_red_envelopeModel> list;

    public List<App_user_red_envelopeModel> getList()
    {
        return list;
    }

    public void setList(List<App_user_red_envelopeModel> list)
    {
        this.list = list;
    }

}
