/*
 * Hosts the anchor's pay controls for both per-minute and per-show modes. It owns one business
 * object for each mode and creates both info views hidden. Its stream listeners route business
 * events into the UI: a price dialog whose confirm sends the chosen price to the matching
 * business, pay info that reveals the matching view, heartbeat viewer counts and will-pay
 * countdowns. The businesses are initialised when this view is attached and destroyed when it is
 * detached, so their listeners and timers live only while the control is in a window. Both
 * bottom-menu pay actions go to the per-minute business.
 */
package com.raltedex.module_live_pay.bvc_control;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.module_live.model.VideoMonitorLiveModel;
import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.raltedex.module_live.room.module_bottom.stream.StreamClickMenuPayMode;
import com.raltedex.module_live_pay.appview.RoomScenePayInfoView;
import com.raltedex.module_live_pay.appview.RoomTimePayInfoCreatorView;
import com.raltedex.module_live_pay.bvc_business.scene_pay.RoomCreatorScenePayBusiness;
import com.raltedex.module_live_pay.bvc_business.time_pay.RoomCreatorTimePayBusiness;
import com.raltedex.module_live_pay.dialog.RoomPaySetPriceDialog;
import com.raltedex.module_live_pay.model.OpenPayModeResponse;
import com.sd.lib.dialogview.DialogConfirmView;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;

/**
 * 主播付费直播：计时付费和按场付费的设置价格对话框，底部菜单的付费模式和提档，付费信息
 */
public class RoomCreatorPayControl extends BaseRoomControl
{
    /**
     * Both businesses use the room stream tag, and every listener below returns the same tag, so
     * events from either business reach them.
     */
    private final RoomCreatorTimePayBusiness mTimeBusiness = new RoomCreatorTimePayBusiness(getStreamTagRoom());
    private final RoomCreatorScenePayBusiness mSceneBusiness = new RoomCreatorScenePayBusiness(getStreamTagRoom());
    private final RoomTimePayInfoCreatorView mTimeInfoView;
    private final RoomScenePayInfoView mSceneInfoView;

