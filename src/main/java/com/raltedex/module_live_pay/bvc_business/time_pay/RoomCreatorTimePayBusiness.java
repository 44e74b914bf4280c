/*
 * Runs the creator side of time-based paid live streaming: it decides when the pay-mode and
 * upgrade buttons may show, opens pay mode at a chosen price or upgrades it, and reports results
 * through FStream callbacks. Three flags hold the state shared between methods. Heartbeats set
 * mIsAllowOpenPay and mIsAllowPayUpgrade, the plugin-state callback sets mCanShowPayButton, and
 * the button, dialog and upgrade methods read them. requestOpenPayMode and requestPayUpgrade share
 * one request handler, so starting either cancels the other's pending request. init registers the
 * plugin-state callback, onDestroy unregisters it and clears all three flags.
 */
package com.raltedex.module_live_pay.bvc_business.time_pay;

import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.log.CreatorLogger;
import com.raltedex.module_live.model.App_plugin_statusResponse;
import com.raltedex.module_live.model.PluginModel;
import com.raltedex.module_live.model.VideoMonitorLiveModel;
import com.raltedex.module_live.room.module_creator_plugin.bvc_business.RoomCreatorPluginBusiness;
import com.raltedex.module_live_pay.bvc_business.RoomCreatorPayBusiness;
import com.raltedex.module_live_pay.common.LivePayInterface;
import com.raltedex.module_live_pay.model.OpenPayModeResponse;
import com.sd.lib.http.IRequest;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;

import java.util.UUID;

/**
 * timer付费模式直播业务
 */
public class RoomCreatorTimePayBusiness extends RoomCreatorPayBusiness
{
    //----------bs event begin----------

    public interface PriceDialogCallback extends FStream
    {
        /**
         * 显示设置价格对话框
         *
         * @param minPrice 最小价格
         * @param maxPrice 最大价格
         */
        void bsShowSetPriceDialog(int minPrice, int maxPrice);
    }

    /**
     * Button visibility comes from heartbeats, and each button is hidden again after its request
     * succeeds.
     */
    public interface ButtonCallback extends FStream
    {
        void bsShowPayModeButton(boolean show);

        void bsShowPayModeUpgradeButton(boolean show);
    }

    public interface RequestOpenPayModeCallback extends FStream
    {
        void bsRequestOpenPayModeSuccess(OpenPayModeResponse response);
    }

    /**
     * Three overloads fed by heartbeats, room-info changes and open/upgrade responses
     * respectively.
     */
    public interface PayInfoCallback extends FStream
    {
        void bsUpdatePayModeInfo(VideoMonitorLiveModel model);

        void bsShowPayModeInfo(Video_get_videoResponse response);

        void bsShowPayModeInfo(OpenPayModeResponse response);
    }

    public interface WillPayCallback extends FStream
    {
        void bsUpdateWillPayCountDown(long leftTime);
    }

    //----------bs event end----------

    public RoomCreatorTimePayBusiness(String roomID)
    {
        super(roomID);
    }

    @Override
    public void init()
    {
        super.init();
        // Registration lets bsCreatorRequestPluginStateSuccess reach mRequestPluginStateCallback,
        // and onDestroy removes it again.
        FStreamManager.getInstance().register(mRequestPluginStateCallback);
    }

    @Override
    public int getMinPayPrice()
    {
        // Min and max come from AppRuntimeWorker and become the bounds passed to the set-price
        // dialog.
        return AppRuntimeWorker.getLivePayMin();
    }

    @Override
    public int getMaxPayPrice()
    {
        return AppRuntimeWorker.getLivePayMax();
    }

    @Override
    protected void onWillPayCountDown(long leftTime)
    {
        FLogger.get(CreatorLogger.class).info("time pay onWillPayCountDown" + new FLogBuilder().pair("leftTime", leftTime));
        getStream(WillPayCallback.class).bsUpdateWillPayCountDown(leftTime);
    }

