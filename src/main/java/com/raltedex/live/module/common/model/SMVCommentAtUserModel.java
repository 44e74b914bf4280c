/*
 * Id and nickname of one user mentioned in content, with plain getters and setters and no checks
 * on either value.
 */
package com.raltedex.live.module.common.model;

/**
 * 内容里@的用户
 */
public class SMVCommentAtUserModel
{
    private String user_id;
    private String nick_name;

    public String getUser_id()
    {
        return user_id;
    }

    public void setUser_id(String user_id)
    {
        this.user_id = user_id;
    }

    public String getNick_name()
    {
        return nick_name;
    }

    public void setNick_name(String nick_name)
    {
        this.nick_name = nick_name;
    }
}
