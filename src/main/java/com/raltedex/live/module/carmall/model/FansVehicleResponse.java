/*
 * Response model for the fans' privileged vehicle lists: the BaseResponse fields plus a
 * FansVehicleModel list, null until set.
 */
package com.raltedex.live.module.carmall.model;

import com.raltedex.live.module_model.http.BaseResponse;

import java.util.List;

/**
 * 立即兑换特权座驾的列表
 *
 */

public class FansVehicleResponse extends BaseResponse {

    private List<FansVehicleModel> list;

    public List<FansVehicleModel> getList() {
        return list;
    }

    public void setList(List<FansVehicleModel> list) {
        this.list = list;
    }
}
