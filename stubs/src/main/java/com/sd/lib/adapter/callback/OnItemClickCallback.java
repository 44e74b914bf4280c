// Stand-in for the com.sd.lib adapter library: item click callback.
package com.sd.lib.adapter.callback;

import android.view.View;

public interface OnItemClickCallback<T>
{
    void onItemClick(T item, View view);
}
