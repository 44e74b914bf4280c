/*
 * Bridge object that a WebView exposes so page JavaScript can call paySDK, logout and
 * sharePrivateChat. These calls arrive on a WebView thread, so each hops to the activity's UI
 * thread through runOnUiThread. That hop is silently dropped once destory has cleared the activity
 * or the activity is finishing. Payment goes to paySDKMainThread for a subclass to handle, logout
 * becomes an EJsLogout event, and sharing opens the contact picker and sends the page's URL
 * message to each chosen friend.
 */
package com.raltedex.module_common.jshandler;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.raltedex.live.activity.SelectContactsActivity;
import com.raltedex.live.module.chat.business.PrivateChatBusiness;
import com.raltedex.live.module.chat.model.ChatUrlMsgModel;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module_model.payment.PaySdkModel;
import com.raltedex.module_common.event.EJsLogout;
import com.raltedex.module_common.event.EPrivateChatShareComplete;
import com.sd.lib.eventact.observer.ActivityResultObserver;
import com.sd.lib.eventbus.FEventBus;
import com.sd.lib.utils.json.FJson;

import java.util.List;

/**
 * 网页js调用app的接口，网页里的对象名为getName()
 */
public class AppJsHandler
{
    /**
     * Request code the result observer matches to pick out the contact picker's answer.
     */
    private static final int REQUEST_SHARE_GOODS = 1001;

    private Activity mActivity;

    public AppJsHandler(Activity activity)
    {
        mActivity = activity;
    }

    public String getName()
    {
        // Name under which the page sees this object; AppWebViewActivity uses it both to add and
        // to remove the interface.
        return "App";
    }

    /**
     * 网页发起支付，参数为PaySdkModel的json
     */
    @JavascriptInterface
    public void paySDK(String json)
    {
        // The JSON is parsed on the calling thread; only the handling moves to the UI thread.
        final PaySdkModel model = FJson.jsonToObject(json, PaySdkModel.class);
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                paySDKMainThread(model);
            }
        });
    }

    /**
     * 在主线程处理网页发起的支付，由显示网页的页面实现
     */
    protected void paySDKMainThread(PaySdkModel model)
    {
    }

    /**
     * 网页要求退出登录
     */
    @JavascriptInterface
    public void logout()
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                FEventBus.getDefault().post(new EJsLogout());
            }
        });
    }

    /**
     * 网页把商品分享给私聊好友，参数为{"key":分享完成时回传网页,"title":标题,"url":商品网址}：选好友，
     * 给每个好友发网址消息
     */
    @JavascriptInterface
    public void sharePrivateChat(final String json)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // Checked again on the UI thread because destory may have run after the task was
                // posted.
                if (mActivity == null)
                    return;
                // Registered before the picker starts, so the result cannot arrive before a
                // listener is in place.
                new ActivityResultObserver()
                {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
                    {
                        // Other request codes are ignored and leave the observer registered; the
                        // matching one unregisters first, so a later result isn't handled twice.
                        if (requestCode != REQUEST_SHARE_GOODS)
                            return;
                        unregister();
                        // On cancel the observer is already gone, and nothing is sent or posted.
                        if (resultCode != Activity.RESULT_OK)
                            return;
                        for (UserModel friend : (List<UserModel>) data.getSerializableExtra(SelectContactsActivity.KEY_SELECTED_FRIEND))
                        {
                            // Each friend gets its own PrivateChatBusiness, destroyed right after
                            // sending, and the same JSON is parsed as the URL message each time.
                            final PrivateChatBusiness business = new PrivateChatBusiness(getName(), friend.getUser_id());
                            business.sendIMUrl(FJson.jsonToObject(json, ChatUrlMsgModel.class));
                            business.onDestroy();
                        }
                        // The completion event is parsed from the same JSON, so its key field
                        // carries the page's key.
                        FEventBus.getDefault().post(FJson.jsonToObject(json, EPrivateChatShareComplete.class));
                    }
                }.register(mActivity);
                mActivity.startActivityForResult(new Intent(mActivity, SelectContactsActivity.class)
                        .putExtra(SelectContactsActivity.KEY_SHARE_GOODS, true), REQUEST_SHARE_GOODS);
            }
        });
    }

    private void runOnUiThread(Runnable runnable)
    {
        final Activity activity = mActivity;
        // Work posted while the activity is null or finishing is dropped, not queued.
        if (activity != null && !activity.isFinishing())
        {
            activity.runOnUiThread(runnable);
        }
    }

    public void destory()
    {
        mActivity = null;
    }
}
