/*
 * Response body carrying a list of TCBeautyGreenModel items on top of the base response fields;
 * the list stays null until set.
 */
package com.raltedex.live.module.bty.tencent.model.response;

import com.raltedex.live.module.bty.tencent.model.TCBeautyGreenModel;
import com.raltedex.live.module_model.http.BaseResponse;

import java.util.List;

public class TCGreenListResponse extends BaseResponse
{
    private List<TCBeautyGreenModel> list;

    public List<TCBeautyGreenModel> getList()
    {
        return list;
    }

    public void setList(List<TCBeautyGreenModel> list)
    {
        this.list = list;
    }
}
