/*
 * Server-side description of one seat: location id, status code, party list count, forced-mute
 * flag, occupant and mic status. The boolean helpers turn the codes into flags: mic_status 0 means
 * the mic is enabled and status 1 means the seat is enabled. Any other value gives false.
 */
package com.raltedex.module_live_party.model;

import android.text.TextUtils;

import com.raltedex.live.module.common.model.UserModel;

public class SeatInfoModel {

    private String location_id;
    private int status;
    private int party_list_count;
    private int force_disable_mic;

    private UserModel user;
    private int mic_status;

    public boolean checkUser(String userId) {
        // False for an empty seat. TextUtils.equals treats two nulls as equal, so an occupant
        // whose id is null matches a null userId.
        if (user != null && TextUtils.equals(user.getUser_id(), userId)) {
            return true;
        }
        return false;
    }

    /**
     * 1=娱乐房强制禁麦 0=可以自由禁麦
     */
    public int getForce_disable_mic() {
        return force_disable_mic;
    }

    public void setForce_disable_mic(int force_disable_mic) {
        this.force_disable_mic = force_disable_mic;
    }

    public boolean isMicEnable() {
        final int status = mic_status;
        return status == 0;
    }

    public boolean isSeatEnable() {
        final int status = getStatus();
        return status == 1;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLocation_id() {
        return location_id;
    }

    public void setLocation_id(String location_id) {
        this.location_id = location_id;
    }

    public int getParty_list_count() {
        return party_list_count;
    }

    public void setParty_list_count(int party_list_count) {
        this.party_list_count = party_list_count;
    }

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    public int getMic_status() {
        return mic_status;
    }

    public void setMic_status(int mic_status) {
        this.mic_status = mic_status;
    }
}
