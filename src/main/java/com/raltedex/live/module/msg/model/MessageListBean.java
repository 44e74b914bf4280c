/*
 * Data for one entry in the like, comment, follower or trade message lists: who sent it, its text,
 * the related video, its time and two flags. All fields have getters only, except has_focus, which
 * also has a setter.
 */
package com.raltedex.live.module.msg.model;

/**
 * 点赞、评论、粉丝和交易消息的一条：发消息的用户、内容、视频和时间
 */
public class MessageListBean
{
    private String msg_id;
    private String user_id;
    private String nick_name;
    private String head_image;
    private String v_icon;
    private String content;
    /**
     * 点赞、评论的视频
     */
    private String video_id;
    private long create_time;
    /**
     * 1已读
     */
    private int is_read;
    /**
     * 粉丝消息：1已回关
     */
    private int has_focus;

    public String getMsg_id()
    {
        return msg_id;
    }

    public String getUser_id()
    {
        return user_id;
    }

    public String getNick_name()
    {
        return nick_name;
    }

    public String getHead_image()
    {
        return head_image;
    }

    public String getV_icon()
    {
        return v_icon;
    }

    public String getContent()
    {
        return content;
    }

    public String getVideo_id()
    {
        return video_id;
    }

    public long getCreate_time()
    {
        return create_time;
    }

    public int getIs_read()
    {
        return is_read;
    }

    public int getHas_focus()
    {
        return has_focus;
    }

    /**
     * The only setter, so a follower entry's follow-back flag can be changed after the bean is
     * built. It keeps the same convention, where 1 means followed back.
     */
    public void setHas_focus(int has_focus)
    {
        this.has_focus = has_focus;
    }
}
