/*
 * Opens a web page named by intent extras in a WebView with JavaScript on, and exposes an
 * AppJsHandler to the page under the handler's name. The title bar shows the passed title, or the
 * page's own title when none was passed, and a progress view shows while loading. Back steps
 * through WebView history before leaving the activity. onDestroy detaches the handler so later JS
 * calls no longer reach this activity.
 */
package com.raltedex.module_common.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ActAppWebviewBinding;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.module_common.jshandler.AppJsHandler;
import com.sd.lib.title.FTitle;
import com.sd.lib.webview.client.FWebViewClient;

/**
 * 打开网页：标题栏显示传入的标题或者网页的标题，网页可以调用AppJsHandler
 */
public class AppWebViewActivity extends BaseActivity
{
    /**
     * Intent keys: the URL to load, a fixed title (null or empty means the page title is used),
     * and whether the title bar shows, which defaults to true when the extra is absent.
     */
    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_IS_SHOW_TITLE = "extra_is_show_title";
    /**
     * 网页缩小到整个显示在屏幕里
     */
    public static final String EXTRA_IS_SCALE_TO_SHOW_ALL = "extra_is_scale_to_show_all";

    protected ActAppWebviewBinding mBinding;
    private FTitle mTitleView;
    /**
     * Object the page's JavaScript calls; created in onCreate and detached in onDestroy.
     */
    private AppJsHandler mJsHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_app_webview);
        mBinding = ActAppWebviewBinding.bind(getContentView());

        final String title = getIntent().getStringExtra(EXTRA_TITLE);
        // mTitleView must already exist here, so onCreateTitleView has to have run before this
        // line.
        mTitleView.getItemMiddle().textTop().setText(title);

        final WebSettings settings = mBinding.webview.getSettings();
        settings.setJavaScriptEnabled(true);
        // Defaults to true, so pages are zoomed out to fit the screen unless the extra is passed
        // as false.
        if (getIntent().getBooleanExtra(EXTRA_IS_SCALE_TO_SHOW_ALL, true))
        {
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
        }
        mJsHandler = new AppJsHandler(this);
        mBinding.webview.addJavascriptInterface(mJsHandler, mJsHandler.getName());
        mBinding.webview.setWebViewClient(new FWebViewClient(this));
        mBinding.webview.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onProgressChanged(WebView view, int newProgress)
            {
                super.onProgressChanged(view, newProgress);
                // Any progress below 100 keeps the indicator shown and running; 100 hides and
                // stops it.
                if (newProgress < 100)
                {
                    mBinding.viewProgress.setVisibility(View.VISIBLE);
                    mBinding.viewProgress.start();
                } else
                {
                    mBinding.viewProgress.setVisibility(View.GONE);
                    mBinding.viewProgress.stop();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle)
            {
                super.onReceivedTitle(view, pageTitle);
                // Uses the title captured from the intent: only when it was null or empty does the
                // page title replace the text.
                if (TextUtils.isEmpty(title))
                {
                    mTitleView.getItemMiddle().textTop().setText(pageTitle);
                }
            }
        });
        // Loads last, after settings, the JS interface and both clients are set, so the first page
        // already has them.
        mBinding.webview.get(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    protected View onCreateTitleView()
    {
        mTitleView = new FTitle(this);
        // Title bar visibility comes from EXTRA_IS_SHOW_TITLE, and the bar is shown when the extra
        // is absent.
        mTitleView.setVisibility(getIntent().getBooleanExtra(EXTRA_IS_SHOW_TITLE, true) ? View.VISIBLE : View.GONE);
        return mTitleView;
    }

    @Override
    public void onBackPressed()
    {
        // Back goes to the previous page in WebView history first; only with no history does the
        // activity handle it.
        if (mBinding.webview.canGoBack())
        {
            mBinding.webview.goBack();
        } else
        {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Removes the JS interface and clears the handler's activity, so the handler's
        // runOnUiThread stops posting work to this destroyed activity.
        mBinding.webview.removeJavascriptInterface(mJsHandler.getName());
        mJsHandler.destory();
    }
}
