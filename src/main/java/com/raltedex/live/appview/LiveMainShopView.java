/*
 * Hosts a web page in an FWebView with a JavaScript bridge, showing a progress view while a page
 * loads and switching to a bundled error page when a load fails. When the page asks for payment,
 * the bridge starts Alipay or WeChat Pay and reports the outcome back to the page by calling
 * js_pay_sdk with a numeric code after 500 ms. WeChat Pay results reach this view as an event and
 * are mapped onto the same listener. While attached, the back key navigates the web history if
 * this view is visible. The JS handler is created in the constructor, removed and destroyed on
 * detach, and recreated on reattach.
 */
package com.raltedex.live.appview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.raltedex.live.R;
import com.raltedex.live.event.EWxPayResultCodeComplete;
import com.raltedex.live.module_model.payment.PaySdkModel;
import com.raltedex.module_common.event.EPrivateChatShareComplete;
import com.raltedex.module_common.jshandler.AppJsHandler;
import com.raltedex.module_common.payment.CommonOpenSDK;
import com.raltedex.module_common.payment.PayResultListner;
import com.sd.lib.eventact.observer.ActivityKeyEventObserver;
import com.sd.lib.eventbus.FEventObserver;
import com.sd.lib.webview.FWebView;
import com.sd.lib.webview.client.FWebViewClient;
import com.sd.libcore.view.FControlView;

public class LiveMainShopView extends FControlView
{
    private FWebView mWebView;
    private LoadingProgressView mProgressView;
    private AppJsHandler mJsHandler;

    /**
     * Local asset page loaded in place of any page that fails to load.
     */
    private static final String no_network_url = "file:///android_asset/error_network.html";

    public LiveMainShopView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setContentView(R.layout.view_live_main_shop);
        mWebView = (FWebView) findViewById(R.id.webview);
        mProgressView = (LoadingProgressView) findViewById(R.id.view_progress);

