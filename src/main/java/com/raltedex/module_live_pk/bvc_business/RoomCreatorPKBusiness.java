/*
 * Runs the anchor's side of a PK invitation by keeping an InviteState machine on top of the PK
 * State held by RoomPKBusiness. To invite another anchor, the code first asks the server to check
 * the target, then sends that target a C2C online IM invite. Incoming IM messages in onReceiveMsg
 * can do three things: store an invite and move to BeenInvited, pass on an accept or reject from
 * the current target, or turn an invite away at once when the anchor is busy. A plugin-state
 * callback opens the prepare dialog and enters PrepareInvite, and a heartbeat callback resets
 * State to None when the server reports no PK. UI reactions go out through the nested FStream
 * interfaces fetched with getStream, and setPKTime must be called before a random match or an
 * invite message is sent.
 */
package com.raltedex.module_live_pk.bvc_business;

import android.text.TextUtils;

import com.raltedex.live.model.custommsg.CustomMsgData;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.im.msg.CustomMsg;
import com.raltedex.live.module.log.RoomCreatorPKLogger;
import com.raltedex.live.module_model.http.BaseResponse;
import com.raltedex.module_live.model.App_plugin_statusResponse;
import com.raltedex.module_live.model.PluginModel;
import com.raltedex.module_live.model.Video_monitorResponse;
import com.raltedex.module_live.room.module_creator_plugin.bvc_business.RoomCreatorPluginBusiness;
import com.raltedex.module_live.room.module_link_mic.bvc_business.RoomCreatorLinkMicBusiness;
import com.raltedex.module_live.room.module_page.bvc_business.RoomCreatorBusiness;
import com.raltedex.module_live_pk.common.PKInterface;
import com.raltedex.module_live_pk.immsg.CustomMsgAcceptPK;
import com.raltedex.module_live_pk.immsg.CustomMsgCancelInvitePK;
import com.raltedex.module_live_pk.immsg.CustomMsgInvitePK;
import com.raltedex.module_live_pk.immsg.CustomMsgRejectPK;
import com.raltedex.module_live_pk.model.InvitePKRandomResponse;
import com.raltedex.module_live_pk.model.PKParamsModel;
import com.raltedex.module_live_pk.model.StartPKResponse;
import com.sd.lib.http.IRequest;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.im.FIMManager;
import com.sd.lib.im.callback.FIMResultCallback;
import com.sd.lib.im.common.SendMsgParam;
import com.sd.lib.im.conversation.FIMConversationType;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.log.FLogger;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * 主播端PK
 */
public class RoomCreatorPKBusiness extends RoomPKBusiness
{
    /**
     * The tag goes to RoomPKBusiness, and both callback objects at the end of the class return
     * getTag() as their stream tag.
     */
    public RoomCreatorPKBusiness(String tag)
    {
        super(tag);
    }

    @Override
    public void init()
    {
        super.init();

        // Registering here lets plugin-state and heartbeat results from the creator's other
        // businesses reach this object; onDestroy unregisters the same two objects.
        FStreamManager.getInstance().register(mRequestPluginStateCallback);
        FStreamManager.getInstance().register(mRequestHeartbeatCallback);
    }

    /**
     * Separate from the PK State, and forced back to None whenever the PK State becomes PK or
     * PKResult in onStateChanged.
     */
    public enum InviteState
    {
        /**
         * 无
         */
        None,
        /**
         * 准备邀请
         */
        PrepareInvite,
        /**
         * 正在邀请
         */
        Inviting,
        /**
         * 被邀请
         */
        BeenInvited,
    }

    private InviteState mInviteState = InviteState.None;

    public InviteState getInviteState()
    {
        return mInviteState;
    }

