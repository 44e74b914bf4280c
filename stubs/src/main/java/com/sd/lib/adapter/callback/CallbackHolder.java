// Stand-in for the com.sd.lib adapter library: holds an adapter's item callbacks.
package com.sd.lib.adapter.callback;

import android.view.View;

public class CallbackHolder<T>
{
    private OnItemClickCallback<T> mOnItemClickCallback;
    private OnItemLongClickCallback<T> mOnItemLongClickCallback;

    public void setOnItemClickCallback(OnItemClickCallback<T> callback)
    {
        mOnItemClickCallback = callback;
    }

    public void setOnItemLongClickCallback(OnItemLongClickCallback<T> callback)
    {
        mOnItemLongClickCallback = callback;
    }

    public void notifyItemClickCallback(T item, View view)
    {
        if (mOnItemClickCallback != null)
        {
            mOnItemClickCallback.onItemClick(item, view);
        }
    }

    public boolean notifyItemLongClickCallback(T item, View view)
    {
        return mOnItemLongClickCallback != null && mOnItemLongClickCallback.onItemLongClick(item, view);
    }
}
