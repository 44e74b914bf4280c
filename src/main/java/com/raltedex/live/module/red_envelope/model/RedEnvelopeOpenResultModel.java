/*
 * Result of grabbing a red envelope, adding to the BaseResponse status the amount won, its unit
 * name and the sender's avatar and nickname. requestOpenRedEnvelope delivers it to its callback.
 */
package com.raltedex.live.module.red_envelope.model;

import com.raltedex.live.module_model.http.BaseResponse;

/**
 * 红包领取结果
 */
public class RedEnvelopeOpenResultModel extends BaseResponse
{
    /**
     * Amount is kept as text, so it can be shown as received with no number conversion here.
     */
    private String diamonds;//数量的数字
    private String diamonds_name;//数量的单位名称
    private String red_head_image;//发送者的头像地址
    private String red_nick_name;//发送者昵称

    public String getDiamonds()
    {
        return diamonds;
    }

    public void setDiamonds(String diamonds)
    {
        this.diamonds = diamonds;
    }

    public String getDiamonds_name()
    {
        return diamonds_name;
    }

    public void setDiamonds_name(String diamonds_name)
    {
        this.diamonds_name = diamonds_name;
    }

    public String getRed_head_image()
    {
        return red_head_image;
    }

    public void setRed_head_image(String red_head_image)
    {
        this.red_head_image = red_head_image;
    }

    public String getRed_nick_name()
    {
        return red_nick_name;
    }

    public void setRed_nick_name(String red_nick_name)
    {
        this.red_nick_name = red_nick_name;
    }
}
