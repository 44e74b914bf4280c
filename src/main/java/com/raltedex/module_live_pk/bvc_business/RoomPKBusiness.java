/*
 * Tracks a room's PK lifecycle through the states None, PK and PKResult. It is driven by custom IM
 * messages and by data that subclasses pass to processPKDuringData and processPKResultData, and a
 * message is accepted only when its timestamp is newer than the last accepted one. During and
 * result data start or shorten a one-second countdown built from server-supplied seconds. Ticks,
 * the final zero and state changes go to listeners through the FStream interfaces at the bottom.
 * The creator's result is captured and announced once per PKResult phase; setState clears it on
 * leaving that state and stops the timer on None.
 */
package com.raltedex.module_live_pk.bvc_business;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.raltedex.module_live.room.common.bvc_business.BaseRoomBusiness;
import com.raltedex.module_live_pk.immsg.CustomMsgPKDuring;
import com.raltedex.module_live_pk.immsg.CustomMsgPKResult;
import com.raltedex.module_live_pk.model.PKDuringData;
import com.raltedex.module_live_pk.model.PKResultData;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.stream.FStream;
import com.sd.lib.utils.extend.FCountDownTimer;

import java.math.BigDecimal;

public abstract class RoomPKBusiness extends BaseRoomBusiness
{
    /**
     * All three message types share this value, so a result message older than the latest during
     * message is dropped too; it starts at 0, so the first message with a positive timestamp
     * passes.
     */
    private double mLastMsgTime;
    private FCountDownTimer mPKTimer;
    private Integer mPKResult;
    /**
     * Milliseconds left as of the last tick, or 0 when no timer runs; incoming data is compared
     * with it to decide whether to shorten the countdown.
     */
    private long mLeftPKTime;

    private State mState = State.None;

    public RoomPKBusiness(String roomId)
    {
        super(roomId);
        getLogger().info("business created:" + this);
    }

    public Integer getPKResult()
    {
        return mPKResult;
    }

    protected abstract FLogger getLogger();

    @Override
    protected void onReceiveMsg(FIMMsg msg)
    {
        super.onReceiveMsg(msg);

        final CustomMsg customMsg = (CustomMsg) msg.getData();
        final String peerId = msg.getConversation().getPeer();

        final int msgType = msg.getDataType();
        // Types 95, 96 and 97 are handled as during data, result data and finish; any other type
        // is ignored here.
        if (msgType == 95)
        {
            final double time = customMsg.getTimestamp();
            if (checkTimestamp(time))
            {
                getLogger().info("onReceiveMsg MSG_PK_PK_DURING " + msgType + " peer:" + peerId + " time:" + new BigDecimal(time).toPlainString());
                processPKDuringData(((CustomMsgPKDuring) customMsg).getData());
            }
        } else if (msgType == 96)
        {
            final double time = customMsg.getTimestamp();
            if (checkTimestamp(time))
            {
                getLogger().info("onReceiveMsg MSG_PK_PK_RESULT " + msgType + " peer:" + peerId + " time:" + new BigDecimal(time).toPlainString());
                processPKResultData(((CustomMsgPKResult) customMsg).getData());
            }
        } else if (msgType == 97)
        {
            final double time = customMsg.getTimestamp();
            if (checkTimestamp(time))
            {
                getLogger().info("onReceiveMsg MSG_PK_PK_FINISH " + msgType + " peer:" + peerId + " time:" + new BigDecimal(time).toPlainString());
                setState(State.None);
            }
        }
    }

    protected final void processPKDuringData(PKDuringData data)
    {
        if (data == null)
        {
            return;
        }
        getLogger().info("processPKDuringData");

        // setState can be overridden to refuse the change, so the state is checked again before
        // the data is published and the timer is started.
        setState(State.PK);
        if (mState == State.PK)
        {
            getStream(PKDuringDataCallback.class).bsPKDuringData(data);
            // Seconds become milliseconds, for example 120 becomes 120000.
            startPKTimer(data.getTime() * 1000);
        }
    }

