package com.raltedex.testing;

import android.app.Application;

import com.raltedex.live.common.JsonObjectConverter;
import com.raltedex.live.module.http.ModuleHttp;
import com.raltedex.stream_impl.http.HttpStreamAeskeyHandlerImpl;
import com.raltedex.stream_impl.http.HttpStreamApiUrlGetterImpl;
import com.raltedex.stream_impl.http.HttpStreamCommonParamGetterImpl;
import com.raltedex.stream_impl.login.LoginStreamInfoImpl;
import com.raltedex.stream_impl.login.LoginStreamLoginQQImpl;
import com.raltedex.stream_impl.login.LoginStreamLoginSinaImpl;
import com.raltedex.stream_impl.login.LoginStreamLoginWechatImpl;
import com.raltedex.stream_impl.society.SocietyStreamIsLeaderGetterImpl;
import com.raltedex.stream_impl.society.SocietyStreamTitleGetterImpl;
import com.sd.lib.cache.CacheConfig;
import com.sd.lib.context.FContext;
import com.sd.lib.stream.FStreamManager;
import com.sd.libcore.utils.FActivityStack;

/**
 * Robolectric's application (robolectric.properties) until the START issue compiles the
 * manifest's App; START removes this class and that line. It does what App.onCreateMainProcess
 * does for the http layer and the streams that area jobs need. HttpStreamResponseHandlerImpl (toasts, logout) is not
 * registered: it needs App to compile.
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

        CacheConfig.init(new CacheConfig.Builder()
                .setObjectConverter(new JsonObjectConverter())
                .build(this));
        ModuleHttp.init(this);
    }
}
