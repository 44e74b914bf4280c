/*
 * Server result of a private-chat gift send, carrying the gift's icon and description through
 * getters.
 */
package com.raltedex.live.module.chat.model;

import com.raltedex.live.module_model.http.BaseResponse;

/**
 * 私聊送礼物的结果：送出的礼物
 */
public class Deal_send_propResponse extends BaseResponse
{
    private String icon;
    private String desc;

    public String getIcon()
    {
        return icon;
    }

    public String getDesc()
    {
        return desc;
    }
}
