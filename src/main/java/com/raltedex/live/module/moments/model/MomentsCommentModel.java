/*
 * Plain comment record with getters only. MomentsCommentAdapter treats an empty or null
 * to_nick_name as not a reply and leaves out the reply part.
 */
package com.raltedex.live.module.moments.model;

/**
 * 动态评论，to_user_id和to_nick_name是回复对象
 */
public class MomentsCommentModel
{
    private String comment_id;
    private String user_id;
    private String nickname;
    private String avatar;
    private String avatar_frame_image;
    private String content;
    /**
     * Kept as a string and returned unchanged by getLeft_time; this class does no time arithmetic.
     */
    private String left_time;
    private String to_user_id;
    private String to_nick_name;

    public String getComment_id()
    {
        return comment_id;
    }

    public String getUser_id()
    {
        return user_id;
    }

    public String getNickname()
    {
        return nickname;
    }

    public String getAvatar()
    {
        return avatar;
    }

    public String getAvatar_frame_image()
    {
        return avatar_frame_image;
    }

    public String getContent()
    {
        return content;
    }

    public String getLeft_time()
    {
        return left_time;
    }

    public String getTo_user_id()
    {
        return to_user_id;
    }

    public String getTo_nick_name()
    {
        return to_nick_name;
    }
}
