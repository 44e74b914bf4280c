package com.raltedex.module_live_pay.bvc_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.raltedex.live.activity.LiveUserAccountActivity;
import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.raltedex.module_live.room.common.stream.StreamRoomViewerSDKControl;
import com.raltedex.module_live_pay.appview.RoomPayPreviewView;
import com.raltedex.module_live_pay.bvc_business.scene_pay.RoomViewerScenePayBusiness;
import com.raltedex.module_live_pay.dialog.RoomPayRechargeDialog;
import com.raltedex.module_live_pay.model.RequestPayWatchResponse;
import com.sd.lib.dialogview.DialogConfirmView;
import com.sd.lib.dialogview.impl.FDialogConfirmView;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;

/**
 * 观众按场付费：付费房间先遮住并预览，询问是否付费观看，余额不足提示充值
 */
public class RoomViewerPayControl extends BaseRoomControl
{
    private final RoomViewerScenePayBusiness mBusiness = new RoomViewerScenePayBusiness(getStreamTagRoom());
    private final RoomPayPreviewView mPreviewView;
    private RoomPayRechargeDialog mRechargeDialog;

    public RoomViewerPayControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        setVisibility(GONE);
        mPreviewView = new RoomPayPreviewView(context, null);
        mPreviewView.setCallback(() -> { });
        addView(mPreviewView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FStreamManager.getInstance().bindStream(mCallback, this);
        FStreamManager.getInstance().bindStream(mRechargeCallback, this);
        FStreamManager.getInstance().bindStream(mCoveringCallback, this);
        FStreamManager.getInstance().bindStream(mPlayControlCallback, this);
        FStreamManager.getInstance().bindStream(mPreviewCallback, this);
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
        mBusiness.onDestroy();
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
            final FDialogConfirmView dialog = new FDialogConfirmView(getActivity());
            dialog.setTextContent("本场直播需支付" + livePrice + "钻石，是否观看？");
            dialog.setTextConfirm("付费观看");
            dialog.setCallback(new DialogConfirmView.Callback()
            {
                @Override
                public void onClickConfirm(DialogConfirmView dialogView)
                {
                    super.onClickConfirm(dialogView);
                    mBusiness.agreeJoinWatch();
                }

                @Override
                public void onClickCancel(DialogConfirmView dialogView)
                {
                    super.onClickCancel(dialogView);
                    mBusiness.rejectJoinWatch();
                }
            });
            dialog.getDialoger().show();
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
            mRechargeDialog = new RoomPayRechargeDialog(getActivity());
            mRechargeDialog.setBalance((int) response.getDiamonds());
            mRechargeDialog.setTextInfo(response.getMsg());
            mRechargeDialog.setCallback(new DialogConfirmView.Callback()
            {
                @Override
                public void onClickConfirm(DialogConfirmView dialogView)
                {
                    LiveUserAccountActivity.start(getActivity());
                }
            });
            mRechargeDialog.getDialoger().show();
        }

        @Override
        public boolean bsIsRechargeTipsShowing()
        {
            return mRechargeDialog != null && mRechargeDialog.getDialoger().isShowing();
        }

        @Override
        public void bsHideRechargeTips()
        {
            if (mRechargeDialog != null)
            {
                mRechargeDialog.getDialoger().dismiss();
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomViewerScenePayBusiness.CoveringCallback mCoveringCallback = new RoomViewerScenePayBusiness.CoveringCallback()
    {
        @Override
        public void bsShowCovering(boolean show)
        {
            setVisibility(show ? VISIBLE : GONE);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomViewerScenePayBusiness.PlayControlCallback mPlayControlCallback = new RoomViewerScenePayBusiness.PlayControlCallback()
    {
        @Override
        public void bsStartPlay()
        {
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
    };

    private final RoomViewerScenePayBusiness.PreviewCallback mPreviewCallback = new RoomViewerScenePayBusiness.PreviewCallback()
    {
        @Override
        public void bsUpdatePreviewCountDown(long leftTime)
        {
            mPreviewView.updatePreviewCountDown(leftTime);
        }

        @Override
        public void bsStartPreviewWatch(Video_get_videoResponse response)
        {
            mPreviewView.previewWatch(response.getPreview_play_url(), false, true);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };
}
