/*
 * Drives the streamer's side of the banker game in a room: it turns banker state changes and
 * banker messages into show/hide calls on UI listeners, and it sends the streamer's banker
 * requests. Incoming events arrive through the onBankerMsg and onBankerStateChanged overrides,
 * which call super first and then update the controls through getStream. Each request method
 * follows the same pattern. It logs a fresh UUID, tags the HTTP request with getHttpTag(), shows
 * progress in onStart and hides it in onFinish, and logs the status or exception under that UUID.
 * Only the apply-list request passes its result back, through RequestBankerApplyListCallback.
 */
package com.raltedex.module_live_game.bvc_business.banker;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.log.BankerLogger;
import com.raltedex.live.module_model.http.BaseResponse;
import com.raltedex.module_live_game.common.GameInterface;
import com.raltedex.module_live_game.model.BankerApplyListResponse;
import com.raltedex.module_live_game.model.custommsg.CustomMsgGameBanker;
import com.sd.lib.http.IRequest;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.stream.FStream;

import java.util.UUID;

/**
 * 主播端坐庄业务类
 */
public class CreatorBankerBusiness extends BankerBusiness
{
    public CreatorBankerBusiness(String roomId)
    {
        super(roomId);
    }

    @Override
    protected void onBankerMsg(CustomMsgGameBanker msgBanker)
    {
        // The base class handles the message first, so any shared state it keeps is current before
        // the streamer-specific reaction below.
        super.onBankerMsg(msgBanker);

        final int action = msgBanker.getAction();
        if (action == 2) // 有人申请上庄
        {
            // The tip is only switched on here, and only onBankerStateChanged turns it off again,
            // when the state returns to 0. A second action-2 message while the tip is already
            // shown just sets it to true again.
            getStream(TipsCallback.class).bsShowTipsHasViewerApplyBanker(true);
        }
    }

    @Override
    protected void onBankerStateChanged(int bankerState)
    {
        super.onBankerStateChanged(bankerState);

        // Each of the three handled states shows exactly one of the three controls and hides the
        // other two. Any other state value leaves the controls as they were.
        if (bankerState == 0) // 没在坐庄
        {
            ControlViewCallback controlViewCallback = getStream(ControlViewCallback.class);
            controlViewCallback.bsShowOpenBanker(true);
            controlViewCallback.bsShowOpenBankerList(false);
            controlViewCallback.bsShowStopBanker(false);

            TipsCallback tipsCallback = getStream(TipsCallback.class);
            // Leaving the banker role also clears the applicant tip, so it does not linger from an
            // earlier round.
            tipsCallback.bsShowTipsHasViewerApplyBanker(false);
        } else if (bankerState == 1) // 等待坐庄
        {
            ControlViewCallback controlViewCallback = getStream(ControlViewCallback.class);
            controlViewCallback.bsShowOpenBanker(false);
            controlViewCallback.bsShowOpenBankerList(true);
            controlViewCallback.bsShowStopBanker(false);
        } else if (bankerState == 2) // 正在坐庄
        {
            ControlViewCallback controlViewCallback = getStream(ControlViewCallback.class);
            controlViewCallback.bsShowOpenBanker(false);
            controlViewCallback.bsShowOpenBankerList(false);
            controlViewCallback.bsShowStopBanker(true);
        }
    }

    @Override
    protected void hideAllControl()
    {
        // Hides all three controls regardless of the current state. The applicant tip is not
        // touched here.
        ControlViewCallback controlViewCallback = getStream(ControlViewCallback.class);
        controlViewCallback.bsShowOpenBanker(false);
        controlViewCallback.bsShowOpenBankerList(false);
        controlViewCallback.bsShowStopBanker(false);
    }

    /**
     * 开启坐庄状态
     */
    public void requestOpenGameBanker()
    {
        // A random UUID goes on every log line for this request (start, success or error), so
        // lines from overlapping requests can be matched up in the log.
        final String requestId = UUID.randomUUID().toString();
        FLogger.get(BankerLogger.class).info("requestOpenGameBanker" + new FLogBuilder()
                .uuid(requestId)
        );

        GameInterface.requestOpenGameBanker(new AppRequestCallback<BaseResponse>()
        {
            @Override
            public void onPrepare(IRequest request)
            {
                super.onPrepare(request);
                // Every request in this class uses the same getHttpTag() tag, so the base class
                // can identify its requests by that tag.
                request.setTag(getHttpTag());
            }

            @Override
            public void onStart()
            {
                super.onStart();
                getProgress().bsShowProgress("");
            }

            @Override
            public void onSuccess()
            {
                // Success only logs the server's status and message. The visible controls change
                // when the server later reports a new banker state, not here.
                FLogger.get(BankerLogger.class).info("requestOpenGameBanker onSuccess" + new FLogBuilder()
                        .pair("status", getActModel().getStatus())
                        .pair("msg", getActModel().getError())
                        .uuid(requestId)
                );
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                FLogger.get(BankerLogger.class).severe("requestOpenGameBanker onError" + new FLogBuilder()
                        .pair("exception", e)
                        .uuid(requestId)
                );
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                // The progress shown in onStart is hidden here instead of in onSuccess or onError,
                // so it is closed in one place for both outcomes.
                getProgress().bsHideProgress();
            }
        });
    }

