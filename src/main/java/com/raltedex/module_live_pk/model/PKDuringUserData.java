/*
 * One host's PK entry: id, nickname, head image, ticket count and result code. The PK views and
 * findData read it through getters.
 */
package com.raltedex.module_live_pk.model;

/**
 * PK中一方主播的数据
 */
public class PKDuringUserData
{
    private String user_id;
    private String nick_name;
    private String head_image;
    private long ticket;
    /**
     * PK结果
     */
    private int result;

    public String getUser_id()
    {
        return user_id;
    }

    public long getTicket()
    {
        return ticket;
    }

    public int getResult()
    {
        return result;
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
