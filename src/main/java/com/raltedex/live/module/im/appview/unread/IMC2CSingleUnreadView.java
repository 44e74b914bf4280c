package com.raltedex.live.module.im.appview.unread;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.im.model.IMTotalUnreadModel;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

/**
 * 和某个用户的私聊未读消息数
 */
public class IMC2CSingleUnreadView extends BaseIMUnreadView
{
    private String mPeer;

    public IMC2CSingleUnreadView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * 设置会话的对方用户id
     *
     * @param peer
     */
    public void setPeer(String peer)
    {
        mPeer = peer;
        refreshIMUnread();
    }

    @Override
    protected void onProcessIMUnread(IMTotalUnreadModel model)
    {
        // The event carries the total of all conversations; this view counts its own one.
        final TIMConversation conversation = mPeer == null ? null : TIMManager.getInstance().getConversation(TIMConversationType.C2C, mPeer);
        setUnreadCount(conversation == null ? 0 : (int) conversation.getUnreadMessageNum());
    }
}
