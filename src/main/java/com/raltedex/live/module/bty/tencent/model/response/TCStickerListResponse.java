/*
 * Response body carrying a list of TCBeautyStickerModel items on top of the base response fields;
 * the list stays null until set by its setter.
 */
package com.raltedex.live.module.bty.tencent.model.response;

import com.raltedex.live.module.bty.tencent.model.TCBeautyStickerModel;
import com.raltedex.live.module_model.http.BaseResponse;

import java.util.List;

public class TCStickerListResponse extends BaseResponse
{
    private List<TCBeautyStickerModel> list;

    public List<TCBeautyStickerModel> getList()
    {
        return list;
    }

    public void setList(List<TCBeautyStickerModel> list)
    {
        this.list = list;
    }

}
