// Stand-in for the WeChat OpenSDK's factory (billing and sign-in are not rebuilt): the device has
// no WeChat app, so no request reaches one and no payment is ever made.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory
{
    public static IWXAPI createWXAPI(Context context, String appId)
    {
        return new IWXAPI()
        {
            @Override
            public boolean registerApp(String id)
            {
                return id != null && !id.isEmpty();
            }

            @Override
            public int getWXAppSupportAPI()
            {
                return 0;
            }

            @Override
            public boolean sendReq(BaseReq req)
            {
                return false;
            }
        };
    }
}
