/*
 * Carries a rank response on top of the base response fields: the ranked entries in list, a
 * separate entry held in user, and paging state in page_info. Each field is exposed as-is through
 * a plain getter and setter.
 */
package com.raltedex.module_live.room.module_rank.model;

import com.raltedex.live.module.common.model.PageModel;
import com.raltedex.live.module_model.http.BaseResponse;

import java.util.List;

public class AnchorRankModelResponse extends BaseResponse {
    private List<AnchorRankModel> list;
    private AnchorRankModel user;
    private PageModel page_info;

    public List<AnchorRankModel> getList() {
        return list;
    }

    public void setList(List<AnchorRankModel> list) {
        this.list = list;
    }

    public AnchorRankModel getUser() {
        return user;
    }

    public void setUser(AnchorRankModel user) {
        this.user = user;
    }

    public PageModel getPage_info() {
        return page_info;
    }

    public void setPage_info(PageModel page_info) {
        this.page_info = page_info;
    }
}