    @Override
    protected void onReceiveMsg(FIMMsg msg)
    {
        super.onReceiveMsg(msg);

        // Each branch below casts the payload to the message class that matches its data type, so
        // the data type and the class must agree.
        final CustomMsg data = (CustomMsg) msg.getData();
        final String peer = msg.getConversation().getPeer();
        final int type = msg.getDataType();

        // Every branch for an incoming invite either stores and shows it or answers at once with a
        // reject message that carries the reason.
        if (type == 91) //MSG_PK_INVITE_PK
        {
            getLogger().info("onReceiveMsg MSG_PK_INVITE_PK " + type + " peer:" + peer + " state:" + getState() + " inviteState:" + mInviteState);

            // The busy checks run before the InviteState checks, so an anchor in PK or PKResult
            // rejects whatever its invite state is.
            if (getState() == State.PK || getState() == State.PKResult)
            {
                //正在PK
                rejectPKInternal(peer, "主播正在连麦对战中，请稍候尝试");
                return;
            }

            if (getStream(RoomCreatorLinkMicBusiness.Callback.class).bsCreatorIsReceiveApplyLinkMicTipsShowing())
            {
                //有未处理的连麦请求
                rejectPKInternal(peer, "主播有未处理的观众连麦请求，请稍候再试");
                return;
            }

            // Only an idle anchor takes the invite into BeenInvited, and the message is kept so
            // that acceptPK, rejectPK and the cancel branch can later read its sender and room.
            if (mInviteState == InviteState.None)
            {
                setInviteState(InviteState.BeenInvited);
                mCustomMsgInvitePK = (CustomMsgInvitePK) data;
                getStream(ReceivePKDialogCallback.class).bsShowReceivePKDialog(mCustomMsgInvitePK);
            } else if (mInviteState == InviteState.PrepareInvite || mInviteState == InviteState.Inviting)     //正在邀请中
            {
                rejectPKInternal(peer, "主播正在邀请连麦对战，请稍候再试");
            } else if (mInviteState == InviteState.BeenInvited)  //已经被邀请
            {
                rejectPKInternal(peer, "主播有未处理的连麦对战请求，请稍候再试");
            }
        } else if (type == 94) //MSG_PK_CANCEL_INVITE_PK
        {
            // A cancel counts only while an invite is pending and only when it comes from the user
            // who sent that invite; any other cancel is ignored without a reply.
            if (mInviteState != InviteState.BeenInvited)
            {
                return;
            }

            if (mCustomMsgInvitePK == null)
            {
                return;
            }

            final String inviteUserId = mCustomMsgInvitePK.getSender().getUser_id();
            if (TextUtils.isEmpty(inviteUserId))
            {
                return;
            }

            // For example, a cancel from user B while the stored invite came from user A leaves
            // BeenInvited and the stored invite untouched.
            if (inviteUserId.equals(peer))
            {
                getLogger().info("onReceiveMsg MSG_PK_CANCEL_INVITE_PK " + type + " peer:" + peer);
                cancelBeenInvited();
                getStream(CancelInvitePKCallback.class).bsCancelInvitePK((CustomMsgCancelInvitePK) data);
            }
        } else if (type == 42) //数据消息
        {
            onMsgData((CustomMsgData) data);
        } else
        {
            // Accept and reject replies count only while Inviting and only from the current
            // target; replies from other users, or of other types, are ignored.
            if (mInviteState == InviteState.Inviting)
            {
                if (peer.equals(mInviteTargetUserId))
                {
                    if (type == 92) //MSG_PK_ACCEPT_PK
                    {
                        getLogger().info("onReceiveMsg MSG_PK_ACCEPT_PK " + type + " peer:" + peer);
                        // InviteState stays Inviting here and becomes None only when the PK State
                        // later changes to PK or PKResult.
                        getStream(InvitePKResultCallback.class).bsInvitePKAccepted();
                    } else if (type == 93) //MSG_PK_REJECT_PK
                    {
                        getLogger().info("onReceiveMsg MSG_PK_REJECT_PK " + type + " peer:" + peer);
                        // Passing false returns the state to PrepareInvite without sending a
                        // cancel message back to the peer that just rejected.
                        cancelInviteInternal(false);
                        CustomMsgRejectPK msgData = (CustomMsgRejectPK) data;
                        getStream(InvitePKResultCallback.class).bsInvitePKRejected(msgData.getMsg());
                    }
                }
            }
        }
    }

