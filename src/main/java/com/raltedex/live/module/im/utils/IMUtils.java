package com.raltedex.live.module.im.utils;

import com.raltedex.live.module.im.model.IMTotalUnreadModel;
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
}
