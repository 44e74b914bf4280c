/*
 * Asks the server to end the video for one fixed room id, using the inherited retry machinery
 * until an attempt succeeds. Each onRetry attempt marks the session as loading and sends the
 * request. It finishes the session only when the response's isOk is true. A non-ok response or an
 * exception reports a load error, which leaves the base class free to try again. The callback set
 * through setCallback is told only on the successful attempt, and logs record state changes and
 * reaching the maximum retry count.
 */
package com.raltedex.module_live.room.module_page.bvc_business.handler;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.log.CreatorLogger;
import com.raltedex.module_live.common.LiveInterface;
import com.raltedex.module_live.model.Video_end_videoResponse;
import com.sd.lib.context.FContext;
import com.sd.lib.log.FLogger;
import com.sd.lib.retry.FNetRetryHandler;
import com.sd.lib.retry.FRetryHandler;

public class EndVideoHandler extends FNetRetryHandler
{
    /**
     * Optional listener, read when a response arrives, so setting or replacing it mid-request
     * takes effect for that response; null is skipped.
     */
    private Callback mCallback;
    private final int mRoomId;

    public EndVideoHandler(int roomId)
    {
        super(FContext.get(), 1000);
        mRoomId = roomId;
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    @Override
    protected void onStateChanged(boolean started)
    {
        super.onStateChanged(started);
        FLogger.get(CreatorLogger.class).info("EndVideoHandler onStateChanged roomId:" + mRoomId + " started:" + started + " " + this);
    }

    @Override
    protected void onRetry(final FRetryHandler.LoadSession session)
    {
        FLogger.get(CreatorLogger.class).info("EndVideoHandler onRetry retryCount:" + getRetryCount() + " " + this);
        final int roomId = mRoomId;
        // A non-positive room id can never produce a valid request, so the handler cancels itself
        // instead of using up attempts.
        if (roomId <= 0)
        {
            cancel();
            return;
        }

        // Each path through the callbacks below ends this session with either onLoadFinish or
        // onLoadError.
        session.onLoading();
        LiveInterface.requestEndVideo(roomId, new AppRequestCallback<Video_end_videoResponse>()
        {
            @Override
            public void onSuccess()
            {
                FLogger.get(CreatorLogger.class).info("EndVideoHandler onRetry onSuccess status:" + getActModel().getStatus() + " msg:" + getActModel().getError() + " " + EndVideoHandler.this);
                // A response that arrives but is not ok counts as a failed attempt, like a network
                // exception.
                if (getActModel().isOk())
                {
                    session.onLoadFinish();
                    if (mCallback != null)
                    {
                        mCallback.onRequestEndVideoSuccess(getActModel());
                    }
                } else
                {
                    session.onLoadError();
                }
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                FLogger.get(CreatorLogger.class).severe("EndVideoHandler onRetry onError exception:" + e + " " + EndVideoHandler.this);
                session.onLoadError();
            }
        });
    }

    @Override
    protected void onRetryMaxCount()
    {
        super.onRetryMaxCount();
        FLogger.get(CreatorLogger.class).severe("EndVideoHandler onRetryMaxCount " + this);
    }

    public interface Callback
    {
        void onRequestEndVideoSuccess(Video_end_videoResponse response);
    }
}
