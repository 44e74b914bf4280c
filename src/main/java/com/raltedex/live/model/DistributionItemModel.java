/*
 * A user invited through sharing, with name, avatar, and the diamonds and tickets they
 * contributed.
 */
package com.raltedex.live.model;

/**
 * 分享收益中邀请的用户
 */
public class DistributionItemModel
{
    private String user_id;
    private String user_name;
    private String head_image;
    /**
     * 贡献的钻石
     */
    private String diamonds;
    /**
     * 贡献的票
     */
    private String ticket;

    public String getUser_id()
    {
        return user_id;
    }

    public String getUser_name()
    {
        return user_name;
    }

    public String getHead_image()
    {
        return head_image;
    }

    /**
     * Amounts arrive as strings, so parse them before doing any arithmetic.
     */
    public String getDiamonds()
    {
        return diamonds;
    }

    public String getTicket()
    {
        return ticket;
    }
}
