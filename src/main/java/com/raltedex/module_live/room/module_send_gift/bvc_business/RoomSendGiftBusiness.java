/*
 * Loads the gift list once, loads graffiti stroke limits, and sends regular and graffiti gifts for
 * this room. Each request logs its start and its result under a fresh UUID, so the log lines of
 * one request can be matched up. Results with an ok status go out to listeners through the FStream
 * callback interfaces obtained with getStream. The two load requests keep their RequestHandler, so
 * a repeat call cancels the pending one and onDestroy cancels both; send requests are not tracked.
 */
package com.raltedex.module_live.room.module_send_gift.bvc_business;

import android.text.TextUtils;

import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.model.AppPropModel;
import com.raltedex.live.model.LiveGiftModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.log.ViewerLogger;
import com.raltedex.module_live.common.LiveInterface;
import com.raltedex.module_live.room.common.bvc_business.BaseRoomBusiness;
import com.raltedex.module_live.room.module_send_gift.model.GraffitiGiftData;
import com.raltedex.module_live.room.module_send_gift.model.SendGiftResponse;
import com.raltedex.module_live.utils.UserInfoUpdater;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.stream.FStream;
import com.sd.lib.utils.json.FJson;

import java.util.UUID;

/**
 * 房间送礼业务（送礼、涂鸦礼物）
 */
public class RoomSendGiftBusiness extends BaseRoomBusiness
{
    /**
     * Set only after a response whose status is ok. Once true, requestGift returns without a
     * network call for the life of this object.
     */
    private boolean mIsRequestGiftSuccess = false;
    /**
     * Handle of the pending gift-list request. It is cleared in onFinish and in
     * cancelRequestGiftHandler, so a non-null value means a request is in flight.
     */
    private RequestHandler mRequestGiftHandler;
    private RequestHandler mRequestGraffitiGiftHandler;

    /**
     * The value -1 means the graffiti request has not stored a value yet. The getters substitute
     * defaults while a stored value is out of range.
     */
    private int mMinGraffitiCount = -1;
    private int mMaxGraffitiCount = -1;

    public RoomSendGiftBusiness(String roomId)
    {
        super(roomId);
    }

    public int getMinGraffitiCount()
    {
        // A stored zero is kept as the minimum; only a negative value falls back. For example, -1
        // gives 10 and 0 gives 0.
        return mMinGraffitiCount < 0 ? 10 : mMinGraffitiCount;
    }

    public int getMaxGraffitiCount()
    {
        // Unlike the minimum, zero also falls back here. A stored 0 or -1 yields 140, and a stored
        // 200 yields 200.
        return mMaxGraffitiCount <= 0 ? 140 : mMaxGraffitiCount;
    }

    //----------------------------------------------------------- requestGift start -----------------------------------------------------------

    public void requestGift()
    {
        // After one ok load the list is not fetched again. A failed or non-ok response leaves the
        // flag false, so a later call retries.
        if (mIsRequestGiftSuccess)
        {
            return;
        }

        final String uuid = UUID.randomUUID().toString();
        FLogger.get(ViewerLogger.class).info("requestGift" + new FLogBuilder().uuid(uuid));

        // Cancels any pending load before starting another, so only one request at a time can
        // deliver a result.
        cancelRequestGiftHandler();
        mRequestGiftHandler = CommonInterface.requestGiftLive(new AppRequestCallback<AppPropModel>()
        {
            @Override
            public void onSuccess()
            {
                FLogger.get(ViewerLogger.class).info("requestGift onSuccess" + new FLogBuilder().
                        pair("status", getActModel().getStatus()).
                        pair("msg", getActModel().getError()).
                        uuid(uuid));
                // A response can arrive without a transport error and still report failure in its
                // status. Only an ok status marks success and notifies listeners.
                if (getActModel().isOk())
                {
                    mIsRequestGiftSuccess = true;
                    getStream(RequestGiftCallback.class).bsRequestGiftSuccess(getActModel());
                }
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                FLogger.get(ViewerLogger.class).severe("requestGift onError" + new FLogBuilder().
                        pair("exception", e).
                        uuid(uuid));
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                // Clearing the handle here stops cancelRequestGiftHandler from cancelling a
                // request that has already finished.
                mRequestGiftHandler = null;
            }
        });
    }

