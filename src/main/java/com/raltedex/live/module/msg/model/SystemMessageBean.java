/*
 * Read-only data for one entry of the message home screen. The same bean is used by the unpaged
 * UserMessageHomeResponse and the paged MsgSystemMessageResponse.
 */
package com.raltedex.live.module.msg.model;

/**
 * 消息首页的入口（系统消息、点赞、粉丝、评论、交易）：名称、图标、最新一条内容和时间、未读数
 */
public class SystemMessageBean
{
    /**
     * 打开的列表：0系统消息，1点赞，2粉丝，3评论，4交易
     */
    private int type;
    private String name;
    private String icon;
    private String small_icon;
    private String content;
    private long create_time;
    /**
     * 未读消息数，大于0时显示未读
     */
    private int have_read;

    public int getType()
    {
        return type;
    }

    public String getName()
    {
        return name;
    }

    public String getIcon()
    {
        return icon;
    }

    public String getSmall_icon()
    {
        return small_icon;
    }

    public String getContent()
    {
        return content;
    }

    public long getCreate_time()
    {
        return create_time;
    }

    /**
     * Returns a count, not a read flag: for example 3 shows the entry as unread, while 0 does not.
     */
    public int getHave_read()
    {
        return have_read;
    }
}
