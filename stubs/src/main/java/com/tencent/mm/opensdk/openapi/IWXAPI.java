// Stand-in for the WeChat OpenSDK's API handle (billing and sign-in are not rebuilt).
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI
{
    boolean registerApp(String appId);

    /** The API level of the installed WeChat app, 0 when none is installed. */
    int getWXAppSupportAPI();

    /** Hands a request to the WeChat app; false when it could not be sent. */
    boolean sendReq(BaseReq req);

    /** Hands the WeChat app's answer in the intent to the handler; false when it carries none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
