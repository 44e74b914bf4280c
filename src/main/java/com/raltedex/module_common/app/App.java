/*
 * Sets up the Application's process-wide services and responds to logout requests and to the app
 * moving between foreground and background. During creation it installs MultiDex, points shared
 * libraries at this Application and turns off their debug output. It then registers default stream
 * implementations, configures cache, download and web view handling, initializes HTTP, and
 * registers IM message data classes before starting the IM module. A static instance lets other
 * code reach the Application once main-process setup has run. Logout clears the stored user, logs
 * out of IM, sends a logout request and restarts the init retry handler, then either opens the
 * login page or closes every activity.
 */
package com.raltedex.module_common.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.emoji.bundled.BundledEmojiCompatConfig;
import androidx.emoji.text.EmojiCompat;
import androidx.multidex.MultiDex;

import com.raltedex.live.common.AppWebViewHandler;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.common.JsonObjectConverter;
import com.raltedex.live.model.custommsg.CustomMsgAcceptLinkMic;
import com.raltedex.live.model.custommsg.CustomMsgAnchorRank;
import com.raltedex.live.model.custommsg.CustomMsgApplyLinkMic;
import com.raltedex.live.model.custommsg.CustomMsgAwardGift;
import com.raltedex.live.model.custommsg.CustomMsgCreaterComeback;
import com.raltedex.live.model.custommsg.CustomMsgCreaterLeave;
import com.raltedex.live.model.custommsg.CustomMsgCreaterQuit;
import com.raltedex.live.model.custommsg.CustomMsgData;
import com.raltedex.live.model.custommsg.CustomMsgEndVideo;
import com.raltedex.live.model.custommsg.CustomMsgFans;
import com.raltedex.live.model.custommsg.CustomMsgForbidSendMsg;
import com.raltedex.live.model.custommsg.CustomMsgGift;
import com.raltedex.live.model.custommsg.CustomMsgGiftTips;
import com.raltedex.live.model.custommsg.CustomMsgGroupImage;
import com.raltedex.live.model.custommsg.CustomMsgLight;
import com.raltedex.live.model.custommsg.CustomMsgLiveMsg;
import com.raltedex.live.model.custommsg.CustomMsgLiveRedEnvelope;
import com.raltedex.live.model.custommsg.CustomMsgLiveRedEnvelopeCount;
import com.raltedex.live.model.custommsg.CustomMsgLiveStopped;
import com.raltedex.live.model.custommsg.CustomMsgLiveVoteProp;
import com.raltedex.live.model.custommsg.CustomMsgLiveWishList;
import com.raltedex.live.model.custommsg.CustomMsgManagerTips;
import com.raltedex.live.model.custommsg.CustomMsgPartyEmoji;
import com.raltedex.live.model.custommsg.CustomMsgPopMsg;
import com.raltedex.live.model.custommsg.CustomMsgRedEnvelope;
import com.raltedex.live.model.custommsg.CustomMsgRejectLinkMic;
import com.raltedex.live.model.custommsg.CustomMsgRoomConfig;
import com.raltedex.live.model.custommsg.CustomMsgStopLinkMic;
import com.raltedex.live.model.custommsg.CustomMsgStopLive;
import com.raltedex.live.model.custommsg.CustomMsgText;
import com.raltedex.live.model.custommsg.CustomMsgViewerJoin;
import com.raltedex.live.model.custommsg.CustomMsgViewerQuit;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateGift;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateImage;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateText;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateUrl;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateVoice;
import com.raltedex.live.module.http.ModuleHttp;
import com.raltedex.live.module.im.ModuleIM;
import com.raltedex.live.module.im.utils.IMBusiness;
import com.raltedex.live.module.log.AppLogger;
import com.raltedex.live.module.login.activity.LoginActivity;
import com.raltedex.live.module_stream.AppStreamAgreement;
import com.raltedex.live.utils.VideoUrlShareUtils;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_common.event.EJsLogout;
import com.raltedex.module_common.utils.AppSDKManager;
import com.raltedex.module_init.utils.RetryInitHandler;
import com.raltedex.module_live_game.model.custommsg.CustomMsgGameBanker;
import com.raltedex.module_live_game.model.custommsg.CustomMsgGameData;
import com.raltedex.module_live_game.model.custommsg.CustomMsgStopGame;
import com.raltedex.module_live_party.immsg.CustomMsgPartyInfo;
import com.raltedex.module_live_pay.model.custommsg.CustomMsgStartPayMode;
import com.raltedex.module_live_pay.model.custommsg.CustomMsgStartScenePayMode;
import com.raltedex.module_live_pk.immsg.CustomMsgAcceptPK;
import com.raltedex.module_live_pk.immsg.CustomMsgCancelInvitePK;
import com.raltedex.module_live_pk.immsg.CustomMsgInvitePK;
import com.raltedex.module_live_pk.immsg.CustomMsgPKDuring;
import com.raltedex.module_live_pk.immsg.CustomMsgPKFinish;
import com.raltedex.module_live_pk.immsg.CustomMsgPKResult;
import com.raltedex.module_live_pk.immsg.CustomMsgRejectPK;
import com.raltedex.module_merchant.model.custommsg.CustomMsgMerchantShopping;
import com.raltedex.module_shop.model.custommsg.CustomMsgShopBuySuccess;
import com.raltedex.module_shop.model.custommsg.CustomMsgShopPush;
import com.raltedex.stream_impl.carmall.CarMallStreamInfoImpl;
import com.raltedex.stream_impl.chat.ChatStreamChatListenerImpl;
import com.raltedex.stream_impl.chat.ChatStreamInfoImpl;
import com.raltedex.stream_impl.chat.ChatStreamSendCoinsImpl;
import com.raltedex.stream_impl.chat.ChatStreamSendDiamondsImpl;
import com.raltedex.stream_impl.chat.ChatStreamSendGiftImpl;
import com.raltedex.stream_impl.common.ComStreamAppRuntimeWorkerImpl;
import com.raltedex.stream_impl.common.ComStreamDirtyWordsFilterImpl;
import com.raltedex.stream_impl.common.ComStreamExitAppImpl;
import com.raltedex.stream_impl.common.ComStreamFriendSelectorImpl;
import com.raltedex.stream_impl.common.ComStreamImageClipperImpl;
import com.raltedex.stream_impl.common.ComStreamImageLoaderImpl;
import com.raltedex.stream_impl.common.ComStreamImagePreviewImpl;
import com.raltedex.stream_impl.common.ComStreamImageSelectorImpl;
import com.raltedex.stream_impl.common.ComStreamImageUploaderImpl;
import com.raltedex.stream_impl.common.ComStreamJoinLiveImpl;
import com.raltedex.stream_impl.common.ComStreamPageLauncherImpl;
import com.raltedex.stream_impl.common.ComStreamSelectAtUserImpl;
import com.raltedex.stream_impl.common.ComStreamStoreRecommendLauncherImpl;
import com.raltedex.stream_impl.common.ComStreamUploadAppImageImpl;
import com.raltedex.stream_impl.common.ComStreamUploadHeadImageImpl;
import com.raltedex.stream_impl.common.ComStreamUserIdGetterImpl;
import com.raltedex.stream_impl.common.ComStreamUserInfoGetterImpl;
import com.raltedex.stream_impl.common.ComStreamUserInfoUpdaterImpl;
import com.raltedex.stream_impl.http.HttpStreamAeskeyHandlerImpl;
import com.raltedex.stream_impl.http.HttpStreamApiUrlGetterImpl;
import com.raltedex.stream_impl.http.HttpStreamCommonParamGetterImpl;
import com.raltedex.stream_impl.http.HttpStreamResponseHandlerImpl;
import com.raltedex.stream_impl.im.IMStreamHandlerImpl;
import com.raltedex.stream_impl.im.IMStreamInfoGetterImpl;
import com.raltedex.stream_impl.im.IMStreamNewMsgImpl;
import com.raltedex.stream_impl.login.LoginStreamHandlerImpl;
import com.raltedex.stream_impl.login.LoginStreamInfoImpl;
import com.raltedex.stream_impl.login.LoginStreamLoginQQImpl;
import com.raltedex.stream_impl.login.LoginStreamLoginSinaImpl;
import com.raltedex.stream_impl.login.LoginStreamLoginWechatImpl;
import com.raltedex.stream_impl.moments.MomentsStreamPageLauncherImpl;
import com.raltedex.stream_impl.msg.MsgStreamPageLauncherImpl;
import com.raltedex.stream_impl.push.StreamPushClickJoinLiveImpl;
import com.raltedex.stream_impl.push.StreamPushClickOpenUrlImpl;
import com.raltedex.stream_impl.smv.SMVPlayStreamHandlerImpl;
import com.raltedex.stream_impl.smv.SMVPlayStreamWaterMarkImpl;
import com.raltedex.stream_impl.smv.SMVPublishStreamHandlerImpl;
import com.raltedex.stream_impl.smv.SMVRStreamInfoImpl;
import com.raltedex.stream_impl.smv.SMVStreamInfoImpl;
import com.raltedex.stream_impl.smv.SMVStreamMusicSelectorImpl;
import com.raltedex.stream_impl.smv.SMVStreamPageLauncherImpl;
import com.raltedex.stream_impl.smv.SMVStreamSelectPhotoImpl;
import com.raltedex.stream_impl.smv.SMVStreamVideoPublisherImpl;
import com.raltedex.stream_impl.society.SocietyStreamIsLeaderGetterImpl;
import com.raltedex.stream_impl.society.SocietyStreamTitleGetterImpl;
import com.raltedex.stream_impl.stream.AppStreamAgreementImpl;
import com.raltedex.stream_impl.stream.AppStreamBannerActionImpl;
import com.raltedex.stream_impl.stream.AppStreamBeautySDKInfoImpl;
import com.raltedex.stream_impl.stream.AppStreamJoinRoomImpl;
import com.raltedex.stream_impl.stream.AppStreamMiniProgramImpl;
import com.raltedex.stream_impl.stream.AppStreamPageLauncherImpl;
import com.raltedex.stream_impl.stream.AppStreamPageUserImpl;
import com.raltedex.stream_impl.stream.AppStreamPayThirdPartyImpl;
import com.raltedex.stream_impl.stream.AppStreamPictureSelectorImpl;
import com.raltedex.stream_impl.stream.AppStreamSavePictureImpl;
import com.raltedex.stream_impl.stream.AppStreamTeenModeImpl;
import com.raltedex.stream_impl.stream.AppStreamWithdrawWXImpl;
import com.raltedex.stream_impl.umeng_share.ShareStreamInfoImpl;
import com.raltedex.stream_impl.upload_image.UploadImageStreamInfoImpl;
import com.sd.lib.cache.CacheConfig;
import com.sd.lib.cache.FCache;
import com.sd.lib.context.FContext;
import com.sd.lib.dldmgr.DownloadManagerConfig;
import com.sd.lib.dldmgr.FDownloadManager;
import com.sd.lib.eventact.ActivityEventManager;
import com.sd.lib.eventbus.FEventBus;
import com.sd.lib.eventbus.FEventObserver;
import com.sd.lib.im.FIMManager;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.receiver.FNetworkReceiver;
import com.sd.lib.stream.DefaultStreamManager;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.task.FTaskManager;
import com.sd.lib.utils.extend.FActivityLaunchTask;
import com.sd.lib.utils.extend.FNotificationManager;
import com.sd.lib.vlevel.FVisibleLevel;
import com.sd.lib.webview.FWebViewManager;
import com.sd.libcore.utils.FActivityStack;
import com.sd.libcore.utils.FAppBackgroundListener;
import com.sd.libcore.utils.LogUtil;

