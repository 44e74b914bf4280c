// Stand-in for the com.sd.lib adapter library: item click callback with the item's position.
package com.sd.lib.adapter.callback;

import android.view.View;

public interface ItemClickCallback<T>
{
    void onItemClick(int position, T item, View view);
}
