// Stand-in for the com.sd.lib im library: the result of an IM call.
package com.sd.lib.im.callback;

public abstract class FIMResultCallback<T>
{
    public abstract void onSuccess(T result);

    public abstract void onError(int code, String desc);
}
