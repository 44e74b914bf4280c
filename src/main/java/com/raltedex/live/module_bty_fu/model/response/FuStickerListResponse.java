/*
 * Carries a list of sticker models returned by an HTTP call alongside the common BaseResponse
 * fields; the list stays null until set.
 */
package com.raltedex.live.module_bty_fu.model.response;

import com.raltedex.live.module_bty_fu.model.FuBeautyStickerModel;
import com.raltedex.live.module_model.http.BaseResponse;

import java.util.List;

public class FuStickerListResponse extends BaseResponse
{
    private List<FuBeautyStickerModel> list;

    public List<FuBeautyStickerModel> getList()
    {
        return list;
    }

    public void setList(List<FuBeautyStickerModel> list)
    {
        this.list = list;
    }
}
