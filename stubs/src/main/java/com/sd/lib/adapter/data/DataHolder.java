// Stand-in for the com.sd.lib adapter library: the list of items behind an adapter.
package com.sd.lib.adapter.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DataHolder<T>
{
    private final List<T> mData = new ArrayList<>();
    private final List<Callback> mCallbacks = new ArrayList<>();

    public DataHolder(Callback callback)
    {
        mCallbacks.add(callback);
    }

    public void addCallback(Callback callback)
    {
        mCallbacks.add(callback);
    }

    public void setData(List<? extends T> list)
    {
        // a copy first: the list may be this holder's own (getData())
        final List<T> items = list == null ? new ArrayList<>() : new ArrayList<>(list);
        mData.clear();
        mData.addAll(items);
        for (Callback c : mCallbacks)
        {
            c.onDataChanged();
        }
    }

    /**
     * The list itself: changes made to it show after the adapter's notifyDataSetChanged().
     */
    public List<T> getData()
    {
        return mData;
    }

    public int size()
    {
        return mData.size();
    }

    public T get(int index)
    {
        return (index >= 0 && index < mData.size()) ? mData.get(index) : null;
    }

    public int indexOf(Object item)
    {
        return mData.indexOf(item);
    }

    public void addData(T item)
    {
        addData(mData.size(), item);
    }

    public void addData(int index, T item)
    {
        mData.add(index, item);
        for (Callback c : mCallbacks)
        {
            c.onDataInserted(index, 1);
        }
    }

    public void addData(List<? extends T> list)
    {
        addData(mData.size(), list);
    }

    public void addData(int index, Collection<? extends T> list)
    {
        if (list == null || list.isEmpty())
        {
            return;
        }
        mData.addAll(index, list);
        for (Callback c : mCallbacks)
        {
            c.onDataInserted(index, list.size());
        }
    }

    public T removeData(int index)
    {
        if (index < 0 || index >= mData.size())
        {
            return null;
        }
        final T item = mData.remove(index);
        for (Callback c : mCallbacks)
        {
            c.onDataRemoved(index);
        }
        return item;
    }

    public boolean removeData(T item)
    {
        final int index = mData.indexOf(item);
        return index >= 0 && removeData(index) != null;
    }

    public void updateData(int index, T item)
    {
        if (index >= 0 && index < mData.size())
        {
            mData.set(index, item);
            for (Callback c : mCallbacks)
            {
                c.onDataUpdated(index);
            }
        }
    }

    /**
     * What the owning adapter does on each change.
     */
    public interface Callback
    {
        void onDataChanged();

        void onDataInserted(int index, int count);

        void onDataRemoved(int index);

        void onDataUpdated(int index);
    }
}
