/*
 * Runs the creator side of per-session paid live mode. When an enabled live_pay_scene plugin
 * reports its state, listeners are asked to show a price dialog bounded by the configured scene
 * minimum and maximum. requestOpenPayMode then sends the chosen price; on success it shows the
 * pay-mode info, starts the will-pay countdown and reports the response. Heartbeat and room-info
 * updates with pay type 1 go to PayInfoCallback, and countdown ticks go to WillPayCallback. The
 * plugin-state listener is registered in init and removed in onDestroy, which also cancels any
 * pending open request.
 */
package com.raltedex.module_live_pay.bvc_business.scene_pay;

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
 * 场次付费-创建者业务类
 */
public class RoomCreatorScenePayBusiness extends RoomCreatorPayBusiness {

    /**
     * Holds the in-flight open request so that a new request or onDestroy can cancel it; null when
     * nothing is pending.
     */
    private RequestHandler mRequestOpenPaySceneHandler;

    public RoomCreatorScenePayBusiness(String roomId) {
        super(roomId);
    }

    @Override
    public void init() {
        super.init();
        // Paired with the unregister in onDestroy; plugin-state results reach this business only
        // between init and destroy.
        FStreamManager.getInstance().register(mRequestPluginStateCallback);
    }

    //最低付费
    @Override
    public int getMinPayPrice() {
        // Both limits come from runtime configuration on each call, not from a cached value.
        return AppRuntimeWorker.getLivePaySceneMin();
    }

    //最高付费
    @Override
    public int getMaxPayPrice() {
        return AppRuntimeWorker.getLivePaySceneMax();
    }

    //创建者心跳回调
    @Override
    protected void onCreatorRequestHeartbeatComplete(VideoMonitorLiveModel model) {
        FLogger.get(CreatorLogger.class).info("scene pay onCreatorRequestHeartbeatComplete" + new FLogBuilder()
                .pair("live_pay_type", model.getLive_pay_type())
        );

        //场次付费模式
        if (model.getLive_pay_type() == 1) {
            getStream(PayInfoCallback.class).bsUpdatePayModeInfo(model);
        }
    }

    //房间信息改变回调
    @Override
    protected void onRoomInfoChanged(Video_get_videoResponse model) {
        super.onRoomInfoChanged(model);
        // Only an ok response with a positive fee and pay type 1 is treated as an active
        // scene-paid room; free or failed responses change nothing here.
        if (model.isOk() && model.getLive_fee() > 0 && model.getLive_pay_type() == 1) {
            getStream(PayInfoCallback.class).bsShowPayModeInfo(model);
        }
    }

    //开启付费模式准备开播倒计时
    @Override
    protected void onWillPayCountDown(long millisInFuture) {
        FLogger.get(CreatorLogger.class).info("scene pay onWillPayCountDown" + new FLogBuilder()
                .pair("leftTime", millisInFuture)
        );
        getStream(WillPayCallback.class).bsUpdateWillPayCountDown(millisInFuture);
    }

