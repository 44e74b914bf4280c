package com.raltedex.live.module.im.event;

import com.raltedex.live.module.im.model.IMTotalUnreadModel;

/**
 * IM未读数变化
 */
public class ERefreshIMUnread
{
    public final IMTotalUnreadModel model;

    public ERefreshIMUnread(IMTotalUnreadModel model)
    {
        this.model = model;
    }
}