    @Override
    protected void onCreatorRequestHeartbeatComplete(VideoMonitorLiveModel model)
    {
        FLogger.get(CreatorLogger.class).info("time pay onCreatorRequestHeartbeatComplete" + new FLogBuilder().pair("live_pay_type", model.getLive_pay_type()).pair("allow_live_pay", model.getAllow_live_pay()).pair("allow_mention", model.getAllow_mention()).pair("mCanShowPayButton", mCanShowPayButton));

        // The pay button shows only if the server allows pay and the plugin state has marked it
        // showable. For example, with allow_live_pay 1 but no plugin report yet it stays hidden
        // until a later heartbeat.
        mIsAllowOpenPay = model.getAllow_live_pay() == 1;
        getStream(ButtonCallback.class).bsShowPayModeButton(mIsAllowOpenPay && mCanShowPayButton);

        // Upgrade permission and pay info are refreshed only while live_pay_type is 0; otherwise
        // mIsAllowPayUpgrade keeps its last value.
        if (model.getLive_pay_type() == 0)
        {
            mIsAllowPayUpgrade = model.getAllow_mention() == 1;
            getStream(ButtonCallback.class).bsShowPayModeUpgradeButton(mIsAllowPayUpgrade);
            getStream(PayInfoCallback.class).bsUpdatePayModeInfo(model);
        }
    }

    @Override
    protected void onRoomInfoChanged(Video_get_videoResponse response)
    {
        super.onRoomInfoChanged(response);
        // Pay info shows only when the response is ok, the fee is above 0 and live_pay_type is 0.
        if (response.isOk() && response.getLive_fee() > 0 && response.getLive_pay_type() == 0)
        {
            getStream(PayInfoCallback.class).bsShowPayModeInfo(response);
        }
    }

