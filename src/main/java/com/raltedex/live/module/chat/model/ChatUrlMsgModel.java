/*
 * Read-only title and address of a private-chat link message, with no setters here.
 */
package com.raltedex.live.module.chat.model;

/**
 * 私聊网址消息的内容
 */
public class ChatUrlMsgModel
{
    private String title;
    private String url;

    public String getTitle()
    {
        return title;
    }

    public String getUrl()
    {
        return url;
    }
}
