/*
 * Holds one page of the video feed: the item list, an optional share-entry model and the has_next
 * flag, on top of the paging fields of BasePageInfoResponse.
 */
package com.raltedex.live.module_smv_play.model;

import com.raltedex.live.module_model.http.BasePageInfoResponse;

import java.util.List;

public class SMVVideoListResponse extends BasePageInfoResponse {

    private List<SMVVideoDetailsResponse> list;
    private SMVShareInfoModel invite_info; // 分享入口
    /**
     * A plain int, so callers compare it against 1 rather than testing a boolean.
     */
    private int has_next; // 0=无分页，1=有分页

    public List<SMVVideoDetailsResponse> getList() {
        return list;
    }

    public void setList(List<SMVVideoDetailsResponse> list) {
        this.list = list;
    }

    public SMVShareInfoModel getInvite_info() {
        return invite_info;
    }

    public void setInvite_info(SMVShareInfoModel invite_info) {
        this.invite_info = invite_info;
    }

    public int getHas_next() {
        return has_next;
    }

    public void setHas_next(int has_next) {
        this.has_next = has_next;
    }
}
