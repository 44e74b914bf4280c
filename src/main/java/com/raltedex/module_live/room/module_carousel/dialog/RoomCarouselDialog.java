/*
 * Bottom-anchored dialog without dimming that shows a web page in a WebView sized to a fraction of
 * the screen height. The constructor registers an AppJsHandler as a JavaScript interface.
 * Dismissing the dialog removes and destroys that handler and clears the field. The next setData
 * call then creates and registers a fresh handler. Calling setData before show sizes the dialog
 * and loads the page.
 */
package com.raltedex.module_live.room.module_carousel.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.webkit.WebView;

import com.raltedex.live.R;
import com.raltedex.live.databinding.DialogRoomCarouselBinding;
import com.raltedex.module_common.jshandler.AppJsHandler;
import com.sd.lib.dialoger.Dialoger;
import com.sd.lib.dialoger.impl.FDialoger;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.webview.client.FWebViewClient;

public class RoomCarouselDialog extends FDialoger
{

    private DialogRoomCarouselBinding mBinding;
    private AppJsHandler mJsHandler;

    public RoomCarouselDialog(Activity activity)
    {
        super(activity);

        setContentView(R.layout.dialog_room_carousel);
        setCanceledOnTouchOutside(true);
        setPadding(0, 0, 0, 0);
        setGravity(Gravity.BOTTOM);
        setBackgroundDim(false);
        mBinding = DialogRoomCarouselBinding.bind(getContentView());
        mJsHandler = new AppJsHandler(getOwnerActivity());
        mBinding.viewWeb.addJavascriptInterface(mJsHandler, mJsHandler.getName());
        setOnDismissListener(new Dialoger.OnDismissListener()
        {
            @Override
            public void onDismiss(Dialoger dialoger)
            {
                // The null check stops a second dismiss from removing or destroying a handler that
                // is already gone.
                if (mJsHandler != null)
                {
                    mBinding.viewWeb.removeJavascriptInterface(mJsHandler.getName());
                    mJsHandler.destory();
                    mJsHandler = null;
                }
            }
        });
    }


    public void setData(String url, float ratio, boolean isTransparent)
    {
        // A ratio of 0 means the full screen height. For example, a ratio of 0.4 on a 2000px
        // screen gives 800px, and the int cast drops any fraction.
        if (ratio == 0)
        {
            ratio = 1;
        }
        int height = (int) (FResUtil.getScreenHeight() * ratio);
        FViewUtil.setHeight(getContentView(), height);
        // Re-registers a handler here because an earlier dismiss may have destroyed the previous
        // one.
        if (mJsHandler == null)
        {
            mJsHandler = new AppJsHandler(getOwnerActivity());
            mBinding.viewWeb.addJavascriptInterface(mJsHandler, mJsHandler.getName());
        }
        mBinding.viewWeb.get(url);
        // Each call installs a new client that captures this call's isTransparent value, replacing
        // the previous client. The background colour is applied when the page finishes loading.
        mBinding.viewWeb.setWebViewClient(new FWebViewClient(getContext()){
            @Override
            public void onPageFinished(WebView webView, String s)
            {
                super.onPageFinished(webView, s);
                if (isTransparent){
                    mBinding.viewWeb.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
                }else {
                    mBinding.viewWeb.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                }
            }
        });
    }
}
