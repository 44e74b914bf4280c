/*
 * Page of trade messages that has no base response class and reports its own paging.
 */
package com.raltedex.live.module.msg.model;

import java.util.List;

/**
 * 交易消息列表
 */
public class ShopMessageGetListDataModel
{
    private List<MessageListBean> list;
    private int has_next; // 1有下一页

    public List<MessageListBean> getList()
    {
        return list;
    }

    /**
     * True only when has_next is exactly 1; 0 or any other value means this is the last page.
     */
    public boolean hasNextPage()
    {
        return has_next == 1;
    }
}
