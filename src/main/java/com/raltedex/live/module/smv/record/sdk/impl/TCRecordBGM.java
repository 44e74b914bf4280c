/*
 * Controls background music for a TXUGCRecord session. The path and time window are only stored
 * until startBGM hands them to the recorder, while volume reaches the recorder at once. Two flags,
 * started and paused, track playback so that pause, resume and stop call the recorder only when
 * the current state allows it. Set the path and time before startBGM. A further start is ignored
 * until stopBGM clears both flags.
 */
package com.raltedex.live.module.smv.record.sdk.impl;

import android.text.TextUtils;

import com.raltedex.live.module.log.RecordSDKLogger;
import com.raltedex.live.module.smv.record.sdk.IRecordBGM;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.tencent.ugc.TXUGCRecord;

class TCRecordBGM implements IRecordBGM
{
    private final TXUGCRecord mRecord;

    private String mBGMPath;
    private long mBGMStartTime;
    private long mBGMEndTime;

    private boolean mIsStarted;
    private boolean mIsPaused;

    public TCRecordBGM(TXUGCRecord record)
    {
        if (record == null)
        {
            throw new IllegalArgumentException("record is null");
        }
        mRecord = record;
    }

    @Override
    public void setBGMPath(String path)
    {
        FLogger.get(RecordSDKLogger.class).info(new FLogBuilder()
                .clazz(TCRecordBGM.class)
                .add("setBGMPath")
                .pair("path", path)
                .pair("mIsStarted", mIsStarted)
                .toString()
        );
        mBGMPath = path;
    }

    @Override
    public void setBGMVolume(int volume)
    {
        if (volume < 0)
        {
            volume = 0;
        }
        // Volume arrives on a 0–100 style scale and is turned into a fraction for the recorder, so
        // 50 becomes 0.5; a negative value was already clamped to 0 above.
        final float value = volume / 100f;
        FLogger.get(RecordSDKLogger.class).info(new FLogBuilder()
                .clazz(TCRecordBGM.class)
                .add("setBGMVolume")
                .pair("volume", volume)
                .pair("value", value)
                .toString()
        );
        mRecord.setBGMVolume(value);
    }

    @Override
    public void setBGMTime(long startTime, long endTime)
    {
        // Negative bounds clamp to 0. The values only take effect at the next startBGM, not on
        // music that is already playing.
        if (startTime < 0)
        {
            startTime = 0;
        }
        if (endTime < 0)
        {
            endTime = 0;
        }

        FLogger.get(RecordSDKLogger.class).info(new FLogBuilder()
                .clazz(TCRecordBGM.class)
                .add("setBGMTime")
                .pair("start", startTime)
                .pair("end", endTime)
                .toString()
        );

        mBGMStartTime = startTime;
        mBGMEndTime = endTime;
    }

    @Override
    public boolean isPlaying()
    {
        // Paused music counts as not playing even though it is still started.
        return mIsStarted && !mIsPaused;
    }

    @Override
    public void startBGM()
    {
        final String path = mBGMPath;
        if (TextUtils.isEmpty(path))
        {
            return;
        }
        // A track that is already started is not reloaded; call stopBGM first to switch to a new
        // path or time window.
        if (mIsStarted)
        {
            return;
        }

        mRecord.setBGM(path);
        // The started flag comes from the recorder's return value. If playback fails to start, the
        // flag stays false and later pause, resume and stop calls do nothing.
        mIsStarted = mRecord.playBGMFromTime((int) mBGMStartTime, (int) mBGMEndTime);

        FLogger.get(RecordSDKLogger.class).info(new FLogBuilder()
                .clazz(TCRecordBGM.class)
                .add("startBGM")
                .pair("mIsStarted", mIsStarted)
                .toString()
        );
    }

    @Override
    public void pauseBGM()
    {
        if (!mIsStarted)
        {
            return;
        }

        if (!mIsPaused)
        {
            mRecord.pauseBGM();
            mIsPaused = true;

            FLogger.get(RecordSDKLogger.class).info(new FLogBuilder()
                    .clazz(TCRecordBGM.class)
                    .add("pauseBGM")
                    .toString()
            );
        }
    }

    @Override
    public void resumeBGM()
    {
        if (!mIsStarted)
        {
            return;
        }

        if (mIsPaused)
        {
            mRecord.resumeBGM();
            mIsPaused = false;

            FLogger.get(RecordSDKLogger.class).info(new FLogBuilder()
                    .clazz(TCRecordBGM.class)
                    .add("resumeBGM")
                    .toString()
            );
        }
    }

    @Override
    public void stopBGM()
    {
        if (!mIsStarted)
        {
            return;
        }

        mRecord.stopBGM();
        // Both flags are reset so startBGM can run again and a later resumeBGM cannot reach the
        // recorder.
        mIsStarted = false;
        mIsPaused = false;

        FLogger.get(RecordSDKLogger.class).info(new FLogBuilder()
                .clazz(TCRecordBGM.class)
                .add("stopBGM")
                .toString()
        );
    }
}
