/*
 * Response listing the report types a user can choose from when reporting.
 */
package com.raltedex.live.model;

import com.raltedex.live.module_model.http.BaseResponse;

import java.util.List;

/**
 * 举报类型列表
 */
public class App_tipoff_typeActModel extends BaseResponse
{
    private List<App_tipoff_typeModel> list;

    public List<App_tipoff_typeModel> getList()
    {
        return list;
    }
}