/**
 * Implements FAppBackgroundListener.Callback, so onBackground and onForeground fire once this
 * object is added as a callback in onCreateMainProcess. The EJsLogout observer, the network
 * receiver and the lifecycle callbacks are instance field initializers. They exist from
 * construction, before any onCreate code runs.
 */
public class App extends BaseApplication implements FAppBackgroundListener.Callback
{
    /**
     * Assigned only in onCreateMainProcess. It stays null until that hook has run. Being static,
     * any class can reach the Application through it without holding a Context.
     */
    private static App sInstance;

    /**
     * Returns the static instance as is. A caller that runs before onCreateMainProcess has
     * assigned it gets null, so code that can run that early must check the result.
     */
    public static App getApplication()
    {
        return sInstance;
    }

    /**
     * Runs the base class's onCreate first, so whatever it sets up is done before
     * AppSDKManager.preInit receives this Application.
     */
    @Override
    public void onCreate()
    {
        super.onCreate();
        AppSDKManager.INSTANCE.preInit(this);
    }

    /**
     * Because register() is chained onto the initializer, the observer is subscribed on FEventBus
     * as soon as the App object is constructed. This class never unregisters it, so it lasts as
     * long as the object. Each posted EJsLogout event calls logout(), which passes startLogin true
     * and therefore opens LoginActivity when an activity is on the stack.
     */
    private FEventObserver<EJsLogout> mEJsLogoutFEventObserver = new FEventObserver<EJsLogout>()
    {
        @Override
        public void onEvent(EJsLogout event)
        {
            logout();
        }
    }.register();

