/*
 * Wraps one seat of a party room by its position. The constructor derives a display name and an
 * empty PartySeat keyed by that position. The user getters read through the seat and return empty
 * text or 0 when nobody sits there. Identity is the position alone, so two models for the same
 * seat are equal and hash alike whatever their occupant or GIF. A GIF drawable can be attached for
 * the emoji shown on the seat.
 */
package com.raltedex.module_live_party.model;

import com.raltedex.live.R;
import com.raltedex.live.module.common.model.UserModel;
import com.sd.lib.context.FContext;
import com.sd.lib.utils.json.FJson;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 派对房麦位实体
 */
public class LivePartyMicroSeatModel {


    public static final int MICRO_POSITION_ANCHOR = 0;      // 主持麦位

    private PartySeat seatInfo;                             // 座位信息

    private GifDrawable mGifDrawable;                       // gif表情
    private int micro_position;                             // 麦上位置
    private String micro_name;                             // 座位名称

    public LivePartyMicroSeatModel(int micro_position) {
        this.micro_position = micro_position;
        // Position 0 is the host seat and gets a fixed name. Any other position is formatted into
        // party_micro_name, e.g. 3 becomes that string filled with 3.
        if (micro_position == MICRO_POSITION_ANCHOR) {
            micro_name = "主持";
        } else {
            micro_name = FContext.get().getString(R.string.party_micro_name, micro_position);
        }
        // The seat's location id is the position as text, e.g. "3", so PartySeat equality lines up
        // with this model's.
        seatInfo = new PartySeat(String.valueOf(micro_position));
    }

    public GifDrawable getGifDrawable() {
        return mGifDrawable;
    }

    public void setGifDrawable(GifDrawable mGifDrawable) {
        this.mGifDrawable = mGifDrawable;
    }

    public PartySeat getSeatInfo() {
        return seatInfo;
    }

    public void setSeatInfo(PartySeat seatInfo) {
        this.seatInfo = seatInfo;
    }

    public int getMicro_position() {
        return micro_position;
    }

    public void setMicro_position(int micro_position) {
        this.micro_position = micro_position;
    }

    public String getMicro_name() {
        return micro_name;
    }

    public void setMicro_name(String micro_name) {
        this.micro_name = micro_name;
    }

    public String getUser_id() {
        // Each user getter follows this pattern, giving an empty value instead of null for an
        // empty seat. It still needs seatInfo itself to be non-null.
        final UserModel user = seatInfo.getUser();
        if (user == null) {
            return "";
        } else {
            return user.getUser_id();
        }
    }

    public String getNick_name() {
        final UserModel user = seatInfo.getUser();
        if (user == null) {
            return "";
        } else {
            return user.getNick_name();
        }
    }

    public String getHead_image() {
        final UserModel user = seatInfo.getUser();
        if (user == null) {
            return "";
        } else {
            return user.getHead_image();
        }
    }

    public String getAvatar_frame_image() {
        final UserModel user = seatInfo.getUser();
        if (user == null) {
            return "";
        } else {
            return user.getAvatar_frame_image();
        }
    }

    /**
     * 性别 0：未设置， 1：男 2：女
     */
    public int getSex() {
        final UserModel user = seatInfo.getUser();
        if (user == null) {
            return 0;
        } else {
            return user.getSex();
        }
    }

    /**
     * After this call, getMicroState and every user getter need a new seat through setSeatInfo
     * before use, since they all read seatInfo.
     */
    public void removeMicro() {
        seatInfo = null;
    }

    /**
     * Only two states exist: a seat with a user is CONNECTED, any other seat is EMPTY.
     */
    public MicroState getMicroState() {
        if (!seatInfo.hasUser()) {
            return MicroState.EMPTY;
        } else {
            return MicroState.CONNECTED;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof LivePartyMicroSeatModel) {
            final LivePartyMicroSeatModel target = (LivePartyMicroSeatModel) o;
            // Compares the position only; the seat, name and drawable are ignored.
            return micro_position == target.micro_position;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Matches equals: the position itself serves as the hash.
        return micro_position;
    }

    @Override
    public String toString() {
        // Renders the model as JSON through FJson.
        return FJson.objectToJson(this);
    }

    public enum MicroState {

        /**
         * 空麦
         */
        EMPTY,

        /**
         * 上麦
         */
        CONNECTED,
    }
}
