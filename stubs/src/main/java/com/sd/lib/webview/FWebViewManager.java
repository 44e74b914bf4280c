// Stand-in for the com.sd.lib webview library: holds the app's FWebViewHandler.
package com.sd.lib.webview;

public class FWebViewManager
{
    private static final FWebViewManager INSTANCE = new FWebViewManager();

    private FWebViewHandler mWebViewHandler;

    private FWebViewManager()
    {
    }

    public static FWebViewManager getInstance()
    {
        return INSTANCE;
    }

    public void setWebViewHandler(FWebViewHandler handler)
    {
        mWebViewHandler = handler;
    }

    public FWebViewHandler getWebViewHandler()
    {
        return mWebViewHandler;
    }
}
