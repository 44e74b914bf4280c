/*
 * Response model for the vehicle mall list: the BaseResponse fields plus a list of
 * CarVehicleItemModel entries, null until set.
 */
package com.raltedex.live.module.carmall.model;

import com.raltedex.live.module_model.http.BaseResponse;

import java.util.List;

/**
 * 座驾 列表 结果
 */

public class CarVehicleResponse extends BaseResponse {

    private List<CarVehicleItemModel> list;

    public List<CarVehicleItemModel> getList() {
        return list;
    }

    public void setList(List<CarVehicleItemModel> list) {
        this.list = list;
    }
}
