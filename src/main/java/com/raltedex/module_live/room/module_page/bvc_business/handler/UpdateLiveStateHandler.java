/*
 * Reports the anchor's live state for one room to the server, retrying until a request gets a
 * response. updateLiveState stores the newest state, and only when it differs from the stored one
 * does it cancel the current run and start a new one, so the latest state is what gets sent. Each
 * onRetry reads the room id and state, maps the enum to a server code from 0 to 3, and keeps the
 * returned RequestHandler. cancelLoadSession uses that handler to abort the HTTP request in
 * flight. Any response that reaches onSuccess finishes the session; only exceptions lead to
 * another attempt.
 */
package com.raltedex.module_live.room.module_page.bvc_business.handler;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.log.CreatorLogger;
import com.raltedex.live.module_model.http.BaseResponse;
import com.raltedex.module_live.common.LiveInterface;
import com.sd.lib.context.FContext;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.retry.FNetRetryHandler;
import com.sd.lib.retry.FRetryHandler;

public class UpdateLiveStateHandler extends FNetRetryHandler
{
    public enum LiveState
    {
        /**
         * 上报开播失败
         */
        fail,
        /**
         * 上报开播成功
         */
        success,
        /**
         * 主播把app切到后台
         */
        leave,
        /**
         * 主播从后台切回前台
         */
        comeback,
    }

    /**
     * Fixed at construction; a non-positive value makes every attempt cancel the handler.
     */
    private final int mRoomId;

    /**
     * Latest requested state, null until the first updateLiveState call; an attempt that sees null
     * cancels.
     */
    private LiveState mLiveState;
    /**
     * Handle of the request sent by the latest attempt, cleared by cancelRequest after it is
     * cancelled.
     */
    private RequestHandler mRequestHandler;

    public UpdateLiveStateHandler(int roomId)
    {
        super(FContext.get(), 1000);
        mRoomId = roomId;
        FLogger.get(CreatorLogger.class).info(new FLogBuilder()
                .clazz(UpdateLiveStateHandler.class)
                .add("create")
                .pair("roomId", roomId)
                .instance(this)
                .toString());
    }

    public void updateLiveState(LiveState liveState)
    {
        // A null state is ignored, leaving the stored state and any running attempt untouched.
        if (liveState == null)
        {
            return;
        }

        // Repeating the current state is a no-op: success then success sends one report, while
        // success then leave restarts with the new state.
        if (mLiveState != liveState)
        {
            mLiveState = liveState;
            FLogger.get(CreatorLogger.class).info(new FLogBuilder()
                    .clazz(UpdateLiveStateHandler.class)
                    .add("updateLiveState")
                    .pair("liveState", liveState)
                    .instance(this)
                    .toString());

            // Cancel then start drops the run for the previous state and begins a fresh one that
            // reads the new mLiveState.
            cancel();
            start();
        }
    }

    @Override
    protected void onStateChanged(boolean started)
    {
        super.onStateChanged(started);
        FLogger.get(CreatorLogger.class).info(new FLogBuilder()
                .clazz(UpdateLiveStateHandler.class)
                .add("onStateChanged")
                .pair("started", started)
                .instance(this)
                .toString());
    }

    @Override
    protected void cancelLoadSession()
    {
        // Besides the base session cancel, this also aborts the HTTP request held from the last
        // attempt.
        super.cancelLoadSession();
        cancelRequest();
    }

    private void cancelRequest()
    {
        if (mRequestHandler != null)
        {
            mRequestHandler.cancel();
            mRequestHandler = null;

            FLogger.get(CreatorLogger.class).info(new FLogBuilder()
                    .clazz(UpdateLiveStateHandler.class)
                    .add("cancelRequest")
                    .instance(this)
                    .toString());
        }
    }

    @Override
    protected void onRetry(final FRetryHandler.LoadSession session)
    {
        // Fields are copied to locals at the start of the attempt, so this request uses the state
        // read here even if updateLiveState changes it later.
        final int roomId = mRoomId;
        final LiveState liveState = mLiveState;

        FLogger.get(CreatorLogger.class).info(new FLogBuilder()
                .clazz(UpdateLiveStateHandler.class)
                .add("onRetry")
                .pair("retryCount", getRetryCount())
                .pair("roomId", roomId)
                .pair("liveState", liveState)
                .instance(this)
                .toString());

        if (roomId <= 0)
        {
            cancel();
            return;
        }

        if (liveState == null)
        {
            cancel();
            return;
        }

        // Server codes: fail 0, success 1, leave 2, comeback 3; the initial 0 equals fail's code.
        int liveStateServer = 0;
        if (liveState == LiveState.fail)
        {
            liveStateServer = 0;
        } else if (liveState == LiveState.success)
        {
            liveStateServer = 1;
        } else if (liveState == LiveState.leave)
        {
            liveStateServer = 2;
        } else if (liveState == LiveState.comeback)
        {
            liveStateServer = 3;
        }

        session.onLoading();
        // The returned handler is kept so cancelRequest can abort this request.
        mRequestHandler = LiveInterface.requestUpdateLiveState(roomId, liveStateServer, new AppRequestCallback<BaseResponse>()
        {
            @Override
            public void onSuccess()
            {
                FLogger.get(CreatorLogger.class).info(new FLogBuilder()
                        .clazz(UpdateLiveStateHandler.class)
                        .add("onRetry onSuccess")
                        .pair("status", getActModel().getStatus())
                        .pair("msg", getActModel().getError())
                        .instance(UpdateLiveStateHandler.this)
                        .toString());

                // The session finishes on any response that reaches onSuccess, without checking
                // the response status.
                session.onLoadFinish();
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                FLogger.get(CreatorLogger.class).severe(new FLogBuilder()
                        .clazz(UpdateLiveStateHandler.class)
                        .add("onRetry onError")
                        .instance(UpdateLiveStateHandler.this)
                        .toString(), e);

                session.onLoadError();
            }
        });
    }

    @Override
    protected void onRetryMaxCount()
    {
        super.onRetryMaxCount();
        FLogger.get(CreatorLogger.class).severe(new FLogBuilder()
                .clazz(UpdateLiveStateHandler.class)
                .add("onRetryMaxCount")
                .instance(this)
                .toString());
    }
}
