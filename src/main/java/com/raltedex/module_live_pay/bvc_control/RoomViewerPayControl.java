/*
 * Drives the viewer's paid watching for both per-show and per-minute modes. A cover layout laid
 * over the video holds a preview view, and either business can show or hide it. The info views are
 * created lazily beneath the cover the first time a mode reports pay info. The businesses request,
 * through stream callbacks, a join prompt, a recharge prompt, play start or stop on the viewer
 * SDK, preview updates and countdowns. The dialogs answer back by agreeing, rejecting, opening the
 * account page or leaving the room, and both businesses live from attach to detach.
 */
package com.raltedex.module_live_pay.bvc_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.raltedex.live.activity.LiveUserAccountActivity;
import com.raltedex.live.databinding.ViewRoomPayCoverBinding;
import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.raltedex.module_live.room.common.stream.StreamQuitRoom;
import com.raltedex.module_live.room.common.stream.StreamRoomViewerSDKControl;
import com.raltedex.module_live_pay.appview.RoomPayPreviewView;
import com.raltedex.module_live_pay.appview.RoomScenePayInfoView;
import com.raltedex.module_live_pay.appview.RoomTimePayInfoViewerView;
import com.raltedex.module_live_pay.bvc_business.RoomViewerPayBusiness;
import com.raltedex.module_live_pay.bvc_business.scene_pay.RoomViewerScenePayBusiness;
import com.raltedex.module_live_pay.bvc_business.time_pay.RoomViewerTimePayBusiness;
import com.raltedex.module_live_pay.dialog.RoomPayRechargeDialog;
import com.raltedex.module_live_pay.model.RequestPayWatchResponse;
import com.sd.lib.dialogview.DialogConfirmView;
import com.sd.lib.dialogview.impl.FDialogConfirmView;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;

/**
 * 观众付费观看：付费房间先遮住（按场付费可预览），询问是否付费观看，不付费离开房间，余额不足提示充值；
 * 显示价格和收费倒计时
 */
public class RoomViewerPayControl extends BaseRoomControl
{
    /**
     * Both businesses use the same room tag as every listener here, so a listener that implements
     * both modes' interfaces hears both.
     */
    private final RoomViewerScenePayBusiness mBusiness = new RoomViewerScenePayBusiness(getStreamTagRoom());
    private final RoomViewerTimePayBusiness mTimeBusiness = new RoomViewerTimePayBusiness(getStreamTagRoom());
    private final ViewRoomPayCoverBinding mCover;
    private final RoomPayPreviewView mPreviewView;
    private RoomTimePayInfoViewerView mTimeInfoView;
    private RoomScenePayInfoView mSceneInfoView;
    private RoomPayRechargeDialog mRechargeDialog;

    public RoomViewerPayControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Inflated with attach set to true, so the cover is already a child of this control. Info
        // views added later at index 0 sit beneath it.
        mCover = ViewRoomPayCoverBinding.inflate(LayoutInflater.from(context), this, true);
        mCover.getRoot().setVisibility(GONE);
        mPreviewView = new RoomPayPreviewView(context, null);
        mPreviewView.setCallback(() -> { });
        // The preview fills the whole cover, so showing the cover also shows the preview area.
        mCover.getRoot().addView(mPreviewView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FStreamManager.getInstance().bindStream(mCallback, this);
        FStreamManager.getInstance().bindStream(mRechargeCallback, this);
        FStreamManager.getInstance().bindStream(mCoveringCallback, this);
        FStreamManager.getInstance().bindStream(mPlayControlCallback, this);
        FStreamManager.getInstance().bindStream(mPreviewCallback, this);
        FStreamManager.getInstance().bindStream(mTimePayCallback, this);
        FStreamManager.getInstance().bindStream(mScenePayInfoCallback, this);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        mBusiness.init();
        mTimeBusiness.init();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        mBusiness.onDestroy();
        mTimeBusiness.onDestroy();
    }

