/*
 * Runs the viewer side of co-hosting. applyLinkMic first asks the server whether the host can link
 * and only then sends the host an apply message. The host's accept, reject and stop replies arrive
 * in onReceiveMsg and are passed to the UI through ApplyLinkMicCallback and LinkMicCallback. The
 * only state is mIsLinkMic, which is set on accept and cleared by a stop from either side;
 * onDestroy ends a live link.
 */
package com.raltedex.module_live.room.module_link_mic.bvc_business;

import com.raltedex.live.model.custommsg.CustomMsgAcceptLinkMic;
import com.raltedex.live.model.custommsg.CustomMsgApplyLinkMic;
import com.raltedex.live.model.custommsg.CustomMsgStopLinkMic;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.http.BaseResponse;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_live.common.LiveInterface;
import com.sd.lib.im.conversation.FIMConversationType;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.stream.FStream;

/**
 * 观众端连麦：申请、主播接受后推流、结束
 */
public class RoomViewerLinkMicBusiness extends RoomLinkMicBusiness
{
    /**
     * True from the host's accept until a stop from either side; it blocks applying while linked
     * and keeps a stop from being reported twice.
     */
    private boolean mIsLinkMic;

    public RoomViewerLinkMicBusiness(String tag)
    {
        super(tag);
    }

    /**
     * 服务端检查主播能否连麦后，向主播发送申请
     */
    public void applyLinkMic()
    {
        // While linked, a new apply is ignored before any server request is made.
        if (mIsLinkMic)
        {
            return;
        }
        LiveInterface.requestCheckLianmai(getRoomId(), new AppRequestCallback<BaseResponse>()
        {
            @Override
            public void onSuccess()
            {
                // If the check is not ok, nothing is sent and the UI gets no callback.
                if (getActModel().isOk())
                {
                    sendMsg(getCreatorId(), new CustomMsgApplyLinkMic());
                    getStream(ApplyLinkMicCallback.class).bsViewerApplyLinkMicSent();
                }
            }
        });
    }

    @Override
    protected void onReceiveMsg(FIMMsg msg)
    {
        super.onReceiveMsg(msg);
        // 只处理主播发来的单聊消息
        if (msg.getConversation().getType() != FIMConversationType.C2C || !msg.getConversation().getPeer().equals(getCreatorId()))
        {
            return;
        }

        final int type = msg.getDataType();
        if (type == 14) //接受连麦
        {
            // The push address comes from the accept message, which the host filled from its
            // start-link response.
            mIsLinkMic = true;
            getStream(LinkMicCallback.class).bsViewerLinkMicStarted(((CustomMsgAcceptLinkMic) msg.getData()).getPush_rtmp2());
        } else if (type == 15) //拒绝连麦
        {
            // mIsLinkMic is left untouched, and this toast also follows a host that was busy with
            // another applicant or whose server refused.
            getStream(ApplyLinkMicCallback.class).bsViewerApplyLinkMicRejected();
        } else if (type == 16 && mIsLinkMic) //主播结束连麦
        {
            // The mIsLinkMic check drops a stop that arrives after the viewer already stopped;
            // true marks the stop as ended by the host.
            mIsLinkMic = false;
            getStream(LinkMicCallback.class).bsViewerLinkMicStopped(true);
        }
    }

    /**
     * Ends the link from the viewer's side. It clears mIsLinkMic first, tells the server using the
     * viewer's own user id, sends the host a stop message and reports false to the UI. It is a
     * no-op when not linked.
     */
    public void stopLinkMic()
    {
        if (!mIsLinkMic)
        {
            return;
        }
        mIsLinkMic = false;
        LiveInterface.requestStopLianmai(getRoomId(), UserModelDao.getUserId(), new AppRequestCallback<BaseResponse>()
        {
            @Override
            public void onSuccess()
            {
            }
        });
        sendMsg(getCreatorId(), new CustomMsgStopLinkMic());
        getStream(LinkMicCallback.class).bsViewerLinkMicStopped(false);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Leaving the room while linked therefore sends the host a stop message.
        stopLinkMic();
    }

    public interface ApplyLinkMicCallback extends FStream
    {
        void bsViewerApplyLinkMicSent();

        void bsViewerApplyLinkMicRejected();
    }

    public interface LinkMicCallback extends FStream
    {
        /**
         * 主播接受了连麦，推流到这个地址
         */
        void bsViewerLinkMicStarted(String pushUrl);

        /**
         * @param byCreator 是否主播结束的
         */
        void bsViewerLinkMicStopped(boolean byCreator);
    }
}
