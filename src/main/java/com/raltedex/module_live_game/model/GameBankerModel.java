/*
 * One banker applicant or banker: the application record id, the user's id, nickname and avatar,
 * and the stake in game coins, exposed through read-only getters.
 */
package com.raltedex.module_live_game.model;

/**
 * 坐庄申请（庄家）信息
 */
public class GameBankerModel
{
    /**
     * 申请记录id，选择庄家时传给服务端
     */
    private String banker_log_id;
    private String user_id;
    private String nick_name;
    private String head_image;
    /**
     * 坐庄的本金（游戏币）
     */
    private long coin;

    public String getBanker_log_id()
    {
        return banker_log_id;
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

    public long getCoin()
    {
        return coin;
    }
}