    public RoomCreatorPayControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Added hidden; each view becomes visible only when the first pay info for its mode
        // arrives.
        mTimeInfoView = new RoomTimePayInfoCreatorView(context, null);
        mTimeInfoView.setVisibility(GONE);
        addView(mTimeInfoView);
        mSceneInfoView = new RoomScenePayInfoView(context, null);
        mSceneInfoView.setVisibility(GONE);
        addView(mSceneInfoView);
        FStreamManager.getInstance().bindStream(mTimePriceDialogCallback, this);
        FStreamManager.getInstance().bindStream(mScenePriceDialogCallback, this);
        FStreamManager.getInstance().bindStream(mStreamClickMenuPayMode, this);
        FStreamManager.getInstance().bindStream(mTimePayInfoCallback, this);
        FStreamManager.getInstance().bindStream(mScenePayInfoCallback, this);
    }

    private void showTimePayInfo(int liveFee)
    {
        // The price is set before the view is revealed, so the row appears with the current fee.
        mTimeInfoView.setMoney(liveFee);
        mTimeInfoView.setVisibility(VISIBLE);
    }

    private void showScenePayInfo(int liveFee)
    {
        mSceneInfoView.setMoney(liveFee);
        mSceneInfoView.setVisibility(VISIBLE);
    }

    private void showPriceDialog(int minPrice, int maxPrice, final boolean byScene)
    {
        // A new dialog is built for every request. The byScene flag picks both the dialog's mode
        // and which business receives the confirmed price.
        final RoomPaySetPriceDialog dialog = new RoomPaySetPriceDialog(getActivity());
        dialog.bindPrice(minPrice, maxPrice);
        if (byScene)
        {
            dialog.setPayByScene();
        } else
        {
            dialog.setPayByTime();
        }
        dialog.setCallback(new DialogConfirmView.Callback()
        {
            @Override
            public void onClickConfirm(DialogConfirmView dialogView)
            {
                super.onClickConfirm(dialogView);
                if (byScene)
                {
                    // The entered price is passed as is, so entering 10 in per-show mode calls
                    // requestOpenPayMode(10) on the scene business.
                    mSceneBusiness.requestOpenPayMode(dialog.getInputPrice());
                } else
                {
                    mTimeBusiness.requestOpenPayMode(dialog.getInputPrice());
                }
            }
        });
        dialog.getDialoger().show();
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Initialised on attach and destroyed on detach; attaching again re-runs init on the same
        // business objects.
        mTimeBusiness.init();
        mSceneBusiness.init();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        mTimeBusiness.onDestroy();
        mSceneBusiness.onDestroy();
    }

    private final RoomCreatorTimePayBusiness.PriceDialogCallback mTimePriceDialogCallback = new RoomCreatorTimePayBusiness.PriceDialogCallback()
    {
        @Override
        public void bsShowSetPriceDialog(int minPrice, int maxPrice)
        {
            showPriceDialog(minPrice, maxPrice, false);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomCreatorScenePayBusiness.PriceDialogCallback mScenePriceDialogCallback = new RoomCreatorScenePayBusiness.PriceDialogCallback()
    {
        @Override
        public void bsShowSetPriceDialog(int minPrice, int maxPrice)
        {
            showPriceDialog(minPrice, maxPrice, true);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final StreamClickMenuPayMode mStreamClickMenuPayMode = new StreamClickMenuPayMode()
    {
        @Override
        public void onClickMenuPayMode()
        {
            // Both menu actions go to the per-minute business only. The scene business's price
            // dialog is reached only through its own PriceDialogCallback.
            mTimeBusiness.showSetPriceDialog();
        }

        @Override
        public void onClickMenuPayModeUpgrade()
        {
            mTimeBusiness.requestPayUpgrade();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final TimePayInfoCallback mTimePayInfoCallback = new TimePayInfoCallback();

    /**
     * One object implements both the pay-info and countdown interfaces of the per-minute business
     * and is bound once.
     */
    private final class TimePayInfoCallback implements RoomCreatorTimePayBusiness.PayInfoCallback, RoomCreatorTimePayBusiness.WillPayCallback
    {
        @Override
        public void bsUpdatePayModeInfo(VideoMonitorLiveModel model)
        {
            // Heartbeat models update only the viewer count; the price line comes from the two
            // pay-info overloads below.
            mTimeInfoView.setWatchNumber(model.getViewer_num());
        }

        @Override
        public void bsShowPayModeInfo(Video_get_videoResponse response)
        {
            // Both overloads show the same fee, whether it came from room info or from opening pay
            // mode.
            showTimePayInfo(response.getLive_fee());
        }

        @Override
        public void bsShowPayModeInfo(OpenPayModeResponse response)
        {
            showTimePayInfo(response.getLive_fee());
        }

        @Override
        public void bsUpdateWillPayCountDown(long leftTime)
        {
            mTimeInfoView.setPayCountDown(leftTime);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    }

    private final ScenePayInfoCallback mScenePayInfoCallback = new ScenePayInfoCallback();

    /**
     * Built the same way as the per-minute callback, but it targets the per-show info view.
     */
    private final class ScenePayInfoCallback implements RoomCreatorScenePayBusiness.PayInfoCallback, RoomCreatorScenePayBusiness.WillPayCallback
    {
        @Override
        public void bsUpdatePayModeInfo(VideoMonitorLiveModel model)
        {
            // setWatchNumber also reveals the per-show viewer row, which stays hidden until the
            // first count arrives.
            mSceneInfoView.setWatchNumber(model.getViewer_num());
        }

        @Override
        public void bsShowPayModeInfo(OpenPayModeResponse model)
        {
            showScenePayInfo(model.getLive_fee());
        }

        @Override
        public void bsShowPayModeInfo(Video_get_videoResponse model)
        {
            showScenePayInfo(model.getLive_fee());
        }

        @Override
        public void bsUpdateWillPayCountDown(long leftTime)
        {
            // The countdown row hides itself once leftTime reaches 0.
            mSceneInfoView.setPayCountDown(leftTime);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    }
}
