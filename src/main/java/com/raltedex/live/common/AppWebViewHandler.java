/*
 * Makes every WebView identify the app in its user agent and shares cookies between WebView pages
 * and the HTTP client's cookie store. Cookie exchange works in both directions but only when the
 * page's host equals the host of the server URL from HostManager. Both cookie methods key the
 * store by the server URI, so cookies written from a page are the ones later handed back to pages
 * on that host.
 */
package com.raltedex.live.common;

import android.content.pm.PackageInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.raltedex.live.module.log.AppLogger;
import com.sd.lib.http.RequestManager;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.utils.context.FPackageUtil;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.webview.FWebViewHandler;

import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

public class AppWebViewHandler extends FWebViewHandler
{
    @Override
    public void onInitWebView(WebView webView)
    {
        final WebSettings ws = webView.getSettings();
        // Appending keeps the WebView's default agent tokens, and the leading space from
        // getAgentString separates them from the added ones.
        final String userAgent = ws.getUserAgentString() + getAgentString();
        ws.setUserAgentString(userAgent);
    }

    /**
     * Example: versionName "1.2", versionCode 12 and a 1080x1920 screen give " raltedex_app_sdk
     * sdk_type/android sdk_version_name/1.2 sdk_version/12 screen_width/1080 screen_height/1920".
     */
    public static String getAgentString()
    {
        final PackageInfo packageInfo = FPackageUtil.getPackageInfo();
        final StringBuilder sb = new StringBuilder();

        sb.append(" ");
        sb.append("raltedex_app_sdk");
        sb.append(" ");
        sb.append("sdk_type/android");
        sb.append(" ");
        sb.append("sdk_version_name/");
        sb.append(packageInfo.versionName);
        sb.append(" ");
        sb.append("sdk_version/");
        sb.append(packageInfo.versionCode);
        sb.append(" ");
        sb.append("screen_width/");
        sb.append(FResUtil.getScreenWidth());
        sb.append(" ");
        sb.append("screen_height/");
        sb.append(FResUtil.getScreenHeight());

        return sb.toString();
    }

    @Override
    public List<HttpCookie> getHttpCookieForUrl(String url)
    {
        try
        {
            final URI webViewUri = new URI(url);
            // The server URL is read again on every call, so a host change in HostManager applies
            // to the next page without reinitialising the WebView.
            final URI serverUri = new URI(HostManager.getInstance().getServerUrl());

            FLogger.get(AppLogger.class).info(
                    new FLogBuilder()
                            .clazz(AppWebViewHandler.class)
                            .add("getHttpCookieForUrl")
                            .pair("webViewHost", webViewUri.getHost())
                            .pair("httpHost", serverUri.getHost())
                            .toString());

            // only hand the http cookies to pages on the server's own host
            if (serverUri.getHost().equals(webViewUri.getHost()))
                return RequestManager.getInstance().getCookieStore().get(serverUri);
            else
                return null;
        } catch (URISyntaxException e)
        {
            e.printStackTrace();
            // An unparsable page or server URL gives the same null result as a host mismatch, so
            // the page gets no http cookies.
            return null;
        }

    }

    @Override
    public void synchronizeWebViewCookieToHttp(String url, List<HttpCookie> listCookiesWebView)
    {
        // Returning before any parsing means a null URL or an empty cookie list never touches the
        // shared cookie store.
        if (url == null || listCookiesWebView == null || listCookiesWebView.isEmpty())
            return;

        try
        {
            final URI webViewUri = new URI(url);
            final URI serverUri = new URI(HostManager.getInstance().getServerUrl());

            // only take over cookies from pages on the server's own host
            if (!serverUri.getHost().equals(webViewUri.getHost()))
                return;

            // Cookies are filed under the server URI, not the page URL, which is the same key
            // getHttpCookieForUrl reads them back with.
            RequestManager.getInstance().getCookieStore().add(serverUri, listCookiesWebView);
        } catch (URISyntaxException e)
        {
            e.printStackTrace();
        }
    }

}
