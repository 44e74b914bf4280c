/*
 * Holds one private-chat row: the peer id, the peer's UserModel or null when it was not fetched,
 * the latest message text and its time. All fields are final and set once in the constructor, so a
 * changed conversation needs a new instance.
 */
package com.raltedex.live.module.msg.model;

import com.raltedex.live.module.common.model.UserModel;

/**
 * 私聊会话：对方、最新一条消息的描述和时间
 */
public class ConversationListModel
{
    private final String peer;
    private final UserModel user;
    private final String content;
    private final long time;

    public ConversationListModel(String peer, UserModel user, String content, long time)
    {
        this.peer = peer;
        this.user = user;
        this.content = content;
        this.time = time;
    }

    /**
     * 对方用户id
     */
    public String getPeer()
    {
        return peer;
    }

    /**
     * 对方用户信息，未取得时为null
     */
    public UserModel getUser()
    {
        return user;
    }

    public String getContent()
    {
        return content;
    }

    /**
     * 最新一条消息的时间（秒）
     */
    public long getTime()
    {
        return time;
    }
}
