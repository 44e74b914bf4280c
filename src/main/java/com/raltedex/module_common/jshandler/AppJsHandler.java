package com.raltedex.module_common.jshandler;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.raltedex.live.module_model.payment.PaySdkModel;
import com.raltedex.module_common.event.EJsLogout;
import com.sd.lib.eventbus.FEventBus;
import com.sd.lib.utils.json.FJson;

/**
 * 网页js调用app的接口，网页里的对象名为getName()
 */
public class AppJsHandler
{
    private Activity mActivity;

    public AppJsHandler(Activity activity)
    {
        mActivity = activity;
    }

    public String getName()
    {
        return "App";
    }

    /**
     * 网页发起支付，参数为PaySdkModel的json
     */
    @JavascriptInterface
    public void paySDK(String json)
    {
        final PaySdkModel model = FJson.jsonToObject(json, PaySdkModel.class);
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                paySDKMainThread(model);
            }
        });
    }

    /**
     * 在主线程处理网页发起的支付，由显示网页的页面实现
     */
    protected void paySDKMainThread(PaySdkModel model)
    {
    }

    /**
     * 网页要求退出登录
     */
    @JavascriptInterface
    public void logout()
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                FEventBus.getDefault().post(new EJsLogout());
            }
        });
    }

    private void runOnUiThread(Runnable runnable)
    {
        final Activity activity = mActivity;
        if (activity != null && !activity.isFinishing())
        {
            activity.runOnUiThread(runnable);
        }
    }

    public void destory()
    {
        mActivity = null;
    }
}
