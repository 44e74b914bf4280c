/*
 * Paged response whose items are MessageListBean entries; the paging data comes from
 * BasePageResponse.
 */
package com.raltedex.live.module.msg.model;

import com.raltedex.live.module_model.http.BasePageResponse;

import java.util.List;

/**
 * 点赞、粉丝、评论消息列表
 */
public class MsgUserMessageModel extends BasePageResponse
{
    private List<MessageListBean> list;

    public List<MessageListBean> getList()
    {
        return list;
    }
}