    /**
     * 是否付费观看，不付费离开房间
     */
    private void showWhetherJoin(String text, final RoomViewerPayBusiness business)
    {
        // A fresh dialog is built per prompt. The business passed in is the one whose flag the
        // answer sets, which keeps the per-show and per-minute prompts apart.
        final FDialogConfirmView dialog = new FDialogConfirmView(getActivity());
        dialog.setTextContent(text);
        dialog.setTextConfirm("付费观看");
        dialog.setCallback(new DialogConfirmView.Callback()
        {
            @Override
            public void onClickConfirm(DialogConfirmView dialogView)
            {
                super.onClickConfirm(dialogView);
                business.agreeJoinWatch();
            }

            @Override
            public void onClickCancel(DialogConfirmView dialogView)
            {
                super.onClickCancel(dialogView);
                // Cancelling clears agreement and then quits, so declining always means leaving
                // the room.
                business.rejectJoinWatch();
                quitRoom();
            }
        });
        dialog.getDialoger().show();
    }

    /**
     * 余额不足提示充值，不充值离开房间
     */
    private RoomPayRechargeDialog showRechargeTips(RequestPayWatchResponse response)
    {
        final RoomPayRechargeDialog dialog = new RoomPayRechargeDialog(getActivity());
        // The balance is cast to int, so values above Integer.MAX_VALUE wrap.
        dialog.setBalance((int) response.getDiamonds());
        dialog.setTextInfo(response.getMsg());
        dialog.setCallback(new DialogConfirmView.Callback()
        {
            @Override
            public void onClickConfirm(DialogConfirmView dialogView)
            {
                // Confirm opens the account page and keeps the viewer in the room; only cancel
                // leaves.
                LiveUserAccountActivity.start(getActivity());
            }

            @Override
            public void onClickCancel(DialogConfirmView dialogView)
            {
                super.onClickCancel(dialogView);
                quitRoom();
            }
        });
        dialog.getDialoger().show();
        // Returned so the per-show recharge callback can keep it for its showing check and its
        // dismissal.
        return dialog;
    }

