// Stand-in for the com.sd.lib adapter library: item long-click callback.
package com.sd.lib.adapter.callback;

import android.view.View;

public interface OnItemLongClickCallback<T>
{
    boolean onItemLongClick(T item, View view);
}