    /**
     * Main setup sequence. sInstance and FContext are set first, so every later step and anything
     * it triggers can already reach the Application. Stream defaults are registered before the
     * cache, download, HTTP and IM setup that follows. The activity lifecycle callbacks are added
     * last.
     */
    @Override
    protected void onCreateMainProcess()
    {
        sInstance = this;

        FContext.set(this);

        // Single switch for the debug mode of every library below, including the download manager
        // config. With false, all of them run without debug output, and changing it here changes
        // them together.
        final boolean debug = false;

        LogUtil.isDebug = debug;
        FEventBus.getDefault().setDebug(debug);
        FActivityStack.getInstance().setDebug(debug);
        FStreamManager.getInstance().setDebug(debug);
        ActivityEventManager.getInstance().setDebug(debug);
        FTaskManager.getInstance().setDebug(debug);
        FVisibleLevel.setDebug(debug);

        FNotificationManager.getInstance().init(this);
        // This line is what makes onBackground and onForeground fire. Without it neither callback
        // runs.
        FAppBackgroundListener.getInstance().addCallback(this);

        FActivityLaunchTask.init(this);
        // BundledEmojiCompatConfig uses emoji font data packaged with the app, so EmojiCompat does
        // not fetch fonts at runtime.
        EmojiCompat.init(new BundledEmojiCompatConfig(this));

        // Runs before ModuleHttp.init and initIM, so the HTTP and IM stream implementations are
        // already registered when those modules initialize.
        registerDefaultStream();

        // Configures FCache so object values are converted by JsonObjectConverter. onForeground
        // later reads a disk flag through FCache.disk().
        CacheConfig.init(new CacheConfig.Builder()
                .setObjectConverter(new JsonObjectConverter())
                .build(this));
        // The download manager receives the same debug flag. onBackground later clears temporary
        // files through FDownloadManager.getDefault().
        DownloadManagerConfig.init(new DownloadManagerConfig.Builder()
                .setDebug(debug)
                .build(this));
        FWebViewManager.getInstance().setWebViewHandler(new AppWebViewHandler());
        ModuleHttp.init(this);
        // Runs after registerDefaultStream, which registers the IM stream implementations, and
        // after ModuleHttp.init.
        initIM(this);

        // The callbacks object is a field built during construction, so it is already non-null
        // here. It only logs activity creation and destruction.
        registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
    }

