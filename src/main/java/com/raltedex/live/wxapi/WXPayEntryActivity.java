/*
 * A short-lived Activity that hands its launching Intent to the WeChat SDK, which calls back
 * onResp, and then finishes at once. Pay responses are posted as an EWxPayResultCodeComplete event
 * carrying the SDK error code; other response types and all requests are ignored.
 */
package com.raltedex.live.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.raltedex.live.event.EWxPayResultCodeComplete;
import com.sd.lib.eventbus.FEventBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果页，微信支付后由微信打开，把结果码以EWxPayResultCodeComplete发出
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
        // Finishing right after handling means the screen does not stay open, and the result
        // reaches the app only through the event bus.
        finish();
    }

    @Override
    public void onReq(BaseReq req)
    {
    }

    @Override
    public void onResp(BaseResp resp)
    {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX)
        {
            final EWxPayResultCodeComplete event = new EWxPayResultCodeComplete();
            event.WxPayResultCode = resp.errCode;
            FEventBus.getDefault().post(event);
        }
    }
}
