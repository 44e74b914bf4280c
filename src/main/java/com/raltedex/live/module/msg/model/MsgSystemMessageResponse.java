/*
 * Paged response whose items are SystemMessageBean entries; the paging data comes from
 * BasePageResponse.
 */
package com.raltedex.live.module.msg.model;

import com.raltedex.live.module_model.http.BasePageResponse;

import java.util.List;

/**
 * 系统消息列表
 */
public class MsgSystemMessageResponse extends BasePageResponse
{
    private List<SystemMessageBean> list;

    public List<SystemMessageBean> getList()
    {
        return list;
    }
}
