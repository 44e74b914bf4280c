package com.raltedex.live.module.im.utils;

import com.raltedex.live.module.im.model.IMTotalUnreadModel;
import com.raltedex.live.module.im.event.ERefreshIMUnread;
import com.sd.lib.eventbus.FEventBus;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

public class IMUtils
{
    private IMUtils()
    {
    }

    /**
     * 返回所有私聊会话的未读消息数
     *
     * @return
     */
    public static IMTotalUnreadModel getC2CTotalUnreadModel()
    {
        long total = 0;
        for (TIMConversation item : TIMManager.getInstance().getConversationList())
        {
            if (item.getType() == TIMConversationType.C2C)
            {
                total += item.getUnreadMessageNum();
            }
        }

        final IMTotalUnreadModel model = new IMTotalUnreadModel();
        model.setTotalUnreadNum(total);
        return model;
    }

    /**
     * 把和某个用户的私聊消息设为已读，并通知未读数变化
     *
     * @param peer
     */
    public static void setC2CReadMessage(String peer)
    {
        final TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer);
        if (conversation == null)
        {
            return;
        }
        conversation.setReadMessage(null, new TIMCallBack()
        {
            @Override
            public void onError(int code, String desc)
            {
            }

            @Override
            public void onSuccess()
            {
                FEventBus.getDefault().post(new ERefreshIMUnread(getC2CTotalUnreadModel()));
            }
        });
    }
}
