/*
 * Response to a microphone status change, carrying the resulting mic_status on top of the base
 * response fields.
 */
package com.raltedex.module_live_party.model;

import com.raltedex.live.module_model.http.BaseResponse;

public class LivePartySetMicroStatusModel extends BaseResponse {

    private int mic_status;

    public int getMic_status() {
        return mic_status;
    }

    public void setMic_status(int mic_status) {
        this.mic_status = mic_status;
    }
}
