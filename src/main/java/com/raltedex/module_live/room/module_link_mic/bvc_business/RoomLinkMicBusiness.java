/*
 * Shared base for both ends of co-hosting. sendMsg delivers a custom message to one user id as a
 * one-to-one online message, and each subclass reads the replies in onReceiveMsg.
 */
package com.raltedex.module_live.room.module_link_mic.bvc_business;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.raltedex.module_live.room.common.bvc_business.BaseRoomBusiness;
import com.sd.lib.im.FIMManager;
import com.sd.lib.im.common.SendMsgParam;
import com.sd.lib.im.conversation.FIMConversationType;

/**
 * 连麦：申请和回复都是发给对方的在线单聊消息
 */
public abstract class RoomLinkMicBusiness extends BaseRoomBusiness
{
    public RoomLinkMicBusiness(String tag)
    {
        super(tag);
    }

    /**
     * Static and stateless, so either end can reply from any callback; no send callback is passed,
     * so callers get no result of the send.
     */
    protected static void sendMsg(String userId, CustomMsg msg)
    {
        final SendMsgParam param = new SendMsgParam.Builder()
                .setPeer(userId)
                .setConversationType(FIMConversationType.C2C)
                .setOnlineMsg(true)
                .build();
        FIMManager.getInstance().sendMsg(param, msg, null);
    }
}
