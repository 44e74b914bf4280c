// Stand-in for the com.sd.lib adapter library: a selection over an adapter's items that follows its data.
package com.sd.lib.adapter.selectable;

import com.sd.lib.adapter.IAdapter;
import com.sd.lib.adapter.data.DataHolder;
import com.sd.lib.selectmanager.FSelectManager;

import java.util.List;

public class FAdapterSelectManager<T> extends FSelectManager<T>
{
    private final IAdapter<T> mAdapter;

    public FAdapterSelectManager(IAdapter<T> adapter)
    {
        mAdapter = adapter;
        adapter.getDataHolder().addCallback(new DataHolder.Callback()
        {
            @Override
            public void onDataChanged()
            {
                FAdapterSelectManager.this.onDataChanged(mAdapter.getDataHolder().getData());
            }

            @Override
            public void onDataInserted(int index, int count)
            {
                onDataChanged();
            }

            @Override
            public void onDataRemoved(int index)
            {
                onDataChanged();
            }

            @Override
            public void onDataUpdated(int index)
            {
                onDataChanged();
            }
        });
        setItems(adapter.getDataHolder().getData());
    }

    /**
     * Called with the adapter's items after each change of its data.
     */
    protected void onDataChanged(List<T> list)
    {
        setItems(list);
    }

    @Override
    protected void onSelectedChanged(boolean selected, T item)
    {
        super.onSelectedChanged(selected, item);
        mAdapter.notifyItemViewChanged(mAdapter.getDataHolder().indexOf(item));
    }
}
