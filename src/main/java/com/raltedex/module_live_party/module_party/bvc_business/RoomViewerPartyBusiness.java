/*
 * Handles a viewer's side of a party room with numbered seats. It reacts to room info by showing
 * the apply menu and party image. It routes incoming IM messages of data type 104 by party_type to
 * listener streams, and sends HTTP requests to join, cancel joining, answer an invitation, leave,
 * change seat and send gifts. Outcomes reach listeners through the FStream interfaces declared
 * here, fetched with getStream. The join flag and join handler are shared state:
 * cancelApplyLinkMic aborts any pending join before asking the server to cancel. Each request logs
 * its start, success and error with one random UUID so the lines of a single call can be matched.
 */
package com.raltedex.module_live_party.module_party.bvc_business;

import android.text.TextUtils;

import com.raltedex.live.model.LiveGiftModel;
import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.log.ViewerLogger;
import com.raltedex.live.module_model.http.BaseResponse;
import com.raltedex.live.module_permission.checker.AudioPermissionChecker;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_live.common.LiveInterface;
import com.raltedex.module_live.room.common.bvc_business.BaseRoomBusiness;
import com.raltedex.module_live.room.module_send_gift.bvc_business.RoomSendGiftBusiness;
import com.raltedex.module_live.room.module_send_gift.model.GraffitiGiftData;
import com.raltedex.module_live.room.module_send_gift.model.SendGiftResponse;
import com.raltedex.module_live.utils.UserInfoUpdater;
import com.raltedex.module_live_party.common.PartyCommonInterface;
import com.raltedex.module_live_party.immsg.CustomMsgPartyInfo;
import com.raltedex.module_live_party.model.LiveJoinPartyListActModel;
import com.raltedex.module_live_party.model.LivePartyInfoModel;
import com.raltedex.module_live_party.model.PartySeat;
import com.raltedex.module_live_party.model.SeatInfoModel;
import com.sd.lib.http.IRequest;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.stream.FStream;
import com.sd.lib.utils.json.FJson;

import java.util.List;
import java.util.UUID;

public class RoomViewerPartyBusiness extends BaseRoomBusiness
{
    /**
     * Guards against overlapping join requests: set just before requestJoinParty sends, cleared in
     * onFinish, so further taps while one is pending are dropped.
     */
    private boolean mIsRequestApplyLinkMic = false;
    /**
     * Read once at construction; compared with to_user_id of incoming party messages and stored on
     * every PartySeat built by toPartySeat.
     */
    private final String mLocalUserId;

    /**
     * Handle of the pending join request, kept so cancelRequestJoinParty can abort it; null when
     * no join request is outstanding.
     */
    private RequestHandler mRequestJoinPartyHandler;

    public RoomViewerPartyBusiness(String room_id)
    {
        super(room_id);

        mLocalUserId = UserModelDao.getUserId();
    }

    /**
     * Reports the result of applyLinkMic: success only when the server status is ok, otherwise an
     * error string holding either status and message or the exception text.
     */
    public interface ApplyLinkMicCallback extends FStream
    {
        void bsApplyLinkMicSuccess();

        void bsApplyLinkMicError(String msg);
    }

    /**
     * Same reporting shape as ApplyLinkMicCallback, for the cancel request sent by
     * cancelApplyLinkMic.
     */
    public interface CancelApplyLinkMicCallback extends FStream
    {
        void bsCancelApplyLinkMicSuccess();

        void bsCancelApplyLinkMicError(String msg);
    }

    public interface PartyImageCallback extends FStream
    {
        void bsShowPartyImage(String url);
    }

    @Override
    protected void onRoomInfoChanged(Video_get_videoResponse response)
    {
        super.onRoomInfoChanged(response);
        // A failed room response or one without party_info leaves all party UI calls out; the base
        // class has already processed the response above.
        if (!response.isOk())
        {
            return;
        }

        final LivePartyInfoModel party_info = response.getParty_info();
        if (party_info == null)
        {
            return;
        }
        // Any room carrying party info turns the apply-to-join menu on; the image call follows
        // only for a non-empty URL, so listeners get no call for a null or empty one.
        getStream(RoomViewerPartySDKBusiness.ApplyPartyMenuCallback.class).bsShowApplyParty(true);

        final String party_image = party_info.getParty_image();
        if (!TextUtils.isEmpty(party_image))
        {
            getStream(PartyImageCallback.class).bsShowPartyImage(party_image);
        }
    }

