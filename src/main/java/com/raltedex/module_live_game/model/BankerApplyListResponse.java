package com.raltedex.module_live_game.model;

import com.raltedex.live.module_model.http.BaseResponse;

import java.util.List;

/**
 * Response of games/getBankerList: the viewers who applied to be banker.
 */
public class BankerApplyListResponse extends BaseResponse
{
    private List<GameBankerModel> banker_list;

    public List<GameBankerModel> getBanker_list()
    {
        return banker_list;
    }

    public void setBanker_list(List<GameBankerModel> banker_list)
    {
        this.banker_list = banker_list;
    }
}
