package com.raltedex.testing;

import android.app.Application;

import com.raltedex.live.common.JsonObjectConverter;
import com.raltedex.live.model.custommsg.CustomMsgAnchorRank;
import com.raltedex.live.model.custommsg.CustomMsgEndVideo;
import com.raltedex.live.model.custommsg.CustomMsgFans;
import com.raltedex.live.model.custommsg.CustomMsgGift;
import com.raltedex.live.model.custommsg.CustomMsgGroupImage;
import com.raltedex.live.model.custommsg.CustomMsgLight;
import com.raltedex.live.model.custommsg.CustomMsgLiveRedEnvelope;
import com.raltedex.live.model.custommsg.CustomMsgLiveVoteProp;
import com.raltedex.live.model.custommsg.CustomMsgLiveWishList;
import com.raltedex.live.model.custommsg.CustomMsgManagerTips;
import com.raltedex.live.model.custommsg.CustomMsgPopMsg;
import com.raltedex.live.model.custommsg.CustomMsgStopLive;
import com.raltedex.live.model.custommsg.CustomMsgText;
import com.raltedex.live.model.custommsg.CustomMsgViewerJoin;
import com.raltedex.live.model.custommsg.CustomMsgViewerQuit;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateGift;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateImage;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateText;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateUrl;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateVoice;
import com.raltedex.live.module.im.ModuleIM;
import com.raltedex.live.module.http.ModuleHttp;
import com.raltedex.live.module.http.stream.HttpStreamResponseHandler;
import com.raltedex.live.module.livesdk.tencent.push.TCPushSDK;
import com.raltedex.live.module_model.http.BaseResponse;
import com.raltedex.module_live.common.LiveInfo;
import com.raltedex.module_live.runnable.ConfigPushRunnable;
import com.raltedex.module_merchant.model.custommsg.CustomMsgMerchantShopping;
import com.raltedex.module_shop.model.custommsg.CustomMsgShopPush;
import com.raltedex.stream_impl.chat.ChatStreamSendGiftImpl;
import com.raltedex.stream_impl.common.ComStreamImageUploaderImpl;
import com.raltedex.stream_impl.common.ComStreamUserIdGetterImpl;
import com.raltedex.stream_impl.common.ComStreamUserInfoGetterImpl;
import com.raltedex.stream_impl.http.HttpStreamAeskeyHandlerImpl;
import com.raltedex.stream_impl.http.HttpStreamApiUrlGetterImpl;
import com.raltedex.stream_impl.http.HttpStreamCommonParamGetterImpl;
import com.raltedex.stream_impl.login.LoginStreamInfoImpl;
import com.raltedex.stream_impl.login.LoginStreamLoginQQImpl;
import com.raltedex.stream_impl.login.LoginStreamLoginSinaImpl;
import com.raltedex.stream_impl.login.LoginStreamLoginWechatImpl;
import com.raltedex.stream_impl.society.SocietyStreamIsLeaderGetterImpl;
import com.raltedex.stream_impl.society.SocietyStreamTitleGetterImpl;
import com.raltedex.stream_impl.stream.AppStreamWithdrawWXImpl;
import com.raltedex.stream_impl.im.IMStreamHandlerImpl;
import com.raltedex.stream_impl.im.IMStreamInfoGetterImpl;
import com.raltedex.stream_impl.im.IMStreamNewMsgImpl;
import com.raltedex.stream_impl.msg.MsgStreamPageLauncherImpl;
import com.raltedex.stream_impl.stream.AppStreamJoinRoomImpl;
import com.raltedex.stream_impl.common.ComStreamFriendSelectorImpl;
import com.raltedex.stream_impl.smv.SMVPublishStreamHandlerImpl;
import com.raltedex.stream_impl.smv.SMVRStreamInfoImpl;
import com.raltedex.stream_impl.smv.SMVStreamInfoImpl;
import com.raltedex.stream_impl.smv.SMVStreamMusicSelectorImpl;
import com.raltedex.stream_impl.smv.SMVStreamVideoPublisherImpl;
import com.raltedex.stream_impl.stream.AppStreamTeenModeImpl;
import com.raltedex.stream_impl.upload_image.UploadImageStreamInfoImpl;
import com.raltedex.stream_impl.umeng_share.ShareStreamInfoImpl;
import com.sd.lib.cache.CacheConfig;
import com.sd.lib.context.FContext;
import com.sd.lib.dldmgr.DownloadManagerConfig;
import com.sd.lib.http.IRequest;
import com.sd.lib.im.FIMManager;
import com.sd.lib.stream.DefaultStreamManager;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.libcore.utils.FActivityStack;

/**
 * Robolectric's application (robolectric.properties) until the START issue compiles the
 * manifest's App; START removes this class and that line. It does what App.onCreateMainProcess
 * does for the http layer and the streams that area jobs need. HttpStreamResponseHandlerImpl (toasts, logout) is not
 * registered: it needs App to compile; only its room_user_info step is done here.
 */
