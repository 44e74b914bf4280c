/*
 * Response model extending BaseResponse that pairs a list of RewardRecordModel rows with a
 * PageModel named page_info. Both getters return the stored references, which are null until set.
 */
package com.raltedex.live.model;

import com.raltedex.live.module.common.model.PageModel;
import com.raltedex.live.module_model.http.BaseResponse;

import java.util.List;

public class RewardRecordModelResponse extends BaseResponse {


    private List<RewardRecordModel> list;
    private PageModel page_info;

    public List<RewardRecordModel> getList() {
        return list;
    }

    public void setList(List<RewardRecordModel> list) {
        this.list = list;
    }

    public PageModel getPage_info() {
        return page_info;
    }

    public void setPage_info(PageModel page_info) {
        this.page_info = page_info;
    }

}
