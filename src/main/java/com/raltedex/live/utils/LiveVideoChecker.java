/*
 * Runs the network check for the given Activity and, only after it is accepted, asks the default
 * AppStreamJoinRoom to join the room by id; a rejection does nothing.
 */
package com.raltedex.live.utils;

import android.app.Activity;

import com.raltedex.live.module_stream.AppStreamJoinRoom;

/**
 * 检查网络后按房间id加入直播间（房间是否在直播由 AppStreamJoinRoom 查询）
 */
public class LiveVideoChecker
{
    private final Activity mActivity;

    public LiveVideoChecker(Activity activity)
    {
        mActivity = activity;
    }

    public void check(final int roomId)
    {
        LiveNetChecker.check(mActivity, new LiveNetChecker.CheckResultListener()
        {
            @Override
            public void onAccepted()
            {
                AppStreamJoinRoom.getDefault().joinRoom(roomId);
            }

            @Override
            public void onRejected()
            {
            }
        });
    }
}