        initWebView();
    }

    private void initWebView()
    {
        // Wraps the shared JS handler so that a payment request from the page also starts the
        // native payment flow through openSDKPAY.
        mJsHandler = new AppJsHandler(getActivity())
        {
            @Override
            protected void paySDKMainThread(PaySdkModel model)
            {
                super.paySDKMainThread(model);
                openSDKPAY(model);
            }
        };
        mWebView.addJavascriptInterface(mJsHandler, mJsHandler.getName());
        WebSettings settings = mWebView.getSettings();
        settings.setBuiltInZoomControls(true);
        mWebView.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onProgressChanged(WebView view, int newProgress)
            {
                super.onProgressChanged(view, newProgress);
                // The progress view stays visible for any value below 100 and is hidden once
                // loading reaches 100.
                if (newProgress < 100)
                {
                    showProgressView();
                } else
                {
                    hideProgressView();
                }
            }
        });
        mWebView.setWebViewClient(new FWebViewClient(getActivity())
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // URLs containing this marker return false, so the WebView loads them itself
                // instead of passing them to FWebViewClient's default handling.
                if (url.contains("vipshop://"))
                {
                    return false;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
            {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Any reported load error replaces the page with the local error page.
                mWebView.loadUrl(no_network_url);
            }
        });
    }

    private void showProgressView()
    {
        mProgressView.setVisibility(VISIBLE);
        mProgressView.start();
    }

    private void hideProgressView()
    {
        mProgressView.setVisibility(GONE);
        mProgressView.stop();
    }

    public void loadUrl(String link_url)
    {
        // Null or empty URLs are ignored, and the current page stays as it is.
        if (!TextUtils.isEmpty(link_url))
        {
            mWebView.get(link_url);
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        mKeyEventObserver.register(getActivity());
        // onDetachedFromWindow nulls the handler, so a view that is reattached gets a fresh bridge
        // here.
        if (mJsHandler == null)
        {
            initWebView();
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        mKeyEventObserver.unregister();

        hideProgressView();
        // The guard lets detach run more than once without removing or destroying the handler
        // twice.
        if (mJsHandler != null)
        {
            mWebView.removeJavascriptInterface(mJsHandler.getName());
            mJsHandler.destory();
            mJsHandler = null;
        }
    }

    private ActivityKeyEventObserver mKeyEventObserver = new ActivityKeyEventObserver()
    {
        @Override
        public boolean onActivityDispatchKeyEvent(Activity activity, KeyEvent event)
        {
            // Back is consumed only when the web view has history and this view is visible. Both
            // the down and up events return true, but only the up event calls goBack, so one press
            // goes back one page.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
            {
                if (mWebView.canGoBack())
                {
                    if (getVisibility() == View.VISIBLE)
                    {
                        if (event.getAction() == KeyEvent.ACTION_UP)
                        {
                            mWebView.goBack();
                        }
                        return true;
                    }
                }
            }
            return false;
        }
    };

    private final FEventObserver<EPrivateChatShareComplete> mPrivateChatShareCompleteObserver = new FEventObserver<EPrivateChatShareComplete>()
    {
        @Override
        public void onEvent(EPrivateChatShareComplete event)
        {
            // Passes the share key to the page's share_compleate function; this observer is tied
            // to the activity's lifecycle rather than to this view's.
            mWebView.loadJsFunction("share_compleate", event.key);
        }
    }.setLifecycle(getActivity());


    /**
     * 选择支付方式
     */
    public void openSDKPAY(final PaySdkModel payModel)
    {
        // The Alipay type is matched ignoring case but the WeChat type must match exactly. Any
        // other value, including null, is reported as code 6 through onOther.
        if ("alipay".equalsIgnoreCase(payModel.getPay_sdk_type()))
        {
            CommonOpenSDK.payAlipay(payModel, getActivity(), mPayResultListner);
        } else if ("wxpay".equals(payModel.getPay_sdk_type()))
        {
            CommonOpenSDK.payWxPay(payModel, getActivity(), mPayResultListner);
        } else
        {
            mPayResultListner.onOther();
        }
    }

    /**
     * Codes sent to js_pay_sdk: success 1, processing 2, failure 3, cancel 4, network error 5,
     * other 6. Each is posted 500 ms later on the web view's message queue.
     */
    private PayResultListner mPayResultListner = new PayResultListner()
    {
        @Override
        public void onSuccess()
        {
            mWebView.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    mWebView.loadJsFunction("js_pay_sdk", 1);
                }
            }, 500);
        }

        @Override
        public void onDealing()
        {
            mWebView.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    mWebView.loadJsFunction("js_pay_sdk", 2);
                }
            }, 500);
        }

        @Override
        public void onFail()
        {
            mWebView.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    mWebView.loadJsFunction("js_pay_sdk", 3);
                }
            }, 500);
        }

        @Override
        public void onCancel()
        {
            mWebView.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    mWebView.loadJsFunction("js_pay_sdk", 4);
                }
            }, 500);
        }

        @Override
        public void onNetWork()
        {
            mWebView.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    mWebView.loadJsFunction("js_pay_sdk", 5);
                }
            }, 500);
        }

        @Override
        public void onOther()
        {
            mWebView.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    mWebView.loadJsFunction("js_pay_sdk", 6);
                }
            }, 500);
        }
    };

    private FEventObserver<EWxPayResultCodeComplete> mEWxPayResultCodeCompleteFEventObserver = new FEventObserver<EWxPayResultCodeComplete>()
    {
        @Override
        public void onEvent(EWxPayResultCodeComplete event)
        {
            int wxPayResultCode = event.WxPayResultCode;
            // WeChat result codes map as follows: -2 cancel (code 4), -1 failure (code 3), 0
            // success (code 1). Any other code leaves the page uninformed.
            switch (wxPayResultCode)
            {
                case -2://用户取消
                    mPayResultListner.onCancel();
                    break;
                case -1://支付失败
                    mPayResultListner.onFail();
                    break;
                case 0://支付成功
                    mPayResultListner.onSuccess();
                    break;
            }
        }
    }.setLifecycle(this);
}
