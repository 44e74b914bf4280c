// Stand-in for Tencent IM (the real SDK needs Android-only native code and Tencent's IM cloud): a value callback.
package com.tencent.imsdk;

public interface TIMValueCallBack<T>
{
    void onError(int code, String desc);

    void onSuccess(T data);
}