    /**
     * Listeners receive bsRequestGiftSuccess with the response model after each ok load, which
     * happens at most once per instance.
     */
    public interface RequestGiftCallback extends FStream
    {
        void bsRequestGiftSuccess(AppPropModel responseModel);
    }

    //----------------------------------------------------------- requestGift end -----------------------------------------------------------

    //----------------------------------------------------------- sendGift start -----------------------------------------------------------

    /**
     * 送礼物
     *
     * @param giftModel  礼物
     * @param clickCount 点击次数
     */
    public void sendGift(final LiveGiftModel giftModel, int clickCount)
    {
        final String uuid = UUID.randomUUID().toString();
        FLogger.get(ViewerLogger.class).info("sendGift" + new FLogBuilder().
                pair("giftId", giftModel.getId()).
                pair("clickCount", clickCount).
                pair("groupSendId", giftModel.getBurstId()).
                uuid(uuid));

        // Tells the server whether the send is a combo: one click sends false, two or more clicks
        // send true.
        final boolean isCombo = clickCount > 1;
        LiveInterface.requestSendGift(getRoomId(), giftModel.getId(), giftModel.getBurstId(), giftModel.getBag_id(), isCombo, new AppRequestCallback<SendGiftResponse>()
        {
            @Override
            public void onSuccess()
            {
                FLogger.get(ViewerLogger.class).info("sendGift onSuccess" + new FLogBuilder().
                        pair("status", getActModel().getStatus()).
                        pair("msg", getActModel().getError()).
                        uuid(uuid));
                if (getActModel().isOk())
                {
                    // Only bag gifts keep a local count. The model passed in is changed in place
                    // before listeners receive it.
                    if (giftModel.getIs_bag_gift() == 1)
                    {
                        // A count of 0 is left unchanged. With a burst id, the burst count is
                        // subtracted: num 10 and burstNum 5 give 5. Without a burst id, num 10
                        // gives 9.
                        int num = giftModel.getNum();
                        if (num != 0)
                        {
                            if (!TextUtils.isEmpty(giftModel.getBurstId()))
                            {
                                num = num - giftModel.getBurstNum();
                            } else
                            {
                                num = num - 1;
                            }
                        }

                        giftModel.setNum(num);
                    }

                    getStream(RequestSendGiftCallback.class).bsRequestSendGiftSuccess(giftModel);

                    // bsUnlockPrivateMessages is called only when the response has a non-empty
                    // private message, and always after bsRequestSendGiftSuccess.
                    String privateMessages = getActModel().getPrivate_msg();
                    if (!TextUtils.isEmpty(privateMessages))
                    {
                        getStream(RequestSendGiftCallback.class).bsUnlockPrivateMessages(privateMessages);
                    }
                }
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                FLogger.get(ViewerLogger.class).severe("sendGift onError" + new FLogBuilder().
                        pair("exception", e).
                        uuid(uuid));
                // A failed send starts UserInfoUpdater. A response that arrives but is not ok does
                // not start it.
                UserInfoUpdater.getInstance().start();
            }
        });
    }

    /**
     * Listeners receive the updated gift model on each ok send, and optionally the private message
     * string from the same response.
     */
    public interface RequestSendGiftCallback extends FStream
    {
        /**
         * 请求送礼成功
         *
         * @param giftModel
         */
        void bsRequestSendGiftSuccess(LiveGiftModel giftModel);

        void bsUnlockPrivateMessages(String message);
    }


    //----------------------------------------------------------- sendGift end -----------------------------------------------------------

    //----------------------------------------------------------- Graffiti start -----------------------------------------------------------

