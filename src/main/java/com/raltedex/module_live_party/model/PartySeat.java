/*
 * Client-side state of one seat, keyed by a location id that never changes. It holds the occupant,
 * mic and seat flags, volume and the forced-mute value. isSelf compares the occupant's id with the
 * local user id set through setLocalUserId, so it returns false until that id is set. Equality and
 * hashing use the location id when it is non-empty and fall back to object identity otherwise.
 */
package com.raltedex.module_live_party.model;

import android.text.TextUtils;

import com.raltedex.live.module.common.model.UserModel;

public class PartySeat {

    private final String locationId;

    private int forceDisableMic;
    private UserModel user;

    private boolean isMicEnable;
    private boolean isSeatEnable;
    private int volume;

    private String localUserId;

    public PartySeat(String locationId) {
        // A null id is stored as empty, which switches equals and hashCode to object identity.
        this.locationId = locationId == null ? "" : locationId;
    }

    public boolean hasUser() {
        return getUser() != null;
    }

    public boolean isSelf() {
        if (user == null) {
            return false;
        }

        // Also false when localUserId is set but the occupant's id is null or different.
        if (localUserId != null && localUserId.equals(user.getUser_id())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 1=娱乐房强制禁麦 0=可以自由禁麦，开麦
     */
    public int getForceDisableMic() {
        return forceDisableMic;
    }

    public void setForceDisableMic(int forceDisableMic) {
        this.forceDisableMic = forceDisableMic;
    }

    public boolean isSeatEnable() {
        return isSeatEnable;
    }

    public void setSeatEnable(boolean seatEnable) {
        isSeatEnable = seatEnable;
    }

    public String getLocationId() {
        return locationId;
    }

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    public boolean isMicEnable() {
        return isMicEnable;
    }

    public void setMicEnable(boolean micEnable) {
        isMicEnable = micEnable;
    }

    /**
     * 音量
     */
    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setLocalUserId(String localUserId) {
        this.localUserId = localUserId;
    }

    @Override
    public int hashCode() {
        if (TextUtils.isEmpty(locationId)) {
            // With an empty id, the identity hash keeps hashCode consistent with the identity
            // fallback in equals.
            return super.hashCode();
        } else {
            return locationId.hashCode();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        // Requires the exact same class, so a subclass instance never equals a plain PartySeat.
        if (obj.getClass() != this.getClass()) {
            return false;
        }

        final PartySeat other = (PartySeat) obj;
        // Two seats without ids are equal only if they are the same object. One empty and one
        // non-empty id compare as unequal. For example, two seats with id "3" are equal, while two
        // separate seats with empty ids are not.
        if (TextUtils.isEmpty(this.locationId) && TextUtils.isEmpty(other.locationId)) {
            return super.equals(obj);
        } else {
            return TextUtils.equals(this.locationId, other.locationId);
        }
    }
}
