/*
 * Server reply for sending a gift: the base response plus a private-message string with a plain
 * getter and setter.
 */
package com.raltedex.module_live.room.module_send_gift.model;

import com.raltedex.live.module_model.http.BaseResponse;

public class SendGiftResponse extends BaseResponse
{
    private String private_msg; //私聊消息

    public String getPrivate_msg()
    {
        return private_msg;
    }

    public void setPrivate_msg(String private_msg)
    {
        this.private_msg = private_msg;
    }
}
