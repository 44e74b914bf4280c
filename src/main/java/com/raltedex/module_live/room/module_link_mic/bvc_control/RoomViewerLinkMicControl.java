/*
 * Viewer-side view control for co-hosting. A click on the bottom menu's apply item opens a confirm
 * dialog that calls applyLinkMic, and toasts report whether the application was sent or refused.
 * When the host accepts, the viewer's own stream is pushed to the address from the accept message
 * and previewed in the base class's small window. The business is initialised on attach and
 * destroyed on detach, which also stops a live link.
 */
package com.raltedex.module_live.room.module_link_mic.bvc_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.module.livesdk.tencent.push.TCPushSDK;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_live.room.module_bottom.stream.StreamClickMenuApplyLinkMic;
import com.raltedex.module_live.room.module_link_mic.bvc_business.RoomViewerLinkMicBusiness;
import com.sd.lib.dialogview.DialogConfirmView;
import com.sd.lib.dialogview.impl.FDialogConfirmView;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.utils.context.FToast;

/**
 * 观众端连麦：底部菜单申请，主播接受后推自己的画面
 */
public class RoomViewerLinkMicControl extends RoomLinkMicControl
{
    private final RoomViewerLinkMicBusiness mBusiness = new RoomViewerLinkMicBusiness(getStreamTagRoom());

    public RoomViewerLinkMicControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // All three callbacks report the room tag that mBusiness was constructed with.
        FStreamManager.getInstance().bindStream(mClickMenuApplyLinkMic, this);
        FStreamManager.getInstance().bindStream(mApplyLinkMicCallback, this);
        FStreamManager.getInstance().bindStream(mLinkMicCallback, this);
    }

    private final StreamClickMenuApplyLinkMic mClickMenuApplyLinkMic = new StreamClickMenuApplyLinkMic()
    {
        @Override
        public void onClickMenuApplyLinkMic()
        {
            final FDialogConfirmView dialogView = new FDialogConfirmView(getActivity());
            // Only confirm triggers an apply; cancel is not overridden, so declining sends nothing
            // to the server or host.
            dialogView.setTextContent("是否申请与主播连麦？");
            dialogView.setCallback(new DialogConfirmView.Callback()
            {
                @Override
                public void onClickConfirm(View v, DialogConfirmView dialogView)
                {
                    super.onClickConfirm(v, dialogView);
                    mBusiness.applyLinkMic();
                }
            });
            dialogView.getDialoger().show();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomViewerLinkMicBusiness.ApplyLinkMicCallback mApplyLinkMicCallback = new RoomViewerLinkMicBusiness.ApplyLinkMicCallback()
    {
        @Override
        public void bsViewerApplyLinkMicSent()
        {
            // Shown only after the server check passed and the apply message was sent.
            FToast.show("已发送连麦申请，请等待主播接受");
        }

        @Override
        public void bsViewerApplyLinkMicRejected()
        {
            // Also shown when the host was busy or the server refused, since the host answers
            // those cases with the same reject message.
            FToast.show("主播拒绝了你的连麦申请");
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomViewerLinkMicBusiness.LinkMicCallback mLinkMicCallback = new RoomViewerLinkMicBusiness.LinkMicCallback()
    {
        @Override
        public void bsViewerLinkMicStarted(String pushUrl)
        {
            // The preview window shows the viewer's own nickname taken from the stored user model.
            final View videoView = showDisplayView(UserModelDao.query().getNick_name()).getVideoView();
            // The pusher is a shared instance rather than a field of this control, and stopping
            // the link destroys it.
            final TCPushSDK pushSDK = TCPushSDK.getInstance();
            pushSDK.init(getContext());
            pushSDK.setVideoView(videoView);
            // The link-mic configuration is set before the URL and before pushing starts.
            pushSDK.setConfigLinkMicSub();
            pushSDK.setUrl(pushUrl);
            pushSDK.startPush();
        }

        @Override
        public void bsViewerLinkMicStopped(boolean byCreator)
        {
            // The shared pusher is destroyed for both a host stop and the viewer's own stop; only
            // a host stop shows a toast.
            TCPushSDK.getInstance().destroy();
            removeDisplayView();
            if (byCreator)
            {
                FToast.show("主播结束了连麦");
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    @Override
    protected void onClickStop()
    {
        mBusiness.stopLinkMic();
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        mBusiness.init();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Destroy runs stopLinkMic, which tells the server and host only when a link is live.
        mBusiness.onDestroy();
    }
}
