/*
 * Plain data holder for a party room's state: the emoticon switch, current income, party list
 * count, room image, a microphone status and the seats as SeatInfoModel entries. Each accessor
 * returns or replaces its field unchanged, and the income is kept as text rather than a number.
 */
package com.raltedex.module_live_party.model;

import java.util.List;

public class LivePartyInfoModel {

    private int open_emoticon;
    private String current_income;
    private int party_list_count;
    private String party_image;
    private int mic_status;

    /**
     * Null until set, so callers that iterate the seats must check it first.
     */
    private List<SeatInfoModel> list;

    public int getOpen_emoticon() {
        return open_emoticon;
    }

    public void setOpen_emoticon(int open_emoticon) {
        this.open_emoticon = open_emoticon;
    }

    public String getCurrent_income() {
        return current_income;
    }

    public void setCurrent_income(String current_income) {
        this.current_income = current_income;
    }

    public int getParty_list_count() {
        return party_list_count;
    }

    public void setParty_list_count(int party_list_count) {
        this.party_list_count = party_list_count;
    }

    public String getParty_image() {
        return party_image;
    }

    public void setParty_image(String party_image) {
        this.party_image = party_image;
    }

    public List<SeatInfoModel> getList() {
        return list;
    }

    public void setList(List<SeatInfoModel> list) {
        this.list = list;
    }

    public int getMic_status() {
        return mic_status;
    }

    public void setMic_status(int mic_status) {
        this.mic_status = mic_status;
    }

}
