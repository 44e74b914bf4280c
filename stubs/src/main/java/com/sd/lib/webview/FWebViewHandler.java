// Stand-in for the com.sd.lib webview library: the app's hooks for every FWebView (settings, cookies shared with HTTP).
package com.sd.lib.webview;

import android.webkit.WebView;

import java.net.HttpCookie;
import java.util.List;

public abstract class FWebViewHandler
{
    /**
     * Called once for each new FWebView.
     */
    public void onInitWebView(WebView webView)
    {
    }

    /**
     * The HTTP cookies a page at this url gets, or null for none.
     */
    public List<HttpCookie> getHttpCookieForUrl(String url)
    {
        return null;
    }

    /**
     * Takes the cookies a page at this url holds after loading.
     */
    public void synchronizeWebViewCookieToHttp(String url, List<HttpCookie> listCookiesWebView)
    {
    }
}
