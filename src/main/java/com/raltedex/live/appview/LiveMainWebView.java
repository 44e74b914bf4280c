/*
 * Hosts a web view that shows a progress indicator while a page loads, swaps in a local error page
 * when loading fails, and uses the Back key for web history while visible. Page scripts reach an
 * AppJsHandler, whose pay requests go to openSDKPAY; each payment outcome is reported to the page
 * by calling js_pay_sdk with a status code after 500 ms. Results arriving as
 * EWxPayResultCodeComplete events, and private-chat share completions, are forwarded to the page
 * in the same way. Attaching registers the Back observer and rebuilds a torn-down JS handler;
 * detaching undoes both.
 */
package com.raltedex.live.appview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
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

public class LiveMainWebView extends FControlView
{
    /**
     * 手动加载本地网络错误页面
     */
    private static final String no_network_url = "file:///android_asset/error_network.html";

    // ui
    private FWebView mWebView;
    private LoadingProgressView mProgressView;

    private AppJsHandler mJsHandler; // js接口

    /**
     * Consumes Back only when the web view has history and this view is visible. Both DOWN and UP
     * return true, so the activity never sees that press, but goBack runs only on UP, so one press
     * moves back exactly one page.
     */
    private ActivityKeyEventObserver mKeyEventObserver = new ActivityKeyEventObserver()
    {

        @Override
        public boolean onActivityDispatchKeyEvent(Activity activity, KeyEvent event)
        {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && mWebView.canGoBack() && getVisibility() == View.VISIBLE)
            {
                if (event.getAction() == KeyEvent.ACTION_UP)
                {
                    mWebView.goBack();
                }
                return true;
            }
            return false;
        }
    };


    /**
     * For each event, passes event.key to the page's JS function share_compleate, spelled exactly
     * as here.
     */
    private final FEventObserver<EPrivateChatShareComplete> mPrivateChatShareCompleteObserver = new FEventObserver<EPrivateChatShareComplete>()
    {
        @Override
        public void onEvent(EPrivateChatShareComplete event)
        {
            mWebView.loadJsFunction("share_compleate", event.key);
        }
    }.setLifecycle(getActivity());

    public LiveMainWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setContentView(R.layout.view_live_main_shop);
        mWebView = findViewById(R.id.webview);
        mProgressView = (LoadingProgressView) findViewById(R.id.view_progress);

        initWebView();
    }

    /**
     * 初始化webview
     */
    private void initWebView()
    {
        // The subclass keeps the base pay handling and then starts the SDK payment, so every pay
        // request from the page ends in a js_pay_sdk call.
        mJsHandler = new AppJsHandler(getActivity()) {
            @Override
            protected void paySDKMainThread(PaySdkModel model) {
                super.paySDKMainThread(model);

                openSDKPAY(model);
            }
        };
        // The handler is registered under its own getName(), and the same name is used to remove
        // it on detach.
        mWebView.addJavascriptInterface(mJsHandler, mJsHandler.getName());

        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onProgressChanged(WebView view, int newProgress)
            {
                super.onProgressChanged(view, newProgress);
                // Progress below 100 shows and starts the indicator, and 100 hides and stops it.
                // For example, 30, 70 and 100 show it twice and then hide it.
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
                // URLs containing this scheme string return false, so the WebView loads them
                // itself. All other URLs go through FWebViewClient's handling.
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
                // Any reported error replaces the current page with the local error asset.
                mWebView.loadUrl(no_network_url);
            }
        });
    }

    private void showProgressView()
    {
        mProgressView.setVisibility(View.VISIBLE);
        mProgressView.start();
    }

    private void hideProgressView()
    {
        mProgressView.setVisibility(View.GONE);
        mProgressView.stop();
    }

    /**
     * Null or empty URLs are ignored. Other URLs load through FWebView.get.
     */
    public void loadUrl(String url)
    {
        if (!TextUtils.isEmpty(url))
        {
            mWebView.get(url);
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        mKeyEventObserver.register(getActivity());
        // mJsHandler is null only after a detach, so only a re-attach rebuilds it. The constructor
        // has already built it for the first attach. Rebuilding also resets the chrome and web
        // clients.
        if (mJsHandler == null)
        {
            initWebView();
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Once unregistered, the Back key is no longer intercepted. The JS interface is removed
        // and destroyed on detach, and the null guard makes a repeat detach a no-op. A later
        // re-attach runs initWebView again, so the interface is added back.
        mKeyEventObserver.unregister();
        // Stopping the indicator here keeps it from running while the view is off the window.
        hideProgressView();
        if (mJsHandler != null)
        {
            mWebView.removeJavascriptInterface(mJsHandler.getName());
            mJsHandler.destory();
            mJsHandler = null;
        }
    }

    /**
     * 打开SDK Pay
     */
    public void openSDKPAY(PaySdkModel model)
    {
        // "alipay" matches in any case, but "wxpay" matches only exactly. Any other type reports
        // onOther, which sends code 6 to the page.
        if("alipay".equalsIgnoreCase(model.getPay_sdk_type()))
        {
            CommonOpenSDK.payAlipay(model,getActivity(),mPayResultListner);
        }else if("wxpay".equals(model.getPay_sdk_type()))
        {
            CommonOpenSDK.payWxPay(model,getActivity(),mPayResultListner);
        }else {
            mPayResultListner.onOther();
        }
    }


    /**
     * Each outcome maps to one fixed js_pay_sdk code: success 1, dealing 2, fail 3, cancel 4,
     * network 5, other 6. Each call is posted 500 ms later on the web view's queue.
     */
    private PayResultListner mPayResultListner = new PayResultListner() {
        @Override
        public void onSuccess() {
            mWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadJsFunction("js_pay_sdk", 1);
                }
            },500);
        }

        @Override
        public void onDealing() {
            mWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadJsFunction("js_pay_sdk", 2);
                }
            },500);
        }

        @Override
        public void onFail() {
            mWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadJsFunction("js_pay_sdk", 3);
                }
            },500);
        }

        @Override
        public void onCancel() {
            mWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadJsFunction("js_pay_sdk", 4);
                }
            },500);
        }

        @Override
        public void onNetWork() {
            mWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadJsFunction("js_pay_sdk", 5);
                }
            },500);
        }

        @Override
        public void onOther() {
            mWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadJsFunction("js_pay_sdk", 6);
                }
            },500);
        }
    };


    /**
     * Result code 0 maps to success (page code 1), -1 to fail (3) and -2 to cancel (4). Other
     * values are ignored. This observer is tied to this view's lifecycle, not the activity's.
     */
    private FEventObserver<EWxPayResultCodeComplete> mEWxPayResultCodeCompleteFEventObserver = new FEventObserver<EWxPayResultCodeComplete>() {
        @Override
        public void onEvent(EWxPayResultCodeComplete event) {
            switch (event.WxPayResultCode)
            {
                case 0:
                    mPayResultListner.onSuccess();
                    break;
                case -1:
                    mPayResultListner.onFail();
                    break;
                case -2:
                    mPayResultListner.onCancel();
                    break;
                default:
            }
        }
    }.setLifecycle(this);
}