    /**
     * Every viewer receives this; isToLocalUser tells the listener whether the chosen user is the
     * local viewer.
     */
    public interface AnchorReplyCallback extends FStream
    {
        void anchorReply(boolean isToLocalUser, PartySeat partySeat, String msg);
    }

    /**
     * Fired only on the invited viewer's device, with the seat location the anchor offered.
     */
    public interface InviteUserCallback extends FStream
    {
        void inviteUser(int locationId);
    }

    public interface UserReplyCallback extends FStream
    {
        void userReply(PartySeat partySeat, String msg);
    }

    public interface LeavePartyCallback extends FStream
    {
        void leaveParty(SeatInfoModel info, String msg);
    }

    @Override
    protected void onReceiveMsg(FIMMsg msg)
    {
        super.onReceiveMsg(msg);
        // 104: party message
        if (104 == msg.getDataType())
        {
            // The cast relies on data type 104 always carrying CustomMsgPartyInfo; any other
            // payload would throw ClassCastException here.
            final CustomMsgPartyInfo model = (CustomMsgPartyInfo) msg.getData();

            final int partyType = model.getParty_type();
            FLogger.get(ViewerLogger.class).info("receive party msg" + new FLogBuilder()
                    .pair("party_type", partyType)
            );

            if (1 == partyType)
            {
                // 从用户申请队列中选中用户进入某个席位
                final boolean isToLocalUser = String.valueOf(model.getTo_user_id()).equals(mLocalUserId);
                getStream(AnchorReplyCallback.class).anchorReply(isToLocalUser, toPartySeat(model.getLocation_info()), model.getDesc());
            } else if (2 == partyType)
            {
                // 邀请用户上麦
                if (String.valueOf(model.getTo_user_id()).equals(mLocalUserId))
                {
                    getStream(InviteUserCallback.class).inviteUser(model.getLocation_id());
                }
            } else if (3 == partyType)
            {
                // 同意、拒绝用户邀请;主动取消上麦
                getStream(UserReplyCallback.class).userReply(toPartySeat(model.getLocation_info()), model.getDesc());
            } else if (4 == partyType)
            {
                // 下麦
                getStream(LeavePartyCallback.class).leaveParty(model.getLocation_info(), model.getDesc());
            }
        }
    }

    /**
     * Converts server seat data into a PartySeat; seatInfoModel must be non-null because it is
     * dereferenced at once. Only mic_status 1 turns the mic on; 0 or any other value leaves it
     * disabled.
     */
    private PartySeat toPartySeat(SeatInfoModel seatInfoModel)
    {
        final PartySeat item = new PartySeat(seatInfoModel.getLocation_id());
        item.setLocalUserId(mLocalUserId);
        item.setUser(seatInfoModel.getUser());
        item.setMicEnable(seatInfoModel.getMic_status() == 1);
        item.setSeatEnable(seatInfoModel.isSeatEnable());
        item.setForceDisableMic(seatInfoModel.getForce_disable_mic());
        return item;
    }


    /**
     * 切换到某个位置
     *
     * @param location_id
     */
    public void requestChangeLocation(int location_id)
    {
        final String uuid = UUID.randomUUID().toString();
        FLogger.get(ViewerLogger.class).info("requestChangeLocation" + new FLogBuilder()
                .pair("locationId", location_id)
                .uuid(uuid)
        );

        // Seat changes report nothing to listeners: onSuccess only logs the status and message,
        // even when the status is not ok.
        PartyCommonInterface.requestChangeLocation(getRoomId(), location_id, new AppRequestCallback<BaseResponse>()
        {
            @Override
            public void onPrepare(IRequest request)
            {
                super.onPrepare(request);
                // Gives the request this business's HTTP tag, as the other tagged requests in this
                // class do.
                request.setTag(getHttpTag());
            }

            @Override
            public void onStart()
            {
                super.onStart();
                // Turns off showResponseMsg in this request's config, leaving the server message
                // to the log lines below.
                getConfig().showResponseMsg = false;
            }

            @Override
            public void onSuccess()
            {
                FLogger.get(ViewerLogger.class).info("requestChangeLocation onSuccess" + new FLogBuilder()
                        .pair("status", getActModel().getStatus())
                        .pair("msg", getActModel().getError())
                        .uuid(uuid)
                );
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                FLogger.get(ViewerLogger.class).severe("requestChangeLocation onError" + new FLogBuilder()
                        .pair("exception", e)
                        .uuid(uuid)
                );
            }
        });
    }

