/*
 * Holds the name of the music a video uses, readable through one getter.
 */
package com.raltedex.live.module_smv_play.model;

import java.io.Serializable;

/**
 * 视频使用的音乐
 */
public class SMVVideoAudioModel implements Serializable
{
    public static final long serialVersionUID = 0L;

    private String audio_name;

    public String getAudio_name()
    {
        return audio_name;
    }
}
