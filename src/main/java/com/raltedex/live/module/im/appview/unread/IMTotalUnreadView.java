package com.raltedex.live.module.im.appview.unread;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.im.model.IMTotalUnreadModel;

/**
 * 私聊未读消息总数
 */
public class IMTotalUnreadView extends BaseIMUnreadView
{
    public IMTotalUnreadView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        refreshIMUnread();
    }

    @Override
    protected void onProcessIMUnread(IMTotalUnreadModel model)
    {
        setUnreadCount((int) model.getTotalUnreadNum());
    }
}