    /**
     * Handles only data_type 2, the mic info. The parsed params move the PK State from None to PK
     * and are forwarded in any state. A null parse result is dropped without a callback.
     */
    private void onMsgData(CustomMsgData msg)
    {
        final int data_type = msg.getData_type();
        if (data_type == 2) //DATA_PK_MIC_INFO
        {
            getLogger().info("onMsgData DATA_PK_MIC_INFO");
            PKParamsModel model = msg.parseData(PKParamsModel.class);
            if (model != null)
            {
                if (getState() == State.None)
                {
                    setState(State.PK);
                }

                getStream(PKParamsCallback.class).bsPKParams(model);
            }
        }
    }

    /**
     * A call with the current state does nothing, so only real changes are logged.
     */
    private void setInviteState(InviteState state)
    {
        if (mInviteState != state)
        {
            mInviteState = state;
            getLogger().info("setInviteState:" + mInviteState);
        }
    }

    /**
     * The chosen PK duration text, sent as lianmai_time in the invite. It is cleared when State
     * returns to None.
     */
    private String mPKTime;

    public void setPKTime(String time)
    {
        mPKTime = time;
        getLogger().info("setPKTime " + time);
    }

    /**
     * This is a precondition for random matching and for sending an invite: a null or empty PK
     * time throws a RuntimeException and no request or message is sent.
     */
    private void checkPKTime()
    {
        if (TextUtils.isEmpty(mPKTime))
        {
            throw new RuntimeException("PK time was not found");
        }
    }

    /**
     * Handle of the random-match request in flight; a new request cancels the previous one through
     * it.
     */
    private RequestHandler mRequestHandlerInviteRandomAnchor;

    public void requestInvitePKRandom()
    {
        checkPKTime();

        // A random UUID is added to every log line of this call so that its callbacks can be
        // matched in the log.
        final String flag = UUID.randomUUID().toString();
        getLogger().info("requestInvitePKRandom " + flag);

        cancelRequestInvitePKRandom();

        mRequestHandlerInviteRandomAnchor = PKInterface.requestInvitePKRandom(new AppRequestCallback<InvitePKRandomResponse>()
        {
            @Override
            public void onStart()
            {
                super.onStart();
                // Sets showResponseMsg to false for this request, since results reach the UI
                // through RequestInvitePKRandomCallback instead.
                getConfig().showResponseMsg = false;
            }

            @Override
            public void onSuccess()
            {
                // A completed HTTP call still counts as a failed match when the response is not
                // ok; the error text gets the match-failure prefix and goes to the error callback.
                if (getActModel().isOk())  //请求匹配成功
                {
                    final UserModel model = getActModel().getList();
                    getLogger().info("requestInvitePKRandom onSuccess peer: " + model.getUser_id() + " " + flag);
                    getStream(RequestInvitePKRandomCallback.class).bsRequestInvitePKRandomSuccess(getActModel());
                } else
                {
                    getLogger().severe("requestInvitePKRandom failed status:" + getActModel().getStatus() + " msg:" + getActModel().getError() + " " + flag);
                    getStream(RequestInvitePKRandomCallback.class).bsRequestInvitePKRandomError("匹配失败：" + getActModel().getError());
                }
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                getLogger().severe("requestInvitePKRandom onError " + e + " " + flag);
                getStream(RequestInvitePKRandomCallback.class).bsRequestInvitePKRandomError("匹配失败：" + e);
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                // Clearing the handle here lets cancelRequestInvitePKRandom skip a request that
                // has already finished.
                mRequestHandlerInviteRandomAnchor = null;
            }
        });
    }

    /**
     * Set at the start of inviteUser and compared with the peer of accept and reject replies. It
     * is cleared by cancelInviteInternal or when State becomes None.
     */
    private String mInviteTargetUserId; //邀请目标USER_ID
    private RequestHandler mRequestHandlerCheckPK;

