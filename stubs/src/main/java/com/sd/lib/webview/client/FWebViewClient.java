// Stand-in for the com.sd.lib webview library: loads web links in the WebView, opens other schemes with an app, syncs cookies back.
package com.sd.lib.webview.client;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sd.lib.webview.FWebViewHandler;
import com.sd.lib.webview.FWebViewManager;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

public class FWebViewClient extends WebViewClient
{
    private final Context mContext;

    public FWebViewClient(Context context)
    {
        mContext = context;
    }

    public Context getContext()
    {
        return mContext;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        if (url == null || url.startsWith("http://") || url.startsWith("https://"))
        {
            return false;
        }
        try
        {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (Exception e)
        {
            // no app takes this scheme
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
        final FWebViewHandler handler = FWebViewManager.getInstance().getWebViewHandler();
        final String cookie = url == null ? null : CookieManager.getInstance().getCookie(url);
        if (handler == null || cookie == null)
        {
            return;
        }
        final List<HttpCookie> list = new ArrayList<>();
        for (String pair : cookie.split(";"))
        {
            final int index = pair.indexOf('=');
            if (index > 0)
            {
                list.add(new HttpCookie(pair.substring(0, index).trim(), pair.substring(index + 1).trim()));
            }
        }
        handler.synchronizeWebViewCookieToHttp(url, list);
    }
}
