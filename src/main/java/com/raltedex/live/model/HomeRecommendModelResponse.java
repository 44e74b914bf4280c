/*
 * Response model extending BaseResponse that holds a list of HomeRecommendModel entries. The
 * getter hands back the stored reference, which is null until setList runs.
 */
package com.raltedex.live.model;

import com.raltedex.live.module_model.http.BaseResponse;

import java.util.List;

public class HomeRecommendModelResponse extends BaseResponse
{

    private List<HomeRecommendModel> list;

    public List<HomeRecommendModel> getList()
    {
        return list;
    }

    public void setList(List<HomeRecommendModel> list)
    {
        this.list = list;
    }
}