    /**
     * Sends the join request only after microphone permission is granted; if the permission is not
     * granted, onGranted does not run and nothing is sent.
     */
    public void applyLinkMic()
    {
        new AudioPermissionChecker()
        {
            @Override
            protected void onGranted(List<String> permissions)
            {
                requestJoinParty();
            }

            @Override
            protected String getTipsRationale(List<String> permissions)
            {
                // Explanation returned to the checker for the permission prompt; it says the
                // microphone is opened once the user takes a seat.
                return "为了其他人能听到您的声音，我们需要在您上麦时打开麦克风";
            }
        }.check();
    }

    private void requestJoinParty()
    {
        // A second call while a join request is still pending returns at once without a request or
        // callback.
        if (mIsRequestApplyLinkMic)
        {
            return;
        }
        mIsRequestApplyLinkMic = true;

        final String uuid = UUID.randomUUID().toString();
        FLogger.get(ViewerLogger.class).info("requestJoinParty" + new FLogBuilder().uuid(uuid));

        // Keeping the handler lets cancelApplyLinkMic abort this request before onFinish clears
        // it.
        mRequestJoinPartyHandler = PartyCommonInterface.requestJoinParty(getRoomId(), new AppRequestCallback<LiveJoinPartyListActModel>()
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
                getConfig().showResponseMsg = false;
                // Progress is shown with empty text and hidden again in onFinish, whichever way
                // the request ends.
                getProgress().bsShowProgress("");
            }

            @Override
            public void onSuccess()
            {
                FLogger.get(ViewerLogger.class).info("requestJoinParty onSuccess" + new FLogBuilder()
                        .pair("status", getActModel().getStatus())
                        .pair("msg", getActModel().getError())
                        .uuid(uuid)
                );

                // An HTTP success with a non-ok status still counts as an error, e.g. status 0
                // with error "full" is sent as "status:0 msg:full".
                if (getActModel().isOk())
                {
                    getStream(ApplyLinkMicCallback.class).bsApplyLinkMicSuccess();
                } else
                {
                    getStream(ApplyLinkMicCallback.class).bsApplyLinkMicError("status:" + getActModel().getStatus() + " msg:" + getActModel().getError());
                }
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                FLogger.get(ViewerLogger.class).severe("requestJoinParty onError" + new FLogBuilder()
                        .pair("exception", e)
                        .uuid(uuid)
                );

                // String.valueOf(e) gives the exception's class name plus its message, or "null"
                // for a null exception.
                getStream(ApplyLinkMicCallback.class).bsApplyLinkMicError(String.valueOf(e));
            }

            @Override
            public void onFinish()
            {
                // Clearing the flag and handler here re-enables applyLinkMic for the next attempt
                // after success or error.
                super.onFinish();
                getProgress().bsHideProgress();

                mIsRequestApplyLinkMic = false;
                mRequestJoinPartyHandler = null;
            }
        });
    }

    public void cancelApplyLinkMic()
    {
        final String uuid = UUID.randomUUID().toString();
        FLogger.get(ViewerLogger.class).info("cancelApplyLinkMic" + new FLogBuilder().uuid(uuid));

        // Aborts any join request still in flight before the server is asked to cancel the
        // application; with none pending this is a no-op.
        cancelRequestJoinParty();

        PartyCommonInterface.requestJoinPartyCancel(getRoomId(), new AppRequestCallback<BaseResponse>()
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
                getConfig().showResponseMsg = false;
                getProgress().bsShowProgress("");
            }

            @Override
            public void onSuccess()
            {
                FLogger.get(ViewerLogger.class).info("cancelApplyLinkMic onSuccess" + new FLogBuilder()
                        .pair("status", getActModel().getStatus())
                        .pair("msg", getActModel().getError())
                        .uuid(uuid)
                );

                // Same rule as the join request: only an ok status counts as success, anything
                // else is sent as "status:.. msg:..".
                if (getActModel().isOk())
                {
                    getStream(CancelApplyLinkMicCallback.class).bsCancelApplyLinkMicSuccess();
                } else
                {
                    getStream(CancelApplyLinkMicCallback.class).bsCancelApplyLinkMicError("status:" + getActModel().getStatus() + " msg:" + getActModel().getError());
                }
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                FLogger.get(ViewerLogger.class).severe("cancelApplyLinkMic onError" + new FLogBuilder()
                        .pair("exception", e)
                        .uuid(uuid)
                );

                getStream(CancelApplyLinkMicCallback.class).bsCancelApplyLinkMicError(String.valueOf(e));
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                // No flag is kept for cancelling, so repeated calls each send their own cancel
                // request.
                getProgress().bsHideProgress();
            }
        });
    }

    /**
     * 同意上麦、或者拒绝上麦
     *
     * @param is_agree
     */
    public void requestUserReply(boolean is_agree)
    {
        final String uuid = UUID.randomUUID().toString();
        FLogger.get(ViewerLogger.class).info("requestUserReply" + new FLogBuilder()
                .pair("isAgree", is_agree)
                .uuid(uuid)
        );

        // The server receives the answer as an integer: 1 for agree, 0 for refuse; the outcome is
        // only logged.
        PartyCommonInterface.requestJoinPartyUserReply(getRoomId(), is_agree ? 1 : 0, new AppRequestCallback<BaseResponse>()
        {
            @Override
            public void onPrepare(IRequest request)
            {
                super.onPrepare(request);
                request.setTag(getHttpTag());
            }

            @Override
            public void onSuccess()
            {
                FLogger.get(ViewerLogger.class).info("requestUserReply onSuccess" + new FLogBuilder()
                        .pair("status", getActModel().getStatus())
                        .pair("msg", getActModel().getError())
                        .uuid(uuid)
                );
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                FLogger.get(ViewerLogger.class).severe("requestUserReply onError" + new FLogBuilder()
                        .pair("exception", e)
                        .uuid(uuid)
                );
            }
        });
    }

    /**
     * 下麦
     */
    public void requestLeaveParty()
    {
        final String uuid = UUID.randomUUID().toString();
        FLogger.get(ViewerLogger.class).info("requestLeaveParty" + new FLogBuilder().uuid(uuid));

        // Leaving carries no HTTP tag and no progress display, and listeners get no callback; only
        // the log records the result.
        PartyCommonInterface.requestLeaveParty(getRoomId(), new AppRequestCallback<BaseResponse>()
        {
            @Override
            public void onStart()
            {
                super.onStart();
                getConfig().showResponseMsg = false;
            }

            @Override
            public void onSuccess()
            {
                FLogger.get(ViewerLogger.class).info("requestLeaveParty onSuccess" + new FLogBuilder()
                        .pair("status", getActModel().getStatus())
                        .pair("msg", getActModel().getError())
                        .uuid(uuid)
                );
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                FLogger.get(ViewerLogger.class).severe("requestLeaveParty onError" + new FLogBuilder()
                        .pair("exception", e)
                        .uuid(uuid)
                );
            }
        });
    }

    /**
     * 送礼物
     *
     * @param giftData
     * @param clickCount
     * @param groupId
     */
    public void sendGift(final LiveGiftModel giftData, final int clickCount, String groupId, int count)
    {
        final String uuid = UUID.randomUUID().toString();
        FLogger.get(ViewerLogger.class).info("sendGiftMulti" + new FLogBuilder()
                .pair("giftId", giftData.getId())
                .pair("clickCount", clickCount)
                .pair("groupSendId", giftData.getBurstId())
                .pair("ids", groupId)
                .pair("count", count)
                .uuid(uuid)
        );

        // More than one click is sent as a click-send, e.g. clickCount 3 gives true and clickCount
        // 1 gives false.
        boolean clickSend = clickCount > 1;
        LiveInterface.requestSendGiftMultiple(getRoomId(), giftData.getId(), giftData.getBurstId(), clickSend, groupId, giftData.getBag_id(), new AppRequestCallback<BaseResponse>()
        {
            @Override
            public void onSuccess()
            {
                FLogger.get(ViewerLogger.class).info("sendGiftMulti onSuccess" + new FLogBuilder()
                        .pair("status", getActModel().getStatus())
                        .pair("msg", getActModel().getError())
                        .uuid(uuid)
                );

                if (getActModel().isOk())
                {
                    // Only bag gifts track a stock count; other gifts are passed on unchanged.
                    if (giftData.getIs_bag_gift() == 1)
                    {
                        int num = giftData.getNum();
                        // A num of 0 is left as 0; otherwise a burst gift uses count times
                        // burstNum, e.g. num 10, count 2, burstNum 3 gives 4, while a plain gift
                        // with num 10 and count 2 gives 8.
                        if (num != 0)
                        {
                            if (!TextUtils.isEmpty(giftData.getBurstId()))
                            {
                                // 爆裂礼物
                                num -= count * giftData.getBurstNum();
                            } else
                            {
                                // 普通礼物
                                num -= count;
                            }
                        }
                        // The passed LiveGiftModel itself is changed, so the caller's object and
                        // the listener see the new count.
                        giftData.setNum(num);
                    }

                    // A non-ok status sends nothing to listeners; the failure stays in the log
                    // line above.
                    getStream(RoomSendGiftBusiness.RequestSendGiftCallback.class).bsRequestSendGiftSuccess(giftData);
                }
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                FLogger.get(ViewerLogger.class).severe("sendGiftMulti onError" + new FLogBuilder()
                        .pair("exception", e)
                        .uuid(uuid)
                );
                // After a failed send the user info updater is started again, as sendGraffitiGift
                // also does.
                UserInfoUpdater.getInstance().start();
            }
        });
    }


    /**
     * 发送涂鸦礼物
     *
     * @param data
     * @param groupId
     */
    public void sendGraffitiGift(GraffitiGiftData data, String groupId)
    {
        // A null graffiti gift is dropped without logging or any request.
        if (data == null)
        {
            return;
        }

        final String uuid = UUID.randomUUID().toString();
        // The gift data is serialized once, and the same JSON is both logged and sent as the
        // request payload.
        String json = FJson.objectToJson(data);
        FLogger.get(ViewerLogger.class).info("sendGraffitiGiftMulti" + new FLogBuilder()
                .pair("json", json)
                .pair("ids", groupId)
                .uuid(uuid)
        );

        LiveInterface.requestSendGraffitiGiftMultiple(getRoomId(), json, groupId, new AppRequestCallback<SendGiftResponse>()
        {
            @Override
            public void onPrepare(IRequest request)
            {
                super.onPrepare(request);
                request.setTag(getHttpTag());
            }

            @Override
            public void onSuccess()
            {
                FLogger.get(ViewerLogger.class).info("sendGraffitiGiftMulti onSuccess" + new FLogBuilder()
                        .pair("status", getActModel().getStatus())
                        .pair("msg", getActModel().getError())
                        .uuid(uuid)
                );
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                FLogger.get(ViewerLogger.class).severe("sendGraffitiGiftMulti onError" + new FLogBuilder()
                        .pair("exception", e)
                        .uuid(uuid)
                );
                UserInfoUpdater.getInstance().start();
            }
        });
    }

    /**
     * Safe to call when nothing is pending; after cancelling, the handler is cleared so a second
     * call does nothing.
     */
    private void cancelRequestJoinParty()
    {
        if (mRequestJoinPartyHandler != null)
        {
            mRequestJoinPartyHandler.cancel();
            mRequestJoinPartyHandler = null;
        }
    }
}
