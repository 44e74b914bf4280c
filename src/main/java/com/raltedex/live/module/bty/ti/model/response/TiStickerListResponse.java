/*
 * Sticker list response: BaseResponse plus a list of Ti sticker models, which stays null until it
 * is filled or set through the setter.
 */
package com.raltedex.live.module.bty.ti.model.response;

import com.raltedex.live.module.bty.ti.model.TiBeautyStickerModel;
import com.raltedex.live.module_model.http.BaseResponse;

import java.util.List;

/**
 * Ti贴纸列表
 */
public class TiStickerListResponse extends BaseResponse
{
    private List<TiBeautyStickerModel> list;

    public List<TiBeautyStickerModel> getList()
    {
        return list;
    }

    public void setList(List<TiBeautyStickerModel> list)
    {
        this.list = list;
    }
}
