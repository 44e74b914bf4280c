// Stand-in for the WeChat OpenSDK's API handle (billing and sign-in are not rebuilt).
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI
{
    boolean registerApp(String appId);

    /** The API level of the installed WeChat app, 0 when none is installed. */
    int getWXAppSupportAPI();

    /** Hands a request to the WeChat app; false when it could not be sent. */
    boolean sendReq(BaseReq req);
}