    /**
     * Registers each custom message data class with FIMManager, grouped by feature: live room
     * events, private chat, shop, pay mode, game, room tips and gifts, PK, merchant, and party and
     * room extras. Every registration happens before ModuleIM.init, so the classes are known to
     * FIMManager before the IM module starts. A new custom message type has to be added here to be
     * registered at all. The context parameter is only passed on to ModuleIM.init.
     */
    private void initIM(Context context)
    {
        // Live room messages: text, gifts, popups, viewer joins and quits, red envelopes, creator
        // leave and comeback, likes, link-mic requests and replies, and stop and end notices.
        FIMManager.getInstance().registerMsgDataClass(CustomMsgText.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgGift.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgPopMsg.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgCreaterQuit.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgForbidSendMsg.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgViewerJoin.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgViewerQuit.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgEndVideo.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgRedEnvelope.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgLiveRedEnvelope.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgLiveRedEnvelopeCount.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgLiveMsg.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgCreaterLeave.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgCreaterComeback.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgLight.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgApplyLinkMic.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgAcceptLinkMic.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgRejectLinkMic.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgStopLinkMic.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgStopLive.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgLiveStopped.class);

        // Private chat message types: text, voice, image, gift and URL.
        FIMManager.getInstance().registerMsgDataClass(CustomMsgPrivateText.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgPrivateVoice.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgPrivateImage.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgPrivateGift.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgPrivateUrl.class);

        // Shop push and purchase-success message types.
        FIMManager.getInstance().registerMsgDataClass(CustomMsgShopPush.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgShopBuySuccess.class);

        // Pay mode start message. Its scene variant is registered further down with the tip and
        // gift messages.
        FIMManager.getInstance().registerMsgDataClass(CustomMsgStartPayMode.class);

        // Game module messages for game data, game stop and banker.
        FIMManager.getInstance().registerMsgDataClass(CustomMsgGameData.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgStopGame.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgGameBanker.class);

        FIMManager.getInstance().registerMsgDataClass(CustomMsgStartScenePayMode.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgManagerTips.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgData.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgGiftTips.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgAwardGift.class);

        // PK messages covering invite, accept, reject, cancel, in-progress, result and finish.
        FIMManager.getInstance().registerMsgDataClass(CustomMsgInvitePK.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgAcceptPK.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgRejectPK.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgCancelInvitePK.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgPKDuring.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgPKResult.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgPKFinish.class);

        FIMManager.getInstance().registerMsgDataClass(CustomMsgMerchantShopping.class);

        // Party info and the remaining room extras: fans, anchor rank, party emoji, room config,
        // group image, vote prop and wish list.
        FIMManager.getInstance().registerMsgDataClass(CustomMsgPartyInfo.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgFans.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgAnchorRank.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgPartyEmoji.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgRoomConfig.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgGroupImage.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgLiveVoteProp.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgLiveWishList.class);

        // Called only after every registerMsgDataClass call above has run.
        ModuleIM.init(context);
    }

