// Stand-in for the com.sd.lib webview library: a WebView with JavaScript on that hands cookies to and from the app's HTTP.
package com.sd.lib.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sd.lib.webview.client.FWebViewClient;

import java.net.HttpCookie;
import java.util.List;

public class FWebView extends WebView
{
    public FWebView(Context context)
    {
        this(context, null);
    }

    public FWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        final WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new FWebViewClient(context));
        setWebChromeClient(new WebChromeClient());
        final FWebViewHandler handler = FWebViewManager.getInstance().getWebViewHandler();
        if (handler != null)
        {
            handler.onInitWebView(this);
        }
    }

    /**
     * Loads the url with the HTTP cookies the handler gives for it.
     */
    public void get(String url)
    {
        if (url == null)
        {
            return;
        }
        final FWebViewHandler handler = FWebViewManager.getInstance().getWebViewHandler();
        final List<HttpCookie> cookies = handler == null ? null : handler.getHttpCookieForUrl(url);
        if (cookies != null)
        {
            final CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            for (HttpCookie cookie : cookies)
            {
                cookieManager.setCookie(url, cookie.getName() + "=" + cookie.getValue());
            }
        }
        loadUrl(url);
    }

    public void loadHtml(String html)
    {
        loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
    }

    /**
     * Calls the page's JavaScript function with the arguments, strings quoted.
     */
    public void loadJsFunction(String function, Object... args)
    {
        final StringBuilder sb = new StringBuilder("javascript:").append(function).append('(');
        for (int i = 0; i < args.length; i++)
        {
            if (i > 0)
            {
                sb.append(',');
            }
            final Object arg = args[i];
            if (arg instanceof CharSequence)
            {
                sb.append('\'').append(arg.toString().replace("\\", "\\\\").replace("'", "\\'")).append('\'');
            } else
            {
                sb.append(arg);
            }
        }
        sb.append(')');
        loadUrl(sb.toString());
    }
}
