/*
 * Lets the recorder ask for background music: smvSelectMusic goes through the DEFAULT proxy with
 * the music now in use, and the pick returns through Callback.
 */
package com.raltedex.live.module.smv.record.stream;

import android.app.Activity;

import com.raltedex.live.module.smv.record.model.VideoMusicModel;
import com.sd.lib.stream.FStream;

/**
 * 选择配乐
 */
public interface SMVStreamMusicSelector extends FStream
{
    SMVStreamMusicSelector DEFAULT = new ProxyBuilder().build(SMVStreamMusicSelector.class);

    /**
     * @param currentMusic 当前使用的音乐，可以为null
     */
    void smvSelectMusic(Activity activity, VideoMusicModel currentMusic, Callback callback);

    /**
     * Receives the selection asynchronously from smvSelectMusic; a null model means the user chose
     * no music.
     */
    interface Callback
    {
        /**
         * @param model 选中的音乐，null表示不使用音乐
         */
        void onMusicSelected(VideoMusicModel model);
    }
}
