// Stand-in for Tencent IM (the real SDK needs Android-only native code and Tencent's IM cloud): a result callback.
package com.tencent.imsdk;

public interface TIMCallBack
{
    void onError(int code, String desc);

    void onSuccess();
}
