/*
 * Read-only entry in the waiting list of users applying for a seat, with user id, nickname and
 * head image exposed only through getters.
 */
package com.raltedex.module_live_party.model;

/**
 * 申请上麦的用户
 */
public class LiveJoinPartyModel
{
    private String user_id;
    private String nick_name;
    private String head_image;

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
}