    /**
     * Registers default implementations with two registries. The sections marked by the comments
     * go to FStreamManager.registerDefaultStream, and the final block goes to
     * DefaultStreamManager.INSTANCE.register. This method is called from onCreateMainProcess
     * before the cache, HTTP and IM setup. A new implementation has to be added to one of these
     * lists to be registered.
     */
    private void registerDefaultStream()
    {
        //common
        FStreamManager.getInstance().registerDefaultStream(ComStreamExitAppImpl.class);
        FStreamManager.getInstance().registerDefaultStream(ComStreamAppRuntimeWorkerImpl.class);
        FStreamManager.getInstance().registerDefaultStream(ComStreamFriendSelectorImpl.class);
        FStreamManager.getInstance().registerDefaultStream(ComStreamImageClipperImpl.class);
        FStreamManager.getInstance().registerDefaultStream(ComStreamImageLoaderImpl.class);
        FStreamManager.getInstance().registerDefaultStream(ComStreamImagePreviewImpl.class);
        FStreamManager.getInstance().registerDefaultStream(ComStreamImageSelectorImpl.class);
        FStreamManager.getInstance().registerDefaultStream(ComStreamImageUploaderImpl.class);
        FStreamManager.getInstance().registerDefaultStream(ComStreamJoinLiveImpl.class);
        FStreamManager.getInstance().registerDefaultStream(ComStreamPageLauncherImpl.class);
        FStreamManager.getInstance().registerDefaultStream(ComStreamStoreRecommendLauncherImpl.class);
        FStreamManager.getInstance().registerDefaultStream(ComStreamUploadAppImageImpl.class);
        FStreamManager.getInstance().registerDefaultStream(ComStreamUploadHeadImageImpl.class);
        FStreamManager.getInstance().registerDefaultStream(ComStreamUserIdGetterImpl.class);
        FStreamManager.getInstance().registerDefaultStream(ComStreamUserInfoGetterImpl.class);
        FStreamManager.getInstance().registerDefaultStream(ComStreamUserInfoUpdaterImpl.class);
        FStreamManager.getInstance().registerDefaultStream(ComStreamSelectAtUserImpl.class);

        //http
        FStreamManager.getInstance().registerDefaultStream(HttpStreamAeskeyHandlerImpl.class);
        FStreamManager.getInstance().registerDefaultStream(HttpStreamApiUrlGetterImpl.class);
        FStreamManager.getInstance().registerDefaultStream(HttpStreamCommonParamGetterImpl.class);
        FStreamManager.getInstance().registerDefaultStream(HttpStreamResponseHandlerImpl.class);

        // login
        FStreamManager.getInstance().registerDefaultStream(LoginStreamHandlerImpl.class);
        FStreamManager.getInstance().registerDefaultStream(LoginStreamInfoImpl.class);
        FStreamManager.getInstance().registerDefaultStream(LoginStreamLoginQQImpl.class);
        FStreamManager.getInstance().registerDefaultStream(LoginStreamLoginSinaImpl.class);
        FStreamManager.getInstance().registerDefaultStream(LoginStreamLoginWechatImpl.class);

        // im
        FStreamManager.getInstance().registerDefaultStream(IMStreamHandlerImpl.class);
        FStreamManager.getInstance().registerDefaultStream(IMStreamInfoGetterImpl.class);
        FStreamManager.getInstance().registerDefaultStream(IMStreamNewMsgImpl.class);

        // chat
        FStreamManager.getInstance().registerDefaultStream(ChatStreamChatListenerImpl.class);
        FStreamManager.getInstance().registerDefaultStream(ChatStreamInfoImpl.class);
        FStreamManager.getInstance().registerDefaultStream(ChatStreamSendCoinsImpl.class);
        FStreamManager.getInstance().registerDefaultStream(ChatStreamSendDiamondsImpl.class);
        FStreamManager.getInstance().registerDefaultStream(ChatStreamSendGiftImpl.class);

        //smv
        FStreamManager.getInstance().registerDefaultStream(SMVPublishStreamHandlerImpl.class);
        FStreamManager.getInstance().registerDefaultStream(SMVRStreamInfoImpl.class);
        FStreamManager.getInstance().registerDefaultStream(SMVStreamInfoImpl.class);
        FStreamManager.getInstance().registerDefaultStream(SMVStreamMusicSelectorImpl.class);
        FStreamManager.getInstance().registerDefaultStream(SMVStreamPageLauncherImpl.class);
        FStreamManager.getInstance().registerDefaultStream(SMVStreamSelectPhotoImpl.class);
        FStreamManager.getInstance().registerDefaultStream(SMVStreamVideoPublisherImpl.class);
        FStreamManager.getInstance().registerDefaultStream(SMVPlayStreamWaterMarkImpl.class);
        FStreamManager.getInstance().registerDefaultStream(SMVPlayStreamHandlerImpl.class);

        // carMall
        FStreamManager.getInstance().registerDefaultStream(CarMallStreamInfoImpl.class);
        // society
        FStreamManager.getInstance().registerDefaultStream(SocietyStreamIsLeaderGetterImpl.class);
        FStreamManager.getInstance().registerDefaultStream(SocietyStreamTitleGetterImpl.class);
        //share
        FStreamManager.getInstance().registerDefaultStream(ShareStreamInfoImpl.class);
        //uploadImage
        FStreamManager.getInstance().registerDefaultStream(UploadImageStreamInfoImpl.class);
        //dirtyWords
        FStreamManager.getInstance().registerDefaultStream(ComStreamDirtyWordsFilterImpl.class);

        // msg
        FStreamManager.getInstance().registerDefaultStream(MsgStreamPageLauncherImpl.class);
        // moments
        FStreamManager.getInstance().registerDefaultStream(MomentsStreamPageLauncherImpl.class);
        // app
        FStreamManager.getInstance().registerDefaultStream(AppStreamPageLauncherImpl.class);
        FStreamManager.getInstance().registerDefaultStream(AppStreamPageUserImpl.class);
        FStreamManager.getInstance().registerDefaultStream(AppStreamPayThirdPartyImpl.class);
        FStreamManager.getInstance().registerDefaultStream(AppStreamMiniProgramImpl.class);
        FStreamManager.getInstance().registerDefaultStream(AppStreamJoinRoomImpl.class);
        FStreamManager.getInstance().registerDefaultStream(AppStreamBannerActionImpl.class);

        // From here on, classes go to DefaultStreamManager.INSTANCE rather than FStreamManager.
        // These include the picture, withdraw, beauty SDK, push click, agreement and teen mode
        // implementations.
        DefaultStreamManager.INSTANCE.register(AppStreamSavePictureImpl.class);
        DefaultStreamManager.INSTANCE.register(AppStreamPictureSelectorImpl.class);
        DefaultStreamManager.INSTANCE.register(AppStreamWithdrawWXImpl.class);
        DefaultStreamManager.INSTANCE.register(AppStreamBeautySDKInfoImpl.class);
        DefaultStreamManager.INSTANCE.register(StreamPushClickJoinLiveImpl.class);
        DefaultStreamManager.INSTANCE.register(StreamPushClickOpenUrlImpl.class);
        DefaultStreamManager.INSTANCE.register(AppStreamAgreementImpl.class);
        DefaultStreamManager.INSTANCE.register(AppStreamTeenModeImpl.class);
    }