    /**
     * 结束坐庄
     */
    public void requestStopGameBanker()
    {
        // Same pattern as requestOpenGameBanker: a UUID for log correlation, a tagged request and
        // progress handling. This version calls the stop endpoint.
        final String requestId = UUID.randomUUID().toString();
        FLogger.get(BankerLogger.class).info("requestStopGameBanker" + new FLogBuilder()
                .uuid(requestId)
        );

        GameInterface.requestStopBanker(new AppRequestCallback<BaseResponse>()
        {
            @Override
            public void onPrepare(IRequest request)
            {
                super.onPrepare(request);
                request.setTag(getHttpTag());
            }

            @Override
            public void onStart()
            {
                super.onStart();
                getProgress().bsShowProgress("");
            }

            @Override
            public void onSuccess()
            {
                // Only logged. Switching back to the open-banker control waits for the state
                // change to state 0.
                FLogger.get(BankerLogger.class).info("requestStopGameBanker onSuccess" + new FLogBuilder()
                        .pair("status", getActModel().getStatus())
                        .pair("msg", getActModel().getError())
                        .uuid(requestId)
                );
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                FLogger.get(BankerLogger.class).severe("requestStopGameBanker onError" + new FLogBuilder()
                        .pair("exception", e)
                        .uuid(requestId)
                );
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                getProgress().bsHideProgress();
            }
        });
    }

    /**
     * 请求上庄列表
     */
    public void requestBankerApplyList()
    {
        final String requestId = UUID.randomUUID().toString();
        FLogger.get(BankerLogger.class).info("requestBankerApplyList" + new FLogBuilder()
                .uuid(requestId)
        );

        // This is the only request here whose response carries data (BankerApplyListResponse), so
        // it is the only one that notifies a listener.
        GameInterface.requestBankerApplyList(new AppRequestCallback<BankerApplyListResponse>()
        {
            @Override
            public void onPrepare(IRequest request)
            {
                super.onPrepare(request);
                request.setTag(getHttpTag());
            }

            @Override
            public void onStart()
            {
                super.onStart();
                getProgress().bsShowProgress("");
            }

            @Override
            public void onSuccess()
            {
                FLogger.get(BankerLogger.class).info("requestBankerApplyList onSuccess" + new FLogBuilder()
                        .pair("status", getActModel().getStatus())
                        .pair("msg", getActModel().getError())
                        .uuid(requestId)
                );
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                FLogger.get(BankerLogger.class).severe("requestBankerApplyList onError" + new FLogBuilder()
                        .pair("exception", e)
                        .uuid(requestId)
                );
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                getProgress().bsHideProgress();
                // The listener is called from onFinish, after the progress is hidden. It gets
                // getActModel() as it stands at that point, so it must check the response's status
                // itself and not assume success.
                RequestBankerApplyListCallback callback = getStream(RequestBankerApplyListCallback.class);
                callback.bsRequestBankerApplyListFinish(getActModel());
            }
        });
    }

    /**
     * 选择用户上庄
     */
    public void requestChooseBanker(String userId)
    {
        // userId is passed straight to GameInterface and is not logged. Only the request UUID
        // identifies this call in the log.
        final String requestId = UUID.randomUUID().toString();
        FLogger.get(BankerLogger.class).info("requestChooseBanker" + new FLogBuilder()
                .uuid(requestId)
        );

        GameInterface.requestChooseBanker(userId, new AppRequestCallback<BaseResponse>()
        {
            @Override
            public void onPrepare(IRequest request)
            {
                super.onPrepare(request);
                request.setTag(getHttpTag());
            }

            @Override
            public void onStart()
            {
                super.onStart();
                getProgress().bsShowProgress("");
            }

            @Override
            public void onSuccess()
            {
                FLogger.get(BankerLogger.class).info("requestChooseBanker onSuccess" + new FLogBuilder()
                        .pair("status", getActModel().getStatus())
                        .pair("msg", getActModel().getError())
                        .uuid(requestId)
                );
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                FLogger.get(BankerLogger.class).severe("requestChooseBanker onError" + new FLogBuilder()
                        .pair("exception", e)
                        .uuid(requestId)
                );
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                getProgress().bsHideProgress();
            }
        });
    }

    /**
     * Receivers of the three mutually exclusive banker controls, driven by onBankerStateChanged
     * and hideAllControl.
     */
    public interface ControlViewCallback extends FStream
    {
        void bsShowOpenBanker(boolean enable);

        void bsShowOpenBankerList(boolean enable);

        void bsShowStopBanker(boolean enable);
    }

    public interface TipsCallback extends FStream
    {
        /**
         * 显示是否有观众申请上庄tips
         */
        void bsShowTipsHasViewerApplyBanker(boolean show);
    }

    /**
     * Receives the applicant list once requestBankerApplyList finishes.
     */
    public interface RequestBankerApplyListCallback extends FStream
    {
        void bsRequestBankerApplyListFinish(BankerApplyListResponse response);
    }
}
