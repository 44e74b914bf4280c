/*
 * Adapts the PK lifecycle for a viewer. PK and result data also arrive through room-info
 * responses, and a move from None into PK is held back until a PKVideoCallback listener reports
 * the video as mixed. A held-back move is remembered in a flag and retried when setVideoMixed is
 * called. When the result countdown ends, the state resets to None 10 seconds later unless another
 * state change cancels that pending reset first.
 */
package com.raltedex.module_live_pk.bvc_business;

import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.live.module.log.RoomViewerPKLogger;
import com.raltedex.module_live_pk.model.PKDuringData;
import com.raltedex.module_live_pk.model.PKResultData;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.stream.FStream;
import com.sd.lib.utils.extend.FDelayTask;

public class RoomViewerPKBusiness extends RoomPKBusiness
{
    /**
     * True while a None-to-PK change is held back; setVideoMixed, any state change and destroy all
     * clear it.
     */
    private boolean mIsPKStateIntercepted;

    public RoomViewerPKBusiness(String roomId)
    {
        super(roomId);
    }

    @Override
    protected FLogger getLogger()
    {
        return FLogger.get(RoomViewerPKLogger.class);
    }

    private final FDelayTask mResetPKTask = new FDelayTask()
    {
        @Override
        protected void onRun()
        {
            getLogger().info("mResetPKTask onRun");
            setState(State.None);
        }

        @Override
        protected void onPost(long delayMillis)
        {
            super.onPost(delayMillis);
            getLogger().info("mResetPKTask onPost");
        }

        @Override
        protected void onPostRemove()
        {
            super.onPostRemove();
            getLogger().info("mResetPKTask onPostRemove");
        }
    };

    public void setVideoMixed()
    {
        if (mIsPKStateIntercepted)
        {
            getLogger().info("setVideoMixed");
            setPKStateIntercepted(false);
            // This goes through the overridden setState again, so the move is held back once more
            // if the video is still reported as not mixed.
            setState(State.PK);
        }
    }

    private void setPKStateIntercepted(boolean intercepted)
    {
        if (mIsPKStateIntercepted != intercepted)
        {
            mIsPKStateIntercepted = intercepted;
            getLogger().info(new FLogBuilder()
                    .add("setPKStateIntercepted")
                    .pair("intercepted", intercepted)
                    .toString());
        }
    }

    @Override
    protected void onRoomInfoChanged(Video_get_videoResponse response)
    {
        super.onRoomInfoChanged(response);

        if (response.isOk())
        {
            final PKDuringData pkDuringData = response.getPk_during_data();
            final PKResultData pkResultData = response.getPk_result_data();

            // During data takes priority, and result data is used only when no during data is
            // present.
            if (pkDuringData != null)
            {
                getLogger().info("getPk_during_data");
                processPKDuringData(pkDuringData);
            } else if (pkResultData != null)
            {
                getLogger().info("getPk_result_data");
                processPKResultData(pkResultData);
            }
        }
    }

    @Override
    protected void onPKTimerFinish()
    {
        super.onPKTimerFinish();
        // Only the end of the result countdown schedules the reset; the end of the PK countdown
        // leaves the state as it is.
        if (getState() == State.PKResult)
        {
            mResetPKTask.runDelay(10_000);
        }
    }

    @Override
    protected void setState(State state)
    {
        // Only the None-to-PK step is gated. While it is held back the state stays None, so
        // processPKDuringData neither publishes the data nor starts the timer.
        if (state == State.PK && getState() == State.None)
        {
            if (!getStream(PKVideoCallback.class).bsIsPKVideoMixed())
            {
                getLogger().info("pk video not mixed intercept pk state");
                setPKStateIntercepted(true);
                return;
            }
        }
        super.setState(state);
    }

    @Override
    protected void onStateChanged(State state)
    {
        super.onStateChanged(state);
        // Any real transition cancels a pending reset and clears the interception flag.
        mResetPKTask.removeDelay();
        setPKStateIntercepted(false);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        mResetPKTask.removeDelay();
        mIsPKStateIntercepted = false;
    }

    public interface PKVideoCallback extends FStream
    {
        boolean bsIsPKVideoMixed();
    }
}
