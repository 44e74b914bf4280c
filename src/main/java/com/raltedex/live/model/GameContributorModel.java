/*
 * A contributor in game distribution: user id, avatar, and their contribution total kept as a
 * string.
 */
package com.raltedex.live.model;

/**
 * 游戏分销的贡献者
 */
public class GameContributorModel
{
    private String user_id;
    private String head_image;
    /**
     * 贡献总数
     */
    private String sum;

    public String getUser_id()
    {
        return user_id;
    }

    public String getHead_image()
    {
        return head_image;
    }

    public String getSum()
    {
        return sum;
    }
}