    /**
     * 开启付费观看模式
     *
     * @param price 观看直播价格
     */
    public void requestOpenPayMode(int price)
    {
        // The uuid links this request's start, success and error log lines.
        final String uuid = UUID.randomUUID().toString();
        FLogger.get(CreatorLogger.class).info("time pay requestOpenPayMode" + new FLogBuilder().pair("price", price).pair("mIsAllowOpenPay", mIsAllowOpenPay).uuid(uuid));

        // Any earlier open or upgrade request is cancelled so only the latest response can update
        // the UI.
        cancelRequestOpenPayTimeHandler();
        // Opening passes the chosen price with false; requestPayUpgrade uses the same call with
        // price 0 and true.
        mRequestOpenPayTimeHandler = LivePayInterface.requestOpenPayTime(getRoomId(), price, false, new AppRequestCallback<OpenPayModeResponse>()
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
                // The progress shown here is hidden in onFinish.
                getProgress().bsShowProgress("正在切换");
            }

            @Override
            public void onSuccess()
            {
                FLogger.get(CreatorLogger.class).info("time pay requestOpenPayMode onSuccess" + new FLogBuilder().pair("status", getActModel().getStatus()).pair("msg", getActModel().getError()).uuid(uuid));

                // A non-ok status is only logged: buttons, info and the countdown stay as they
                // were.
                if (getActModel().isOk())
                {
                    getStream(ButtonCallback.class).bsShowPayModeButton(false);
                    getStream(PayInfoCallback.class).bsShowPayModeInfo(getActModel());
                    // The countdown starts from the response's count_down, and its ticks reach
                    // WillPayCallback through onWillPayCountDown.
                    startWillPayCountDown(getActModel().getCount_down());
                    getStream(RequestOpenPayModeCallback.class).bsRequestOpenPayModeSuccess(getActModel());
                }
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                FLogger.get(CreatorLogger.class).severe("time pay requestOpenPayMode onError" + new FLogBuilder().pair("exception", e).uuid(uuid));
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
     * 付费升档
     */
    public void requestPayUpgrade()
    {
        final String uuid = UUID.randomUUID().toString();
        FLogger.get(CreatorLogger.class).info("time pay requestPayUpgrade" + new FLogBuilder().pair("mIsAllowPayUpgrade", mIsAllowPayUpgrade).uuid(uuid));

        // Permission comes from the last heartbeat and is false before the first one, so early
        // calls only show the tip and send nothing.
        if (!mIsAllowPayUpgrade)
        {
            getTipsCallback().bsShowTips("您还未达到付费提档条件");
            return;
        }

        cancelRequestOpenPayTimeHandler();
        // Shares mRequestOpenPayTimeHandler with requestOpenPayMode, so this cancels a pending
        // open request too.
        mRequestOpenPayTimeHandler = LivePayInterface.requestOpenPayTime(getRoomId(), 0, true, new AppRequestCallback<OpenPayModeResponse>()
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
                getProgress().bsShowProgress("正在提档");
            }

            @Override
            public void onSuccess()
            {
                FLogger.get(CreatorLogger.class).info("time pay requestPayUpgrade onSuccess" + new FLogBuilder().pair("status", getActModel().getStatus()).pair("msg", getActModel().getError()).uuid(uuid));

                // On success only the upgrade button is hidden; the pay-mode button and countdown
                // are left untouched.
                if (getActModel().isOk())
                {
                    getStream(ButtonCallback.class).bsShowPayModeUpgradeButton(false);
                    getStream(PayInfoCallback.class).bsShowPayModeInfo(getActModel());
                }
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                FLogger.get(CreatorLogger.class).severe("time pay requestPayUpgrade onError" + new FLogBuilder().pair("exception", e).uuid(uuid));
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
     * 显示设置价格对话框
     */
    public void showSetPriceDialog()
    {
        final int minPrice = getMinPayPrice();
        final int maxPrice = getMaxPayPrice();

        FLogger.get(CreatorLogger.class).info("time pay showSetPriceDialog" + new FLogBuilder().pair("mIsAllowOpenPay", mIsAllowOpenPay).pair("minPrice", minPrice).pair("maxPrice", maxPrice));
        // The dialog opens only with heartbeat permission; otherwise a tip shows instead.
        if (mIsAllowOpenPay)
        {
            getStream(PriceDialogCallback.class).bsShowSetPriceDialog(minPrice, maxPrice);
        } else
        {
            getTipsCallback().bsShowTips("您还未达到付费条件");
        }
    }

    private void cancelRequestOpenPayTimeHandler()
    {
        // Nulling the field after cancelling makes repeat calls, such as the one in onDestroy, do
        // nothing.
        if (mRequestOpenPayTimeHandler != null)
        {
            mRequestOpenPayTimeHandler.cancel();
            mRequestOpenPayTimeHandler = null;
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        cancelRequestOpenPayTimeHandler();
        FStreamManager.getInstance().unregister(mRequestPluginStateCallback);

        // The flags are cleared so a reused instance starts with both buttons and the dialog
        // blocked.
        mIsAllowOpenPay = false;
        mIsAllowPayUpgrade = false;
        mCanShowPayButton = false;
    }

    private RequestHandler mRequestOpenPayTimeHandler;

    private boolean mIsAllowOpenPay = false;
    private boolean mIsAllowPayUpgrade = false;
    private boolean mCanShowPayButton = false;

    private final RoomCreatorPluginBusiness.RequestPluginStateCallback mRequestPluginStateCallback = new RoomCreatorPluginBusiness.RequestPluginStateCallback()
    {
        @Override
        public void bsCreatorRequestPluginStateSuccess(PluginModel plugin, App_plugin_statusResponse response)
        {
            // The match is case-insensitive on "live_pay" and needs a normal plugin. The flag set
            // here takes effect on the pay button at the next heartbeat, and an enabled plugin
            // also opens the price dialog at once, still gated by mIsAllowOpenPay.
            if ("live_pay".equalsIgnoreCase(plugin.getClass_name()) && plugin.isNormalPlugin())
            {
                mCanShowPayButton = true;
                if (response.getIs_enable() == 1)
                {
                    showSetPriceDialog();
                }
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            // The stream tag is this business's getTag() value.
            return getTag();
        }
    };
}
