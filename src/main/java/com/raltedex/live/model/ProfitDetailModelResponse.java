/*
 * Response model extending BaseResponse that carries a type string, a total_money string and a
 * PageInfo held under has_list. It also holds three lists: date entries, classify entries and
 * ProfitDetailModel rows. All fields are plain references, returned as stored and null until set.
 */
package com.raltedex.live.model;

import com.raltedex.live.module_model.http.BaseResponse;
import com.raltedex.live.module_model.http.PageInfo;

import java.util.List;

public class ProfitDetailModelResponse extends BaseResponse
{

    private String type;
    /**
     * Kept as a String, so callers must parse it before any arithmetic and cope with null.
     */
    private String total_money;
    /**
     * Despite the name has_list, this field holds a PageInfo object, not a flag.
     */
    private PageInfo has_list;
    private List<ProfitDetailDateModel> date;
    private List<ProfitDetailClassifyModel> classify;
    private List<ProfitDetailModel> list;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public PageInfo getHas_list() {
        return has_list;
    }

    public void setHas_list(PageInfo has_list) {
        this.has_list = has_list;
    }

    public List<ProfitDetailDateModel> getDate() {
        return date;
    }

    public void setDate(List<ProfitDetailDateModel> date) {
        this.date = date;
    }

    public List<ProfitDetailClassifyModel> getClassify() {
        return classify;
    }

    public void setClassify(List<ProfitDetailClassifyModel> classify) {
        this.classify = classify;
    }

    public List<ProfitDetailModel> getList() {
        return list;
    }

    public void setList(List<ProfitDetailModel> list) {
        this.list = list;
    }

}
