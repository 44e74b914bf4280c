/*
 * Runs the host side of co-hosting (link mic) in a room. A viewer's one-to-one apply message is
 * held in mApplyMsg and shown to the UI through ApplyLinkMicCallback. The host then calls
 * acceptLinkMic or rejectLinkMic, and a later stopLinkMic or a viewer's stop message ends the link
 * through LinkMicCallback. At most one pending application and one linked viewer (mLinkUserId)
 * exist at a time, and any other applicant is rejected at once. init registers mCallback so other
 * modules can ask whether an application is pending, and onDestroy ends a live link and
 * unregisters it, so the two calls are paired.
 */
package com.raltedex.module_live.room.module_link_mic.bvc_business;

import com.raltedex.live.model.custommsg.CustomMsgAcceptLinkMic;
import com.raltedex.live.model.custommsg.CustomMsgApplyLinkMic;
import com.raltedex.live.model.custommsg.CustomMsgRejectLinkMic;
import com.raltedex.live.model.custommsg.CustomMsgStopLinkMic;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.http.BaseResponse;
import com.raltedex.module_live.common.LiveInterface;
import com.raltedex.module_live.model.Video_start_lianmaiResponse;
import com.sd.lib.im.conversation.FIMConversationType;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;

/**
 * 主播端连麦：观众的申请、接受、拒绝、结束
 */
public class RoomCreatorLinkMicBusiness extends RoomLinkMicBusiness
{
    /**
     * 正在显示的观众连麦申请
     */
    private CustomMsgApplyLinkMic mApplyMsg;
    /**
     * 连麦中的观众
     */
    private String mLinkUserId;

    public RoomCreatorLinkMicBusiness(String tag)
    {
        super(tag);
    }

    @Override
    public void init()
    {
        super.init();
        // Registers the query callback so that, from now on, its answer follows mApplyMsg;
        // onDestroy unregisters it.
        FStreamManager.getInstance().register(mCallback);
    }

    @Override
    protected void onReceiveMsg(FIMMsg msg)
    {
        super.onReceiveMsg(msg);
        // Only one-to-one messages are handled here; room group messages stop after super has seen
        // them.
        if (msg.getConversation().getType() != FIMConversationType.C2C)
        {
            return;
        }

        // The peer is the sender's user id, used both to reply and to match the linked viewer.
        final String peer = msg.getConversation().getPeer();
        final int type = msg.getDataType();
        if (type == 13) //申请连麦
        {
            // 同时只处理一个申请、一个连麦
            if (mApplyMsg != null || mLinkUserId != null)
            {
                // For example, while user A is linked or waiting, user B's apply gets a reject
                // straight back and no dialog is raised for B.
                sendMsg(peer, new CustomMsgRejectLinkMic());
                return;
            }
            // Held until the host accepts or rejects; while it is non-null,
            // bsCreatorIsReceiveApplyLinkMicTipsShowing reports true.
            mApplyMsg = (CustomMsgApplyLinkMic) msg.getData();
            getStream(ApplyLinkMicCallback.class).bsCreatorShowApplyLinkMic(mApplyMsg.getSender());
        } else if (type == 16 && peer.equals(mLinkUserId)) //观众结束连麦
        {
            // The equals check above means a stop from any other peer is ignored, so only the
            // linked viewer can end the link this way.
            mLinkUserId = null;
            getStream(LinkMicCallback.class).bsCreatorLinkMicStopped();
        }
    }

    /**
     * Consumes the pending application and asks the server to start the link. On an ok reply it
     * sends the viewer an accept message carrying the push address and hands the play address to
     * the UI. It does nothing when no application is pending.
     */
    public void acceptLinkMic()
    {
        if (mApplyMsg == null)
        {
            return;
        }
        final String userId = mApplyMsg.getSender().getUser_id();
        final UserModel user = mApplyMsg.getSender();
        // The application is cleared and mLinkUserId set before the request, so new applicants are
        // rejected while the request is in flight.
        mApplyMsg = null;
        mLinkUserId = userId;

        LiveInterface.requestStartLianmai(getRoomId(), userId, new AppRequestCallback<Video_start_lianmaiResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    mLinkUserId = userId;
                    final CustomMsgAcceptLinkMic msg = new CustomMsgAcceptLinkMic();
                    msg.setPush_rtmp2(getActModel().getPush_rtmp2());
                    sendMsg(userId, msg);
                    getStream(LinkMicCallback.class).bsCreatorLinkMicStarted(user, getActModel().getPlay_rtmp2_acc());
                } else
                {
                    // Clears the slot only if it still holds this viewer, because stopLinkMic may
                    // already have cleared it meanwhile.
                    if (userId.equals(mLinkUserId))
                    {
                        mLinkUserId = null;
                    }
                    // A refusal by the server reaches the viewer as the same reject message as a
                    // refusal by the host.
                    sendMsg(userId, new CustomMsgRejectLinkMic());
                }
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                // On a request error the viewer is sent nothing; only the slot is freed.
                if (userId.equals(mLinkUserId))
                {
                    mLinkUserId = null;
                }
            }
        });
    }

    /**
     * Sends a reject to the pending applicant and drops the application; it is a no-op when
     * nothing is pending.
     */
    public void rejectLinkMic()
    {
        if (mApplyMsg != null)
        {
            sendMsg(mApplyMsg.getSender().getUser_id(), new CustomMsgRejectLinkMic());
            mApplyMsg = null;
        }
    }

    /**
     * Ends the current link: it clears the slot, tells the server, sends the viewer a stop message
     * and reports the stop to the UI. It is a no-op when no one is linked.
     */
    public void stopLinkMic()
    {
        if (mLinkUserId == null)
        {
            return;
        }
        final String userId = mLinkUserId;
        // Cleared before the request, so the local stop happens at once whatever the server
        // replies, and a second call returns early.
        mLinkUserId = null;
        LiveInterface.requestStopLianmai(getRoomId(), userId, new AppRequestCallback<BaseResponse>()
        {
            @Override
            public void onSuccess()
            {
            }
        });
        // The viewer is told right away, without waiting for the empty onSuccess above.
        sendMsg(userId, new CustomMsgStopLinkMic());
        getStream(LinkMicCallback.class).bsCreatorLinkMicStopped();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Stops any live link before unregistering, so a host leaving the room sends the linked
        // viewer a stop message.
        stopLinkMic();
        FStreamManager.getInstance().unregister(mCallback);
    }

    /**
     * Answers other modules' query about an unanswered application and reports this business's own
     * tag for the stream.
     */
    private final Callback mCallback = new Callback()
    {
        @Override
        public boolean bsCreatorIsReceiveApplyLinkMicTipsShowing()
        {
            return mApplyMsg != null;
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getTag();
        }
    };

    /**
     * 其他业务查询连麦状态
     */
    public interface Callback extends FStream
    {
        /**
         * 是否有未处理的观众连麦申请
         */
        boolean bsCreatorIsReceiveApplyLinkMicTipsShowing();
    }

    /**
     * 收到观众的连麦申请
     */
    public interface ApplyLinkMicCallback extends FStream
    {
        void bsCreatorShowApplyLinkMic(UserModel user);
    }

    public interface LinkMicCallback extends FStream
    {
        /**
         * 开始连麦，播放观众的画面
         */
        void bsCreatorLinkMicStarted(UserModel user, String playUrl);

        void bsCreatorLinkMicStopped();
    }
}
