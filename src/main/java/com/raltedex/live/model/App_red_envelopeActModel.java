/*
 * Response model extending BaseResponse that carries a single int diamonds, 0 until setDiamonds is
 * called.
 */
package com.raltedex.live.model;

import com.raltedex.live.module_model.http.BaseResponse;

public class App_red_envelopeActModel extends BaseResponse
{

    private int diamonds;//转换的钻石

    public int getDiamonds()
    {
        return diamonds;
    }

    public void setDiamonds(int diamonds)
    {
        this.diamonds = diamonds;
    }
}
