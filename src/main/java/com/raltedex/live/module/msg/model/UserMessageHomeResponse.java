/*
 * Unpaged response for the message home screen, holding its entries as SystemMessageBean items.
 */
package com.raltedex.live.module.msg.model;

import com.raltedex.live.module_model.http.BaseResponse;

import java.util.List;

/**
 * 消息首页：系统消息入口
 */
public class UserMessageHomeResponse extends BaseResponse
{
    private List<SystemMessageBean> list;

    public List<SystemMessageBean> getList()
    {
        return list;
    }
}
