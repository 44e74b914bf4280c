/*
 * Response model adding one MusicModel, held in audio, to the fields inherited from BaseResponse.
 */
package com.raltedex.live.module.livemusic.model;

import com.raltedex.live.module_model.http.BaseResponse;

public class Music_downurlResponse extends BaseResponse {
    private MusicModel audio;

    public MusicModel getAudio() {
        return audio;
    }

    public void setAudio(MusicModel audio) {
        this.audio = audio;
    }
}
