/*
 * Response model for the user's own vehicles: the BaseResponse fields plus a UserVehicleModel
 * list, null until set.
 */
package com.raltedex.live.module.carmall.model;

import com.raltedex.live.module_model.http.BaseResponse;

import java.util.List;

/**
 * 我的座驾列表
 *
 */

public class UserVehicleResponse extends BaseResponse {

    private List<UserVehicleModel> list;

    public List<UserVehicleModel> getList() {
        return list;
    }

    public void setList(List<UserVehicleModel> list) {
        this.list = list;
    }
}
