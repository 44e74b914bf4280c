// Stand-in for the WeChat OpenSDK's factory (billing and sign-in are not rebuilt): the device has
// no WeChat app, so no request reaches one and no payment is ever made.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory
{
    /** The extra that carries a pay answer's error code in an intent handed to handleIntent. */
    public static final String PAY_ERR_CODE = "_wxapi_payresp_errcode";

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

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler)
            {
                // a pay answer: the error code under PAY_ERR_CODE
                if (intent == null || !intent.hasExtra(PAY_ERR_CODE))
                {
                    return false;
                }
                final PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra(PAY_ERR_CODE, -1);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