public class TestApplication extends Application
{
    @Override
    public void onCreate()
    {
        super.onCreate();
        FContext.set(this);
        FActivityStack.getInstance().setDebug(false);

        FStreamManager.getInstance().registerDefaultStream(HttpStreamAeskeyHandlerImpl.class);
        FStreamManager.getInstance().registerDefaultStream(HttpStreamApiUrlGetterImpl.class);
        FStreamManager.getInstance().registerDefaultStream(HttpStreamCommonParamGetterImpl.class);
        FStreamManager.getInstance().registerDefaultStream(SocietyStreamIsLeaderGetterImpl.class);
        FStreamManager.getInstance().registerDefaultStream(SocietyStreamTitleGetterImpl.class);
        FStreamManager.getInstance().registerDefaultStream(LoginStreamInfoImpl.class);
        FStreamManager.getInstance().registerDefaultStream(LoginStreamLoginQQImpl.class);
        FStreamManager.getInstance().registerDefaultStream(LoginStreamLoginSinaImpl.class);
        FStreamManager.getInstance().registerDefaultStream(LoginStreamLoginWechatImpl.class);
        DefaultStreamManager.INSTANCE.register(AppStreamTeenModeImpl.class);
        DefaultStreamManager.INSTANCE.register(AppStreamWithdrawWXImpl.class);

        // as App.initIM and App.registerDefaultStream do for the IM and private chat
        FIMManager.getInstance().registerMsgDataClass(CustomMsgPrivateText.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgPrivateVoice.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgPrivateImage.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgPrivateGift.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgPrivateUrl.class);
        // and the live room's messages
        FIMManager.getInstance().registerMsgDataClass(CustomMsgText.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgGift.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgPopMsg.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgViewerJoin.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgLiveRedEnvelope.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgLight.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgAnchorRank.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgGroupImage.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgLiveVoteProp.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgLiveWishList.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgViewerQuit.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgEndVideo.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgManagerTips.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgStopLive.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgShopPush.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgMerchantShopping.class);
        FIMManager.getInstance().registerMsgDataClass(CustomMsgFans.class);
        ModuleIM.init(this);
        FStreamManager.getInstance().registerDefaultStream(ComStreamUserIdGetterImpl.class);
        FStreamManager.getInstance().registerDefaultStream(ComStreamUserInfoGetterImpl.class);
        FStreamManager.getInstance().registerDefaultStream(IMStreamHandlerImpl.class);
        FStreamManager.getInstance().registerDefaultStream(IMStreamInfoGetterImpl.class);
        FStreamManager.getInstance().registerDefaultStream(IMStreamNewMsgImpl.class);
        FStreamManager.getInstance().registerDefaultStream(ChatStreamSendGiftImpl.class);
        FStreamManager.getInstance().registerDefaultStream(ComStreamImageUploaderImpl.class);
        FStreamManager.getInstance().registerDefaultStream(UploadImageStreamInfoImpl.class);
        FStreamManager.getInstance().registerDefaultStream(ShareStreamInfoImpl.class);
        FStreamManager.getInstance().registerDefaultStream(MsgStreamPageLauncherImpl.class);
        FStreamManager.getInstance().registerDefaultStream(AppStreamJoinRoomImpl.class);
        FStreamManager.getInstance().registerDefaultStream(ComStreamFriendSelectorImpl.class);
        FStreamManager.getInstance().registerDefaultStream(SMVPublishStreamHandlerImpl.class);
        FStreamManager.getInstance().registerDefaultStream(SMVStreamInfoImpl.class);
        FStreamManager.getInstance().registerDefaultStream(SMVRStreamInfoImpl.class);
        FStreamManager.getInstance().registerDefaultStream(SMVStreamMusicSelectorImpl.class);
        FStreamManager.getInstance().registerDefaultStream(SMVStreamVideoPublisherImpl.class);

        CacheConfig.init(new CacheConfig.Builder()
                .setObjectConverter(new JsonObjectConverter())
                .build(this));
        DownloadManagerConfig.init(new DownloadManagerConfig.Builder()
                .setDebug(false)
                .build(this));
        ModuleHttp.init(this);
        TCPushSDK.getInstance().setRunnableConfigDefault(new ConfigPushRunnable());
        // the room_user_info step of HttpStreamResponseHandlerImpl (which needs App): every reply's
        // fans-group info goes to the creator's rooms
        FStreamManager.getInstance().register(new HttpStreamResponseHandler()
        {
            @Override
            public void httpHandleResponse(BaseResponse response, IRequest request)
            {
                LiveInfo.updateRoomUserInfo(response.getRoom_user_info());
            }

            @Override
            public Object getTagForStream(Class<? extends FStream> clazz)
            {
                return null;
            }
        });
    }
}
