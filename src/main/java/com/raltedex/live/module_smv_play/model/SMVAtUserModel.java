/*
 * Holds the id and nickname of a user mentioned with @, as a serializable bean whose two String
 * fields have plain getters and setters.
 */
package com.raltedex.live.module_smv_play.model;

import java.io.Serializable;

/**
 * 被@的用户
 */
public class SMVAtUserModel implements Serializable
{
    public static final long serialVersionUID = 0L;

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
