/*
 * Pairs the two unread flags of the message home screen, one for system messages and one for
 * private chats, so one value can drive both indicators. Both are set only in the constructor.
 */
package com.raltedex.live.module.msg.model;

/**
 * 消息首页的未读状态
 */
public class UnreadStateModel
{
    private boolean hasUnreadSystem;
    private boolean hasUnreadConversation;

    public UnreadStateModel(boolean hasUnreadSystem, boolean hasUnreadConversation)
    {
        this.hasUnreadSystem = hasUnreadSystem;
        this.hasUnreadConversation = hasUnreadConversation;
    }

    /**
     * 系统消息是否有未读
     */
    public boolean isHasUnreadSystem()
    {
        return hasUnreadSystem;
    }

    /**
     * 私聊会话是否有未读
     */
    public boolean isHasUnreadConversation()
    {
        return hasUnreadConversation;
    }
}