    /**
     * Finishes every activity tracked by FActivityStack. Unlike logoutAndExitApp, it leaves the
     * stored user, the IM login and the logout request untouched.
     */
    public void exitApp()
    {
        FActivityStack.getInstance().finishAllActivity();
    }

    /**
     * Runs the same four cleanup steps as logout(boolean), in the same order. It then finishes
     * every tracked activity instead of opening the login page.
     */
    public void logoutAndExitApp()
    {
        UserModelDao.delete();
        IMBusiness.logout();
        CommonInterface.requestLogout(null);
        // Restarts RetryInitHandler only after the stored user and the IM session have been
        // cleared.
        RetryInitHandler.getInstance().start();
        FActivityStack.getInstance().finishAllActivity();
    }

    /**
     * 退出登录
     */
    public void logout()
    {
        // Shorthand for logout(true), which opens the login page whenever an activity is
        // available. The EJsLogout observer calls this form.
        logout(true);
    }

    /**
     * 退出登录
     *
     * @param startLogin 是否打开登录页
     */
    public void logout(boolean startLogin)
    {
        // These four steps run whether or not startLogin is set: delete the stored user, log out
        // of IM, send the logout request, and restart RetryInitHandler. Only the page launch below
        // depends on the flag.
        UserModelDao.delete();
        IMBusiness.logout();
        CommonInterface.requestLogout(null);
        RetryInitHandler.getInstance().start();

        if (startLogin)
        {
            // The login page is launched from the last activity on FActivityStack. If the stack is
            // empty, the user is still logged out but no page opens, so startLogin true does not
            // guarantee a login screen. For example, when called after exitApp has finished
            // everything, lastActivity is null and nothing is shown.
            Activity lastActivity = FActivityStack.getInstance().getLastActivity();
            if (lastActivity != null)
            {
                Intent intent = new Intent(this, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // CLEAR_TASK works only with NEW_TASK: the login page replaces every screen of the
                // task, so back cannot return to a logged-in page.
                lastActivity.startActivity(intent);
            }
        }
    }

    /**
     * attachBaseContext runs before onCreate, so MultiDex.install here makes classes in secondary
     * dex files loadable before any onCreate code uses them. It comes after
     * super.attachBaseContext because it needs the base context. On API 21 and higher the platform
     * loads every dex file itself and the call does nothing.
     */
    @Override
    protected void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Fired through FAppBackgroundListener once this object has been added as a callback in
     * onCreateMainProcess.
     */
    @Override
    public void onBackground()
    {
        FLogger.get(AppLogger.class).info("App onBackground");

        // Runs after the info line above is written. The value 3 is passed unchanged to
        // FLogger.deleteLogFile.
        FLogger.deleteLogFile(3);

        // Mirrors requestStateChangeLogin in onForeground, so each switch between background and
        // foreground sends one of the two requests.
        CommonInterface.requestStateChangeLogout(null);
        // Temporary files of the default download manager are cleared each time the app goes to
        // the background.
        FDownloadManager.getDefault().deleteTempFile();
    }

    @Override
    public void onForeground()
    {
        FLogger.get(AppLogger.class).info("App onForeground");
        // Sent on every return to the foreground, before the agreement and clipboard checks below.
        CommonInterface.requestStateChangeLogin(null);

        // The clipboard is read only when the agreement no longer needs to be shown, and even then
        // only if the disk flag allows it.
        if (!AppStreamAgreement.getDefault().shouldShowAgreement())
        {
            // "enable_clipboard" defaults to true when nothing is stored. With no key saved the
            // flag is true and checkClipboard runs. With false saved under the key the check is
            // skipped.
            final boolean enable = FCache.disk().cacheBoolean().get("enable_clipboard", true);
            if (enable)
            {
                VideoUrlShareUtils.getInstance().checkClipboard();
            }
        }
    }

    /**
     * Logs each network type change together with this App instance. It receives nothing until
     * registerNetworkReceiver is called, and onCreateMainProcess does not call it.
     */
    private final FNetworkReceiver mNetworkReceiver = new FNetworkReceiver()
    {
        @Override
        protected void onNetworkChanged(int networkType)
        {
            FLogger.get(AppLogger.class).info(
                    new FLogBuilder()
                            .add("onNetworkChanged")
                            .pair("type", networkType)
                            .instance(App.this)
                            .toString()
            );
        }
    };

    /**
     * 监听网络变化
     */
    public void registerNetworkReceiver()
    {
        // Other code has to call this explicitly. It attaches mNetworkReceiver to this
        // Application.
        mNetworkReceiver.register(this);
    }

    /**
     * Only creation and destruction are logged. The other callbacks are empty because the
     * interface requires them.
     */
    private final Application.ActivityLifecycleCallbacks mActivityLifecycleCallbacks = new ActivityLifecycleCallbacks()
    {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState)
        {
            // Includes App.this, so each log line shows which Application instance saw the
            // activity.
            FLogger.get(AppLogger.class).info("activity onCreated " + activity + " " + App.this);
        }

        @Override
        public void onActivityDestroyed(Activity activity)
        {
            FLogger.get(AppLogger.class).info("activity onDestroyed " + activity);
        }

        @Override
        public void onActivityStarted(Activity activity)
        {
        }

        @Override
        public void onActivityResumed(Activity activity)
        {
        }

        @Override
        public void onActivityPaused(Activity activity)
        {
        }

        @Override
        public void onActivityStopped(Activity activity)
        {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState)
        {
        }
    };
}