    protected final void processPKResultData(PKResultData data)
    {
        if (data == null)
        {
            return;
        }
        getLogger().info("processPKResultData");

        boolean needShowResult = false;
        // The result is taken only while none is stored, so repeated result messages in the same
        // phase neither overwrite nor re-announce it.
        if (mPKResult == null)
        {
            mPKResult = data.getMyData(getCreatorId()).getResult();
            needShowResult = true;
        }

        // The running PK countdown is cancelled only on the first entry into PKResult, so the
        // punish time below starts a fresh timer instead of being compared with the PK time left.
        final boolean enterResult = mState != State.PKResult;
        setState(State.PKResult);
        if (enterResult && mState == State.PKResult)
        {
            cancelPKTimer();
        }
        getStream(PKResultDataCallback.class).bsPKResultData(data);
        // 更新倒计时
        startPKTimer(data.getPunish_time() * 1000);

        if (needShowResult)
        {
            getLogger().info("bsShowPKResult:" + mPKResult);
            getStream(PKResultCallback.class).bsShowPKResult(mPKResult);
        }
    }

    /**
     * Only strictly increasing timestamps pass; an equal or older one returns false and leaves the
     * stored time unchanged.
     */
    private boolean checkTimestamp(double time)
    {
        if (time > mLastMsgTime)
        {
            mLastMsgTime = time;
            return true;
        }
        return false;
    }

    /**
     * Does nothing in None; a time of 0 or less publishes a zero tick and stops any running timer.
     */
    private void startPKTimer(long time)
    {
        if (mState == State.None)
        {
            return;
        }
        if (time <= 0)
        {
            getStream(PKTimerCallback.class).bsPKTimerTick(0);
            cancelPKTimer();
            return;
        }

        // An existing timer is only ever shortened: with 30000 ms left, data saying 20000 restarts
        // it at 20000, while 40000 is ignored.
        if (mPKTimer == null)
        {
            mPKTimer = new FCountDownTimer()
            {
                @Override
                protected void onTick(long millisUntilFinished)
                {
                    mLeftPKTime = millisUntilFinished;
                    getStream(PKTimerCallback.class).bsPKTimerTick(mLeftPKTime);
                }

                @Override
                protected void onFinish()
                {
                    getLogger().info("pk timer onFinish" + new FLogBuilder()
                            .pair("mState", mState));

                    // The timer is cleared before onPKTimerFinish, so the subclass hook sees no
                    // running timer, and the zero tick is published last.
                    mLeftPKTime = 0;
                    cancelPKTimer();

                    onPKTimerFinish();
                    getStream(PKTimerCallback.class).bsPKTimerTick(mLeftPKTime);
                }
            };
            mPKTimer.start(time, 1000);
            getLogger().info("startPKTimer" + new FLogBuilder()
                    .pair("time", time)
                    .pair("mState", mState));
        } else
        {
            if (time < mLeftPKTime)
            {
                getLogger().info("fix pk timer time" + new FLogBuilder()
                        .pair("time", time)
                        .pair("localTime", mLeftPKTime)
                        .pair("mState", mState));

                cancelPKTimer();
                startPKTimer(time);
            }
        }
    }

    private void cancelPKTimer()
    {
        if (mPKTimer != null)
        {
            mPKTimer.stop();
            mPKTimer = null;
            mLeftPKTime = 0;
            getLogger().info("cancelPKTimer");
        }
    }

    public State getState()
    {
        return mState;
    }

    protected void setState(State state)
    {
        // Null and unchanged states are ignored, so onStateChanged and the listeners fire only on
        // a real transition.
        if (state == null || mState == state)
        {
            return;
        }

        mState = state;
        getLogger().info("setState:" + mState);

        if (mState == State.None)
        {
            cancelPKTimer();
        }

        // Clearing the result on any other state lets the next PKResult phase capture and announce
        // a new one.
        if (mState != State.PKResult)
        {
            mPKResult = null;
        }

        onStateChanged(state);
        getStream(PKStateChangeCallback.class).bsPKStateChanged(mState);
    }

    protected void onStateChanged(State state)
    {
    }

    protected void onPKTimerFinish()
    {
    }

    public enum State
    {
        None,
        PK,
        PKResult
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        cancelPKTimer();
        getLogger().info("business destroyed:" + this);
    }

    public interface PKResultCallback extends FStream
    {
        void bsShowPKResult(int result);
    }

    public interface PKStateChangeCallback extends FStream
    {
        void bsPKStateChanged(State state);
    }

    public interface PKTimerCallback extends FStream
    {
        void bsPKTimerTick(long leftPKTime);
    }

    public interface PKDuringDataCallback extends FStream
    {
        void bsPKDuringData(PKDuringData data);
    }

    public interface PKResultDataCallback extends FStream
    {
        void bsPKResultData(PKResultData data);
    }
}
