// Stand-in for the com.sd.lib adapter library: what the list, grid and pager adapters share.
package com.sd.lib.adapter;

import com.sd.lib.adapter.data.DataHolder;

public interface IAdapter<T>
{
    DataHolder<T> getDataHolder();

    /**
     * Shows the item at this position again.
     */
    void notifyItemViewChanged(int position);
}
