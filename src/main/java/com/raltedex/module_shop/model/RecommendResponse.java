/*
 * Subclass of BaseResponse that carries a list of RecommendItemModel entries through a plain
 * getter and setter; the list stays null until set.
 */
package com.raltedex.module_shop.model;

import com.raltedex.live.module_model.http.BaseResponse;

import java.util.List;

public class RecommendResponse extends BaseResponse {
    private List<RecommendItemModel> list;

    public List<RecommendItemModel> getList() {
        return list;
    }

    public void setList(List<RecommendItemModel> list) {
        this.list = list;
    }
}
