/*
 * Bottom sheet without background dim that hosts a RoomPartyMicroApplyView and passes the
 * callback, seat and refresh calls on to it. It keeps its own copy of the seat position, so
 * getMicroLocation returns the last value given to setMicroLocation, or 0 before any call.
 */
package com.raltedex.module_live_party.dialog;

import android.app.Activity;
import android.view.Gravity;

import com.raltedex.live.R;
import com.raltedex.module_live_party.appview.RoomPartyMicroApplyView;
import com.sd.lib.dialoger.impl.FDialoger;

public class LivePartyRoomApplyDialog extends FDialoger
{

    private RoomPartyMicroApplyView mApplyView;

    private int mMicroLocation;

    public LivePartyRoomApplyDialog(Activity activity)
    {
        super(activity);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setGravity(Gravity.BOTTOM);
        setPadding(0, 0, 0, 0);

        setBackgroundDim(false);
        setContentView(R.layout.dialog_party_apply);
        // The apply view is found once here and every other method delegates to it, so the layout
        // must contain view_apply.
        mApplyView = findViewById(R.id.view_apply);
    }

    public void setApplyCallback(RoomPartyMicroApplyView.ApplyCallback application)
    {
        mApplyView.setApplyCallback(application);
    }

    public void setMicroLocation(int micro_location)
    {
        // Kept here as well as pushed to the view, so callers can read the seat back without
        // asking the view.
        this.mMicroLocation = micro_location;
        mApplyView.setMicroPosition(micro_location);
    }

    public void refreshData()
    {
        mApplyView.requestWaitUserData();
    }

    public int getItemCount()
    {
        return mApplyView.getItemCount();
    }

    public int getMicroLocation()
    {
        return mMicroLocation;
    }

}
