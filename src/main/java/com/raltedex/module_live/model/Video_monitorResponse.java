/*
 * Holds an HTTP response that adds three fields to BaseResponse: a VideoMonitorLiveModel live
 * object, an is_lianmai_pk integer and a long ticket. Each field is read and written only through
 * its plain getter and setter, and nothing is checked or converted.
 */
package com.raltedex.module_live.model;

import com.raltedex.live.module_model.http.BaseResponse;

public class Video_monitorResponse extends BaseResponse
{
    private VideoMonitorLiveModel live;
    private int is_lianmai_pk;
    private long ticket;

    public VideoMonitorLiveModel getLive() {
        return live;
    }

    public void setLive(VideoMonitorLiveModel live) {
        this.live = live;
    }

    public int getIs_lianmai_pk() {
        return is_lianmai_pk;
    }

    public void setIs_lianmai_pk(int is_lianmai_pk) {
        this.is_lianmai_pk = is_lianmai_pk;
    }

    public long getTicket() {
        return ticket;
    }

    public void setTicket(long ticket) {
        this.ticket = ticket;
    }
}
