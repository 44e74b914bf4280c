/*
 * Mic and sound state of the party room's media session, readable and toggleable, with each toggle
 * returning the new state.
 */
package com.raltedex.module_live_party.module_party.bvc_business;

/**
 * 派对房间SDK业务：麦克风和声音开关
 */
public interface IRoomPartySDKBusiness
{
    boolean isMicEnable();

    boolean isAudioEnable();

    /**
     * 切换麦克风，返回切换后的状态
     */
    boolean toggleMic();

    /**
     * 切换声音，返回切换后的状态
     */
    boolean toggleAudio();
}
