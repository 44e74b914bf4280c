/*
 * IM message body for party events, bound to a message type by the MsgData annotation and
 * read-only through getters. party_type selects the event, and party_info carries the full seat
 * update for type 0. The remaining fields carry a target user id, a seat id and a seat model.
 */
package com.raltedex.module_live_party.immsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.raltedex.module_live_party.model.LivePartyInfoModel;
import com.raltedex.module_live_party.model.SeatInfoModel;
import com.sd.lib.im.annotation.MsgData;

/**
 * 派对信息
 */
@MsgData(type = 104)
public class CustomMsgPartyInfo extends CustomMsg
{
    /**
     * 0麦位更新 1主播选中申请的用户上麦 2邀请用户上麦 3用户回复邀请或取消上麦 4下麦
     */
    private int party_type;
    private String desc;
    /**
     * 麦位信息（party_type为0）
     */
    private LivePartyInfoModel party_info;
    private String to_user_id;
    private int location_id;
    private SeatInfoModel location_info;

    public int getParty_type()
    {
        return party_type;
    }

    public String getDesc()
    {
        return desc;
    }

    public LivePartyInfoModel getParty_info()
    {
        return party_info;
    }

    public String getTo_user_id()
    {
        return to_user_id;
    }

    public int getLocation_id()
    {
        return location_id;
    }

    public SeatInfoModel getLocation_info()
    {
        return location_info;
    }
}
