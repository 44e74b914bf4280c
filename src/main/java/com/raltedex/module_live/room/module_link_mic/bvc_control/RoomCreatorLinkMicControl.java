/*
 * Host-side view control for co-hosting, holding a RoomCreatorLinkMicBusiness built with the room
 * tag. When the business reports an application, a confirm dialog asks the host to accept or
 * reject. On start, the viewer's stream is played into the small window supplied by the base
 * class. The business is initialised on attach and destroyed on detach, and the single player in
 * mPlayer is released when a link starts again, stops, or the control detaches.
 */
package com.raltedex.module_live.room.module_link_mic.bvc_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.livesdk.tencent.play.TCLivePlaySDK;
import com.raltedex.module_live.room.module_link_mic.bvc_business.RoomCreatorLinkMicBusiness;
import com.sd.lib.dialogview.DialogConfirmView;
import com.sd.lib.dialogview.impl.FDialogConfirmView;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;

/**
 * 主播端连麦：观众的申请弹窗，连麦时播放观众的画面
 */
public class RoomCreatorLinkMicControl extends RoomLinkMicControl
{
    private final RoomCreatorLinkMicBusiness mBusiness = new RoomCreatorLinkMicBusiness(getStreamTagRoom());
    /**
     * At most one player; it is replaced on each start and released on stop or detach.
     */
    private TCLivePlaySDK mPlayer;

    public RoomCreatorLinkMicControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Both callbacks report the same room tag that mBusiness was constructed with, which pairs
        // them with that business's getStream calls.
        FStreamManager.getInstance().bindStream(mApplyLinkMicCallback, this);
        FStreamManager.getInstance().bindStream(mLinkMicCallback, this);
    }

    private final RoomCreatorLinkMicBusiness.ApplyLinkMicCallback mApplyLinkMicCallback = new RoomCreatorLinkMicBusiness.ApplyLinkMicCallback()
    {
        @Override
        public void bsCreatorShowApplyLinkMic(UserModel user)
        {
            // A new dialog is made per call; the business only calls this when no other
            // application or link is active.
            final FDialogConfirmView dialogView = new FDialogConfirmView(getActivity());
            dialogView.setTextContent(user.getNick_name() + "申请与你连麦");
            dialogView.setTextCancel("拒绝");
            dialogView.setTextConfirm("接受");
            dialogView.setCallback(new DialogConfirmView.Callback()
            {
                @Override
                public void onClickConfirm(View v, DialogConfirmView dialogView)
                {
                    super.onClickConfirm(v, dialogView);
                    mBusiness.acceptLinkMic();
                }

                @Override
                public void onClickCancel(View v, DialogConfirmView dialogView)
                {
                    super.onClickCancel(v, dialogView);
                    mBusiness.rejectLinkMic();
                }
            });
            // Not cancelable, so the host must press accept or reject, and either choice clears
            // the pending application in the business.
            dialogView.getDialoger().setCancelable(false);
            dialogView.getDialoger().show();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomCreatorLinkMicBusiness.LinkMicCallback mLinkMicCallback = new RoomCreatorLinkMicBusiness.LinkMicCallback()
    {
        @Override
        public void bsCreatorLinkMicStarted(UserModel user, String playUrl)
        {
            final View videoView = showDisplayView(user.getNick_name()).getVideoView();
            // Destroys any earlier player first, so a second start never leaves two players
            // running.
            releasePlayer();
            // 播放器的回调用控件自己的tag，不会发给房间的播放监听
            mPlayer = new TCLivePlaySDK(getStreamTagView());
            mPlayer.init(getContext());
            mPlayer.setVideoView(videoView);
            mPlayer.setUrl(playUrl);
            mPlayer.startPlay();
        }

        @Override
        public void bsCreatorLinkMicStopped()
        {
            releasePlayer();
            removeDisplayView();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private void releasePlayer()
    {
        if (mPlayer != null)
        {
            mPlayer.destroy();
            mPlayer = null;
        }
    }

    @Override
    protected void onClickStop()
    {
        // The window's stop button ends the link through the business, which then reports
        // bsCreatorLinkMicStopped to clear the player and window.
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
        // The business destroy stops a live link; releasePlayer returns early when the player is
        // already gone, so calling it afterwards does no harm.
        mBusiness.onDestroy();
        releasePlayer();
    }
}
