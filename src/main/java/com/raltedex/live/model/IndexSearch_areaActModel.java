/*
 * Response of index/search_area: the cities that currently have live rooms, each with its live
 * anchor count.
 */
package com.raltedex.live.model;

import com.raltedex.live.module_model.http.BaseResponse;

import java.util.List;

/**
 * index/search_area 的返回：有直播的城市
 */
public class IndexSearch_areaActModel extends BaseResponse
{
    private List<SelectCityModel> list;

    public List<SelectCityModel> getList()
    {
        return list;
    }
}