    /**
     * 付费信息在遮挡下面，付费房间才创建
     */
    private RoomTimePayInfoViewerView getTimeInfoView()
    {
        if (mTimeInfoView == null)
        {
            mTimeInfoView = new RoomTimePayInfoViewerView(getContext(), null);
            // Index 0 places the view under the cover, so it stays hidden while the cover shows.
            // It is wrap-content, pinned left and centred vertically.
            addView(mTimeInfoView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL));
        }
        return mTimeInfoView;
    }

    private RoomScenePayInfoView getSceneInfoView()
    {
        if (mSceneInfoView == null)
        {
            mSceneInfoView = new RoomScenePayInfoView(getContext(), null);
            addView(mSceneInfoView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL));
        }
        return mSceneInfoView;
    }

    private void quitRoom()
    {
        new RoomStreamFactory(getStreamTagRoom()).build(StreamQuitRoom.class).quitRoom(true);
    }

    private StreamRoomViewerSDKControl getSDKControl()
    {
        return new RoomStreamFactory(getStreamTagRoom()).build(StreamRoomViewerSDKControl.class);
    }

    private final RoomViewerScenePayBusiness.Callback mCallback = new RoomViewerScenePayBusiness.Callback()
    {
        @Override
        public void bsShowWhetherJoin(int livePrice)
        {
            // Words the price as a total per show in diamonds and sends the answer to the per-show
            // business.
            showWhetherJoin("本场直播需支付" + livePrice + "钻石，是否观看？", mBusiness);
        }

        @Override
        public void bsRequestRoomInfo()
        {
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomViewerScenePayBusiness.RechargeCallback mRechargeCallback = new RoomViewerScenePayBusiness.RechargeCallback()
    {
        @Override
        public void bsShowRechargeTips(RequestPayWatchResponse response)
        {
            mRechargeDialog = showRechargeTips(response);
        }

        @Override
        public boolean bsIsRechargeTipsShowing()
        {
            // True only while the last dialog stored by bsShowRechargeTips in this callback is
            // showing; dialogs opened through the per-minute callback are not stored in the field.
            return mRechargeDialog != null && mRechargeDialog.getDialoger().isShowing();
        }

        @Override
        public void bsHideRechargeTips()
        {
            if (mRechargeDialog != null)
            {
                // The reference is kept after dismissal, so the showing check above turns false
                // instead of the field being cleared.
                mRechargeDialog.getDialoger().dismiss();
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final CoveringCallback mCoveringCallback = new CoveringCallback();

    /**
     * One listener implements both businesses' cover interfaces, so whichever mode reports last
     * decides whether the cover shows.
     */
    private final class CoveringCallback implements RoomViewerScenePayBusiness.CoveringCallback, RoomViewerTimePayBusiness.CoveringCallback
    {
        @Override
        public void bsShowCovering(boolean show)
        {
            mCover.getRoot().setVisibility(show ? VISIBLE : GONE);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    }

    private final PlayControlCallback mPlayControlCallback = new PlayControlCallback();

    private final class PlayControlCallback implements RoomViewerScenePayBusiness.PlayControlCallback, RoomViewerTimePayBusiness.PlayControlCallback
    {
        @Override
        public void bsStartPlay()
        {
            // Play start and stop go to the viewer SDK control built for this room's tag. The
            // businesses call these only on a state change.
            getSDKControl().startPlay();
        }

        @Override
        public void bsStopPlay()
        {
            getSDKControl().stopPlay();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    }

    private final RoomViewerScenePayBusiness.PreviewCallback mPreviewCallback = new RoomViewerScenePayBusiness.PreviewCallback()
    {
        @Override
        public void bsUpdatePreviewCountDown(long leftTime)
        {
            // The preview countdown and preview start are both forwarded to the preview view
            // inside the cover.
            mPreviewView.updatePreviewCountDown(leftTime);
        }

        @Override
        public void bsStartPreviewWatch(Video_get_videoResponse response)
        {
            // Plays the preview URL from room info; the two flags are passed through to
            // RoomPayPreviewView as they stand.
            mPreviewView.previewWatch(response.getPreview_play_url(), false, true);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final TimePayCallback mTimePayCallback = new TimePayCallback();

    private final class TimePayCallback implements RoomViewerTimePayBusiness.Callback, RoomViewerTimePayBusiness.RechargeCallback,
            RoomViewerTimePayBusiness.PayInfoCallback, RoomViewerTimePayBusiness.WillPayCallback
    {
        @Override
        public void bsShowWhetherJoin(int livePrice)
        {
            // Words the price per minute and sends the answer to the per-minute business.
            showWhetherJoin("本场直播每分钟需支付" + livePrice + "钻石，是否观看？", mTimeBusiness);
        }

        @Override
        public void bsShowRechargeTips(RequestPayWatchResponse response)
        {
            showRechargeTips(response);
        }

        @Override
        public void bsShowPayModeInfo(RequestPayWatchResponse response)
        {
            // Created on first use, so a room whose business never sends pay info never has this
            // view added.
            getTimeInfoView().setMoney(response.getLive_fee());
        }

        @Override
        public void bsUpdateWillPayCountDown(long leftTime)
        {
            // getTimeInfoView also creates the view if a countdown arrives before the price.
            getTimeInfoView().setPayCountDown(leftTime);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    }

    private final ScenePayInfoCallback mScenePayInfoCallback = new ScenePayInfoCallback();

    private final class ScenePayInfoCallback implements RoomViewerScenePayBusiness.PayInfoCallback, RoomViewerScenePayBusiness.WillPayCallback
    {
        @Override
        public void bsShowPayModeInfo(RequestPayWatchResponse response)
        {
            // The per-show info view is created lazily the same way, and setMoney writes a price
            // per show.
            getSceneInfoView().setMoney(response.getLive_fee());
        }

        @Override
        public void bsUpdateWillPayCountDown(long leftTime)
        {
            getSceneInfoView().setPayCountDown(leftTime);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    }
}
