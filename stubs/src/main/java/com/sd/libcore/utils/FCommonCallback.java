// Stand-in for the com.sd.libcore library: a success/error callback.
package com.sd.libcore.utils;

public abstract class FCommonCallback<T>
{
    public abstract void onSuccess(T result);

    public void onError(int code, String desc)
    {
    }
}
