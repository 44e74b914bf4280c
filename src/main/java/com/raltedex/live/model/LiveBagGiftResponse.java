/*
 * Response listing backpack gifts, reusing the gift model whose is_bag_gift, num and bag_id fields
 * apply here.
 */
package com.raltedex.live.model;

import com.raltedex.live.module_model.http.BaseResponse;

import java.util.List;

/**
 * 背包礼物
 */
public class LiveBagGiftResponse extends BaseResponse
{
    private List<LiveGiftModel> list;

    public List<LiveGiftModel> getList()
    {
        return list;
    }
}