    public void requestGraffitiGift()
    {
        final String uuid = UUID.randomUUID().toString();
        FLogger.get(ViewerLogger.class).info("requestGraffitiGift" + new FLogBuilder().uuid(uuid));

        // Follows the same single-pending rule as requestGift, but there is no success flag, so
        // every call fetches the limits again.
        cancelRequestGraffitiGiftHandler();
        mRequestGraffitiGiftHandler = CommonInterface.requestGiftGraffiti(new AppRequestCallback<AppPropModel>()
        {
            @Override
            public void onSuccess()
            {
                FLogger.get(ViewerLogger.class).info("requestGraffitiGift onSuccess" + new FLogBuilder().
                        pair("status", getActModel().getStatus()).
                        pair("msg", getActModel().getError()).
                        uuid(uuid));
                if (getActModel().isOk())
                {
                    // Stores the server limits as they arrive. getMinGraffitiCount and
                    // getMaxGraffitiCount apply the defaults if these values are out of range.
                    mMinGraffitiCount = getActModel().getMin_graffiti_num();
                    mMaxGraffitiCount = getActModel().getMax_graffiti_num();
                    getStream(RequestGraffitiGiftCallback.class).bsRequestGraffitiGiftSuccess(getActModel());
                }
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                FLogger.get(ViewerLogger.class).severe("requestGraffitiGift onError" + new FLogBuilder().
                        pair("exception", e).
                        uuid(uuid));
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                // As in requestGift, clearing the handle keeps a finished request from being
                // cancelled later.
                mRequestGraffitiGiftHandler = null;
            }
        });
    }

    public interface RequestGraffitiGiftCallback extends FStream
    {
        void bsRequestGraffitiGiftSuccess(AppPropModel responseModel);
    }

    //----------------------------------------------------------- Graffiti end -----------------------------------------------------------


    //----------------------------------------------------------- sendGraffitiGift start -----------------------------------------------------------

    public void sendGraffitiGift(GraffitiGiftData data)
    {
        // A null payload is dropped without a request or a log line.
        if (data == null)
        {
            return;
        }

        final String uuid = UUID.randomUUID().toString();
        // The data is serialized to JSON once, and the same string serves as the log entry and the
        // request body.
        final String json = FJson.objectToJson(data);
        FLogger.get(ViewerLogger.class).info("sendGraffitiGift" + new FLogBuilder().
                pair("json", json).
                uuid(uuid));

        // Unlike sendGift, the success path here only logs. No listener is notified and no model
        // is updated.
        LiveInterface.requestSendGraffitiGift(getRoomId(), json, new AppRequestCallback<SendGiftResponse>()
        {
            @Override
            public void onSuccess()
            {
                FLogger.get(ViewerLogger.class).info("sendGraffitiGift onSuccess" + new FLogBuilder().
                        pair("status", getActModel().getStatus()).
                        pair("msg", getActModel().getError()).
                        uuid(uuid));
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                FLogger.get(ViewerLogger.class).severe("sendGraffitiGift onError" + new FLogBuilder().
                        pair("exception", e).
                        uuid(uuid));
                // As with sendGift, a failed graffiti send starts UserInfoUpdater.
                UserInfoUpdater.getInstance().start();
            }
        });
    }

    //----------------------------------------------------------- sendGraffitiGift end -----------------------------------------------------------


    //----------------------------------------------------------- onDestroy start -----------------------------------------------------------

    private void cancelRequestGiftHandler()
    {
        // Does nothing when no request is pending, so it can run before every load and again on
        // destroy.
        if (mRequestGiftHandler != null)
        {
            mRequestGiftHandler.cancel();
            mRequestGiftHandler = null;
        }
    }

    private void cancelRequestGraffitiGiftHandler()
    {
        if (mRequestGraffitiGiftHandler != null)
        {
            mRequestGraffitiGiftHandler.cancel();
            mRequestGraffitiGiftHandler = null;
        }
    }

    /**
     * Cancels any pending gift-list and graffiti-limit loads. Calls to sendGift and
     * sendGraffitiGift keep no handle, so they are not cancelled here.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        cancelRequestGiftHandler();
        cancelRequestGraffitiGiftHandler();
    }

    //----------------------------------------------------------- onDestroy end -----------------------------------------------------------
}