    //开启付费-场次
    public void requestOpenPayMode(int livePayPrice) {
        // One random id is attached to the start log and every callback log, so the lines of one
        // request can be matched.
        final String logUuid = UUID.randomUUID().toString();
        FLogger.get(CreatorLogger.class).info("scene pay requestOpenPayMode" + new FLogBuilder()
                .pair("price", livePayPrice)
                .uuid(logUuid)
        );
        // Drops any earlier open request before sending, so only the latest price's callbacks run.
        cancelRequestOpenPaySceneHandler();
        mRequestOpenPaySceneHandler = LivePayInterface.requestOpenPayScene(getRoomId(), livePayPrice,
                new AppRequestCallback<OpenPayModeResponse>() {
                    @Override
                    public void onPrepare(IRequest request) {
                        super.onPrepare(request);
                        request.setTag(getHttpTag());
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The progress shown here is hidden again in onFinish.
                        getProgress().bsShowProgress("正在切换");
                    }

                    @Override
                    public void onSuccess() {
                        FLogger.get(CreatorLogger.class).info("scene pay requestOpenPayMode onSuccess" + new FLogBuilder()
                                .pair("status", getActModel().getStatus())
                                .pair("msg", getActModel().getError())
                                .uuid(logUuid)
                        );
                        // A non-ok status is only logged. On ok, pay info is shown, the countdown
                        // starts from the server's count_down value, and then success listeners
                        // are notified.
                        if (getActModel().isOk()) {
                            getStream(PayInfoCallback.class).bsShowPayModeInfo(getActModel());
                            startWillPayCountDown(getActModel().getCount_down());
                            getStream(RequestOpenPayModeCallback.class).bsRequestOpenPayModeSuccess(getActModel());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getProgress().bsHideProgress();
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        FLogger.get(CreatorLogger.class).severe("scene pay requestOpenPayMode onError" + new FLogBuilder()
                                .pair("exception", e)
                                .uuid(logUuid));
                    }
                });
    }

    private final RoomCreatorPluginBusiness.RequestPluginStateCallback mRequestPluginStateCallback = new RoomCreatorPluginBusiness.RequestPluginStateCallback() {
        @Override
        public void bsCreatorRequestPluginStateSuccess(PluginModel plugin, App_plugin_statusResponse resp) {
            // Only an enabled, normal plugin whose class name matches live_pay_scene, ignoring
            // case, opens the dialog; results for other plugins are ignored.
            if (resp.getIs_enable() == 1 && plugin.isNormalPlugin()) {
                if ("live_pay_scene".equalsIgnoreCase(plugin.getClass_name())) {
                    showSetPriceDialog();
                }
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz) {
            // Returns the business tag as this listener's stream tag.
            return getTag();
        }
    };

    //弹出付费模式设置
    private void showSetPriceDialog() {
        final int minPrice = getMinPayPrice();
        final int maxPrice = getMaxPayPrice();
        FLogger.get(CreatorLogger.class).info("scene pay showSetPriceDialog" + new FLogBuilder()
                .pair("minPrice", minPrice)
                .pair("maxPrice", maxPrice)
        );
        // Both bounds are logged and handed to whichever PriceDialogCallback listens; the dialog
        // itself is shown by that listener.
        getStream(PriceDialogCallback.class).bsShowSetPriceDialog(minPrice, maxPrice);
    }

    private void cancelRequestOpenPaySceneHandler() {
        // Does nothing when no request is held. Clearing the field after cancel keeps a second
        // call from cancelling the same handler again.
        if (mRequestOpenPaySceneHandler != null) {
            mRequestOpenPaySceneHandler.cancel();
            mRequestOpenPaySceneHandler = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes init's registration and drops any pending open request once the base class has
        // been destroyed.
        cancelRequestOpenPaySceneHandler();
        FStreamManager.getInstance().unregister(mRequestPluginStateCallback);
    }

    /**
     * 开启付费-场次
     */
    public interface RequestOpenPayModeCallback extends FStream {
        void bsRequestOpenPayModeSuccess(OpenPayModeResponse model);
    }

    /**
     * 倒计时回调
     */
    public interface WillPayCallback extends FStream {
        void bsUpdateWillPayCountDown(long millisInFuture);
    }

    /**
     * 设置价格弹窗回调
     */
    public interface PriceDialogCallback extends FStream {
        void bsShowSetPriceDialog(int minPrice, int maxPrice);
    }

    /**
     * 付费模式回调
     */
    public interface PayInfoCallback extends FStream {

        //网络请求心跳来
        void bsUpdatePayModeInfo(VideoMonitorLiveModel model);

        //切换付费模式
        void bsShowPayModeInfo(OpenPayModeResponse model);

        //房间信息改变
        void bsShowPayModeInfo(Video_get_videoResponse model);
    }
}
