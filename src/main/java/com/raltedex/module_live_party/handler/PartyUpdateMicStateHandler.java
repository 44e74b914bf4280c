/*
 * Sends one mic-status report for a room, with the room and state fixed at construction, and lets
 * it be cancelled. start issues the request and keeps its handler; cancel stops it and drops the
 * handler, so a second cancel does nothing.
 */
package com.raltedex.module_live_party.handler;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.module_live_party.common.PartyCommonInterface;
import com.raltedex.module_live_party.model.LivePartySetMicroStatusModel;
import com.sd.lib.http.RequestHandler;

/**
 * 上报麦克风状态，取消后不再上报
 */
public class PartyUpdateMicStateHandler
{
    private final int mRoomId;
    private final boolean mMicEnable;
    private RequestHandler mRequestHandler;

    public PartyUpdateMicStateHandler(int roomId, boolean micEnable)
    {
        mRoomId = roomId;
        mMicEnable = micEnable;
    }

    public void start()
    {
        // Maps micEnable true to 0 and false to 1, the encoding requestSetMicStatus expects; each
        // call to start replaces the held handler.
        mRequestHandler = PartyCommonInterface.requestSetMicStatus(mRoomId, mMicEnable ? 0 : 1, new AppRequestCallback<LivePartySetMicroStatusModel>()
        {
            @Override
            public void onStart()
            {
                super.onStart();
                // Stops the response message from being shown to the user for this report.
                getConfig().showResponseMsg = false;
            }

            @Override
            public void onSuccess()
            {
            }
        });
    }

    public void cancel()
    {
        if (mRequestHandler != null)
        {
            mRequestHandler.cancel();
            mRequestHandler = null;
        }
    }
}