    /**
     * The invite takes two steps: a server check for the target, then, on an ok response, the IM
     * invite in inviteUserInternal. The state becomes Inviting and the connecting dialog is shown
     * right after the check starts, so a failed check then moves the state from Inviting to
     * PrepareInvite.
     */
    public void inviteUser(final UserModel model)
    {
        final String flag = UUID.randomUUID().toString();
        final String userId = model.getUser_id();

        getLogger().info("inviteUser userId:" + userId + " " + flag);

        mInviteTargetUserId = userId;
        cancelRequestCheckPK();

        mRequestHandlerCheckPK = PKInterface.requestCheckPK(userId, new AppRequestCallback<BaseResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    getLogger().info("requestCheckPK onSuccess " + flag);
                    inviteUserInternal(userId);
                } else
                {
                    getLogger().severe("requestCheckPK failed:" + getActModel().getStatus() + " " + getActModel().getError() + " " + flag);
                    // Passing false sends no cancel IM, because no invite message has been sent at
                    // this point.
                    cancelInviteInternal(false);
                    getStream(InvitePKFailedCallback.class).bsInvitePKFailed("邀请失败：" + getActModel().getError());
                }
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                getLogger().severe("requestCheckPK onError:" + e + " " + flag);
                cancelInviteInternal(false);
                getStream(InvitePKFailedCallback.class).bsInvitePKFailed("邀请失败：" + e);
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                mRequestHandlerCheckPK = null;
            }
        });

        setInviteState(InviteState.Inviting);
        getStream(PKConnectingDialogCallback.class).bsShowPKConnectingDialog(model);
    }

    /**
     * Builds the invite from this room's id and the chosen PK time and sends it to the target. A
     * successful send is only logged, and the accept or reject reply is handled in onReceiveMsg. A
     * send error drops back to PrepareInvite and reports the failure.
     */
    private void inviteUserInternal(String userId)
    {
        checkPKTime();

        final String flag = UUID.randomUUID().toString();
        getLogger().info("inviteUserInternal userId:" + userId + " " + flag);

        final CustomMsgInvitePK msg = new CustomMsgInvitePK();
        msg.setRoom_id(String.valueOf(getRoomId()));
        msg.setLianmai_time(mPKTime);

        final SendMsgParam param = new SendMsgParam.Builder()
                .setPeer(userId)
                .setConversationType(FIMConversationType.C2C)
                .setOnlineMsg(true)
                .build();
        FIMManager.getInstance().sendMsg(param, msg, new FIMResultCallback<FIMMsg>()
        {
            @Override
            public void onSuccess(FIMMsg fimMsg)
            {
                getLogger().info("inviteUserInternal sendMsg onSuccess " + flag);
            }

            @Override
            public void onError(int code, String desc)
            {
                getLogger().severe("inviteUserInternal sendMsg onError " + code + " " + desc + " " + flag);
                cancelInviteInternal(false);
                getStream(InvitePKFailedCallback.class).bsInvitePKFailed("邀请失败：" + code + " " + desc);
            }
        });
    }

    /**
     * 取消邀请
     */
    public void cancelInviting()
    {
        getLogger().info("cancelInviting");

        // Both pending requests are stopped before the invite itself is cancelled, so a match or
        // check result arriving later cannot reopen it.
        cancelRequestInvitePKRandom();
        cancelRequestCheckPK();

        // Passing true tells the target with a cancel IM, because an invite may already have been
        // sent.
        cancelInviteInternal(true);
    }

    /**
     * 停止邀请，仅在准备邀请状态下有效
     */
    public void stopInvite()
    {
        // Only leaves the prepare step; an Inviting or BeenInvited state is left unchanged.
        if (mInviteState == InviteState.PrepareInvite)
        {
            getLogger().info("stopInvite");
            setInviteState(InviteState.None);
        }
    }

    /**
     * Does nothing unless Inviting. It ends an outgoing invite by clearing the target and
     * returning to PrepareInvite, not None. cancelIM decides whether the target gets a cancel
     * message; callers pass false when the invite was never sent or was already answered.
     */
    private void cancelInviteInternal(boolean cancelIM)
    {
        if (mInviteState == InviteState.Inviting)
        {
            // Inviting is entered only after inviteUser has set the target, so an empty target
            // here throws.
            if (TextUtils.isEmpty(mInviteTargetUserId))
            {
                throw new RuntimeException("invite target user was not found");
            }

            getLogger().info("cancelInviteInternal sendIM:" + cancelIM);

            if (cancelIM)
            {
                final SendMsgParam param = new SendMsgParam.Builder()
                        .setPeer(mInviteTargetUserId)
                        .setConversationType(FIMConversationType.C2C)
                        .setOnlineMsg(true)
                        .build();
                CustomMsgCancelInvitePK msg = new CustomMsgCancelInvitePK();
                // Sent with a null callback, so the result of the cancel send is not observed.
                FIMManager.getInstance().sendMsg(param, msg, null);
            }

            mInviteTargetUserId = null;
            setInviteState(InviteState.PrepareInvite);
        }
    }

    /**
     * The pending invite from another anchor. It is set only on the move from None to BeenInvited
     * and cleared by cancelBeenInvited or when State becomes None.
     */
    private CustomMsgInvitePK mCustomMsgInvitePK; //被邀请的数据

    /**
     * Accepting asks the server to start the PK using the room id and PK time from the stored
     * invite, not this anchor's own values. The accept IM goes to the inviter only on an ok
     * response. Failures return the state to None through cancelBeenInvited and are reported
     * through AcceptPKFailedCallback.
     */
    public void acceptPK()
    {
        if (mCustomMsgInvitePK == null)
        {
            return;
        }

        final String flag = UUID.randomUUID().toString();

        final String userId = mCustomMsgInvitePK.getSender().getUser_id();
        final String roomId = mCustomMsgInvitePK.getRoom_id();
        final String pkTime = mCustomMsgInvitePK.getLianmai_time();

        getLogger().info("acceptPK roomId:" + roomId + " userId:" + userId + " pkTime:" + pkTime + " " + flag);

        PKInterface.requestStartPK(roomId, pkTime, new AppRequestCallback<StartPKResponse>()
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
                // The progress is shown here and hidden in onFinish, so it is closed whether the
                // request succeeds or fails.
                getProgress().bsShowProgress("");
            }

            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    getLogger().info("requestStartPK onSuccess " + flag);

                    final SendMsgParam param = new SendMsgParam.Builder()
                            .setPeer(userId)
                            .setConversationType(FIMConversationType.C2C)
                            .setOnlineMsg(true)
                            .build();
                    CustomMsgAcceptPK msg = new CustomMsgAcceptPK();
                    FIMManager.getInstance().sendMsg(param, msg, null);
                } else
                {
                    getLogger().info("requestStartPK failed status:" + getActModel().getStatus() + " error:" + getActModel().getError() + " " + flag);
                    cancelBeenInvited();
                    getStream(AcceptPKFailedCallback.class).bsAcceptPKFailed("连麦失败：" + getActModel().getError());
                }
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                getLogger().severe("requestStartPK onError:" + e + " " + flag);
                cancelBeenInvited();
                getStream(AcceptPKFailedCallback.class).bsAcceptPKFailed("连麦失败：" + e);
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
     * Only a pending invite can be rejected. The reject IM carries a fixed reason, and the local
     * state returns to None without waiting for the send result.
     */
    public void rejectPK()
    {
        if (mInviteState != InviteState.BeenInvited)
        {
            return;
        }

        if (mCustomMsgInvitePK == null)
        {
            return;
        }

        final String user = mCustomMsgInvitePK.getSender().getUser_id();
        getLogger().info("rejectPK user:" + user);

        rejectPKInternal(user, "主播拒绝了你的连麦对战请求");
        cancelBeenInvited();
    }

    /**
     * Sends a reject IM with the given reason to one user and changes no local state. This lets
     * onReceiveMsg turn away new invites without disturbing a pending one. Send errors are only
     * logged.
     */
    private void rejectPKInternal(String userId, String msgString)
    {
        final String flag = UUID.randomUUID().toString();
        getLogger().info("rejectPKInternal userId:" + userId + " reason:" + msgString + " " + flag);

        final SendMsgParam param = new SendMsgParam.Builder()
                .setPeer(userId)
                .setConversationType(FIMConversationType.C2C)
                .setOnlineMsg(true)
                .build();

        CustomMsgRejectPK msg = new CustomMsgRejectPK();
        msg.setMsg(msgString);

        FIMManager.getInstance().sendMsg(param, msg, new FIMResultCallback<FIMMsg>()
        {
            @Override
            public void onSuccess(FIMMsg fimMsg)
            {
                getLogger().info("rejectPKInternal onSuccess " + flag);
            }

            @Override
            public void onError(int code, String desc)
            {
                getLogger().severe("rejectPKInternal onError " + code + " " + desc + " " + flag);
            }
        });
    }

    /**
     * Clears the stored invite and returns to None, but only from BeenInvited; in any other state
     * the call has no effect.
     */
    private void cancelBeenInvited()
    {
        if (mInviteState == InviteState.BeenInvited)
        {
            getLogger().info("cancelBeenInvited");
            mCustomMsgInvitePK = null;
            setInviteState(InviteState.None);
        }
    }

    /**
     * Asks the server to stop the PK. Neither the response nor an error changes State or
     * InviteState in this method; both are only logged.
     */
    public void stopPK()
    {
        final String flag = UUID.randomUUID().toString();
        getLogger().info("stopPK " + flag);

        PKInterface.requestStopPK(new AppRequestCallback<BaseResponse>()
        {
            @Override
            public void onStart()
            {
                super.onStart();
                getProgress().bsShowProgress("");
            }

            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    getLogger().info("requestStopPK onSuccess " + flag);
                } else
                {
                    getLogger().severe("requestStopPK failed:" + getActModel().getStatus() + " " + getActModel().getError());
                }
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                getLogger().severe("requestStopPK onError:" + e + " " + flag);
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                getProgress().bsHideProgress();
            }
        });
    }

    @Override
    protected void onStateChanged(State state)
    {
        // Keeps InviteState in step with the PK State. Entering PK or PKResult ends any invite
        // activity. Returning to None drops the target, the stored invite and the PK time, so
        // setPKTime must be called again before the next invite.
        super.onStateChanged(state);

        if (state == State.PK || state == State.PKResult)
        {
            setInviteState(InviteState.None);
        } else if (state == State.None)
        {
            mInviteTargetUserId = null;
            mCustomMsgInvitePK = null;
            mPKTime = null;
        }

        // Every state change sends a value for the close control: true only in PKResult with
        // result 1 or 2. For example, PKResult with result 0 sends false, and a later change to
        // None sends false again.
        if (state == State.PKResult)
        {
            final int pkResult = getPKResult();
            //结果为1或2时显示关闭
            if (pkResult == 1 || pkResult == 2)
            {
                getStream(ShowClosePKCallback.class).bsShowClosePK(true);
            } else
            {
                getStream(ShowClosePKCallback.class).bsShowClosePK(false);
            }
        } else
        {
            getStream(ShowClosePKCallback.class).bsShowClosePK(false);
        }
    }

    @Override
    protected FLogger getLogger()
    {
        // All log lines of this class go to the RoomCreatorPKLogger channel.
        return FLogger.get(RoomCreatorPKLogger.class);
    }

    /**
     * The handle is nulled here as well as in onFinish, so a second call does nothing.
     */
    private void cancelRequestInvitePKRandom()
    {
        if (mRequestHandlerInviteRandomAnchor != null)
        {
            mRequestHandlerInviteRandomAnchor.cancel();
            mRequestHandlerInviteRandomAnchor = null;
            getLogger().info("cancelRequestInvitePKRandom");
        }
    }

    private void cancelRequestCheckPK()
    {
        if (mRequestHandlerCheckPK != null)
        {
            mRequestHandlerCheckPK.cancel();
            mRequestHandlerCheckPK = null;
            getLogger().info("cancelRequestCheckPK");
        }
    }

    @Override
    public void onDestroy()
    {
        // Pending match and check requests are cancelled before the two stream callbacks
        // registered in init are unregistered.
        super.onDestroy();
        cancelRequestInvitePKRandom();
        cancelRequestCheckPK();

        FStreamManager.getInstance().unregister(mRequestPluginStateCallback);
        FStreamManager.getInstance().unregister(mRequestHeartbeatCallback);
    }

    /**
     * 收到连麦对战请求
     */
    public interface ReceivePKDialogCallback extends FStream
    {
        void bsShowReceivePKDialog(CustomMsgInvitePK msg);
    }

    /**
     * 取消连麦对战请求
     */
    public interface CancelInvitePKCallback extends FStream
    {
        void bsCancelInvitePK(CustomMsgCancelInvitePK msg);
    }

    /**
     * 邀请连麦的结果
     */
    public interface InvitePKResultCallback extends FStream
    {
        void bsInvitePKAccepted();

        void bsInvitePKRejected(String msg);
    }

    /**
     * pk数据
     */
    public interface PKParamsCallback extends FStream
    {
        void bsPKParams(PKParamsModel params);
    }

    /**
     * 显示 连麦准备弹窗
     */
    public interface PreparePKDialogCallback extends FStream
    {
        void bsShowPreparePKDialog(List<String> list);
    }

    /**
     * 请求随机匹配结果回调
     */
    public interface RequestInvitePKRandomCallback extends FStream
    {
        /**
         * Success passes the whole response, not only the matched user.
         */
        void bsRequestInvitePKRandomSuccess(InvitePKRandomResponse response);

        void bsRequestInvitePKRandomError(String msg);
    }

    /**
     * Fired when inviteUser starts, with the invited user.
     */
    public interface PKConnectingDialogCallback extends FStream
    {
        void bsShowPKConnectingDialog(UserModel model);
    }

    /**
     * Receives the failure text for a failed or errored server check and for an IM send error of
     * the invite.
     */
    public interface InvitePKFailedCallback extends FStream
    {
        void bsInvitePKFailed(String msg);
    }

    public interface AcceptPKFailedCallback extends FStream
    {
        void bsAcceptPKFailed(String msg);
    }

    public interface ShowClosePKCallback extends FStream
    {
        /**
         * Receives false in every state except PKResult with result 1 or 2.
         */
        void bsShowClosePK(boolean ok);
    }

    /**
     * The prepare dialog opens only when the plugin is enabled and normal, its class name is
     * lianmai in any letter case, and it has a non-empty time string. Both State and InviteState
     * must also be None.
     */
    private final RoomCreatorPluginBusiness.RequestPluginStateCallback mRequestPluginStateCallback = new RoomCreatorPluginBusiness.RequestPluginStateCallback()
    {
        @Override
        public void bsCreatorRequestPluginStateSuccess(PluginModel model, App_plugin_statusResponse root)
        {
            if (root.getIs_enable() != 1)
            {
                return;
            }

            if (!model.isNormalPlugin())
            {
                return;
            }

            if (!"lianmai".equalsIgnoreCase(model.getClass_name()))
            {
                return;
            }

            String lianmaiTime = model.getLianmai_time();
            if (TextUtils.isEmpty(lianmaiTime))
            {
                return;
            }

            getLogger().info("bsShowPreparePKDialog state:" + getState() + " inviteState:" + mInviteState + " time:" + lianmaiTime);

            if (getState() == State.None && mInviteState == InviteState.None)
            {
                // The comma-separated time string becomes the option list; for example, "a,b"
                // gives the two entries a and b in a fixed-size list from Arrays.asList.
                List<String> list = Arrays.asList(lianmaiTime.split(","));
                setInviteState(InviteState.PrepareInvite);
                getStream(PreparePKDialogCallback.class).bsShowPreparePKDialog(list);
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> callbackClass)
        {
            // Both callback objects report this business's tag to FStream.
            return getTag();
        }
    };

    /**
     * When a heartbeat reports is_lianmai_pk 0 while local State is PK or PKResult, State is
     * forced to None. onStateChanged then clears the invite target, the stored invite and the PK
     * time. A null heartbeat model is ignored.
     */
    private final RoomCreatorBusiness.RequestHeartbeatCallback mRequestHeartbeatCallback = new RoomCreatorBusiness.RequestHeartbeatCallback()
    {
        @Override
        public void bsCreatorRequestHeartbeatComplete(Video_monitorResponse model)
        {
            if (model == null)
            {
                return;
            }

            if (model.getIs_lianmai_pk() == 0)
            {
                State state = getState();
                if (state == State.PK || state == State.PKResult)
                {
                    getLogger().severe("reset state from heart beat state:" + state);
                    setState(State.None);
                }
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> callbackClass)
        {
            return getTag();
        }
    };
}
