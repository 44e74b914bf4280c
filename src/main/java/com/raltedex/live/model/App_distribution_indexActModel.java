/*
 * Response model extending BaseResponse for one page of DistributionItemModel users. It also holds
 * a PageModel for paging, an int is_diamonds, a distribution_url, and the strings number and
 * total_ticket. Every getter returns the stored reference or value as is.
 */
package com.raltedex.live.model;

import com.raltedex.live.module.common.model.PageModel;
import com.raltedex.live.module_model.http.BaseResponse;

import java.util.List;

public class App_distribution_indexActModel extends BaseResponse {

    private int is_diamonds;

    private PageModel page;
    private String distribution_url;
    /**
     * number and total_ticket are held as String, so a caller doing arithmetic must parse them and
     * handle null or non-numeric text itself.
     */
    private String number;
    private String total_ticket;
    /**
     * Null until setUser_list runs; the getter returns this same list object, so changes made
     * through it show up here.
     */
    private List<DistributionItemModel> user_list;

    public int getIs_diamonds() {
        return is_diamonds;
    }

    public void setIs_diamonds(int is_diamonds) {
        this.is_diamonds = is_diamonds;
    }

    public PageModel getPage() {
        return page;
    }

    public void setPage(PageModel page) {
        this.page = page;
    }

    public String getDistribution_url() {
        return distribution_url;
    }

    public void setDistribution_url(String distribution_url) {
        this.distribution_url = distribution_url;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTotal_ticket() {
        return total_ticket;
    }

    public void setTotal_ticket(String total_ticket) {
        this.total_ticket = total_ticket;
    }

    public List<DistributionItemModel> getUser_list() {
        return user_list;
    }

    public void setUser_list(List<DistributionItemModel> user_list) {
        this.user_list = user_list;
    }

}
