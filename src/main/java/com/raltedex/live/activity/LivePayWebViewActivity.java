/*
 * Shows a payment result page in a web view. `onCreate` reads the URL extra, registers an
 * `AppJsHandler` as a JavaScript interface under the handler's own name, and loads the page.
 * `onDestroy` removes and releases that handler, then posts `EPayWebViewClose` on the default
 * event bus so subscribers learn that the page has closed.
 */
package com.raltedex.live.activity;

import android.os.Bundle;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.event.EPayWebViewClose;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.module_common.jshandler.AppJsHandler;
import com.sd.lib.eventbus.FEventBus;
import com.sd.lib.title.FTitle;
import com.sd.lib.webview.FWebView;

/**
 * 充值支付结果
 */
public class LivePayWebViewActivity extends BaseActivity
{
    public static final String EXTRA_URL = "extra_url";

    private FWebView mWebView;
    private FTitle mTitleView;

    private String mUrl;
    private AppJsHandler mJsHandler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_live_pay_web);

        mWebView = (FWebView) findViewById(R.id.webview);
        // `mTitleView` is assigned only in `onCreateTitleView`, so that hook must have run before
        // this line.
        mTitleView.getItemMiddle().textTop().setText("详情");
        mUrl = getIntent().getStringExtra(EXTRA_URL);
        mJsHandler = new AppJsHandler(this);
        mWebView.addJavascriptInterface(mJsHandler, mJsHandler.getName());
        mWebView.get(mUrl);
    }

    @Override
    protected View onCreateTitleView() {
        mTitleView = new FTitle(this);
        return mTitleView;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        mWebView.removeJavascriptInterface(mJsHandler.getName());
        if (mJsHandler != null)
        {
            mJsHandler.destory();
            mJsHandler = null;
        }
        // Posted last, after the handler has been released.
        FEventBus.getDefault().post(new EPayWebViewClose());
    }
}
