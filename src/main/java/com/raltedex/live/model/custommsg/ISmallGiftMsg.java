package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.common.model.UserModel;

/**
 * 小礼物展示队列中的消息
 */
public interface ISmallGiftMsg
{
    /**
     * 设置是否已被展示的view取走
     */
    void setTaked(boolean taked);

    /**
     * 连击展示的数字
     */
    int getShowNum();

    /**
     * 送礼物的用户
     */
    UserModel getMsgSender();
}
