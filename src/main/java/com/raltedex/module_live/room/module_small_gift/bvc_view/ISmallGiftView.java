/*
 * Generic contract for one small gift slot. It exposes the slot's current message and state, and
 * separate steps for the in, number and out animations.
 */
package com.raltedex.module_live.room.module_small_gift.bvc_view;

/**
 * 小礼物展示位，一次展示一条消息，同一条消息的连击增加展示的数字
 */
public interface ISmallGiftView<T>
{
    T getMsg();

    /**
     * 是否正在展示和msg相同的消息
     */
    boolean containsMsg(T msg);

    boolean isPlaying();

    /**
     * 是否在数字展示后的停留中
     */
    boolean isPlayingDelay();

    /**
     * 展示消息，返回false没有接收这条消息
     */
    boolean playMsg(T msg);

    void playIn();

    void playNumber();

    void playOut();

    void stopAnimator();
}
