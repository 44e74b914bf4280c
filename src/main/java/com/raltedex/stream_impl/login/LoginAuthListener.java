/*
 * Adapts a UMAuthListener to an FCommonCallback. Completion forwards the platform's data map
 * unchanged, while an error or a cancel reports code -1. The two failures differ only in their
 * description text, and onStart does nothing.
 */
package com.raltedex.stream_impl.login;

import com.sd.libcore.utils.FCommonCallback;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Hands a platform's sign-in result to the login callback.
 */
class LoginAuthListener implements UMAuthListener
{
    private final FCommonCallback<Map<String, String>> mCallback;

    LoginAuthListener(FCommonCallback<Map<String, String>> callback)
    {
        mCallback = callback;
    }

    @Override
    public void onStart(SHARE_MEDIA platform)
    {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data)
    {
        mCallback.onSuccess(data);
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t)
    {
        // The throwable's message follows the prefix; a null message appears as the text null.
        mCallback.onError(-1, "授权失败：" + t.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action)
    {
        mCallback.onError(-1, "取消授权");
    }
}
