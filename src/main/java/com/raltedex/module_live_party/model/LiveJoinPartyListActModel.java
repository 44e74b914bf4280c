/*
 * Response body for the party list request. On top of the base response it holds an on/off value,
 * the id of the seat the user is on, the list of parties and the user's own seat details. It has
 * no logic: each accessor returns or replaces its field as is.
 */
package com.raltedex.module_live_party.model;

import com.raltedex.live.module_model.http.BaseResponse;

import java.util.List;

public class LiveJoinPartyListActModel extends BaseResponse {

    private int is_on;
    private String on_location_id;
    private List<LiveJoinPartyModel> party_list;
    private LocationInfoBean location_info;

    public LocationInfoBean getLocation_info() {
        return location_info;
    }

    public void setLocation_info(LocationInfoBean location_info) {
        this.location_info = location_info;
    }

    public int getIs_on() {
        return is_on;
    }

    public void setIs_on(int is_on) {
        this.is_on = is_on;
    }

    public String getOn_location_id() {
        return on_location_id;
    }

    public void setOn_location_id(String on_location_id) {
        this.on_location_id = on_location_id;
    }

    public List<LiveJoinPartyModel> getParty_list() {
        return party_list;
    }

    public void setParty_list(List<LiveJoinPartyModel> party_list) {
        this.party_list = party_list;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing response object.
     */
    public class LocationInfoBean {

        private int status;// 状态值 0=预约中 1=麦位可申请 2=麦位已预约 3=申请中 4=麦位上有人 5=上麦成功 6=被立即踢下麦 7=正在邀请 	8的时候自己不显示 9的时候只有自己显示
        private int location_id;// 麦位
        private int mic_status;// 是否有人禁麦 0=开麦 1=闭麦

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getLocation_id() {
            return location_id;
        }

        public void setLocation_id(int location_id) {
            this.location_id = location_id;
        }

        public int getMic_status() {
            return mic_status;
        }

        public void setMic_status(int mic_status) {
            this.mic_status = mic_status;
        }
    }

}
