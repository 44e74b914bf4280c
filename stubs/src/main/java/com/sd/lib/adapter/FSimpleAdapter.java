// Stand-in for the com.sd.lib adapter library: a ListView/GridView adapter over a DataHolder.
package com.sd.lib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sd.lib.adapter.callback.CallbackHolder;
import com.sd.lib.adapter.callback.ItemClickCallback;
import com.sd.lib.adapter.data.DataHolder;

public abstract class FSimpleAdapter<T> extends BaseAdapter implements IAdapter<T>
{
    private Context mContext;
    private ItemClickCallback<T> mItemClickCallback;
    private final CallbackHolder<T> mCallbackHolder = new CallbackHolder<>();
    private final DataHolder<T> mDataHolder = new DataHolder<>(new DataHolder.Callback()
    {
        @Override
        public void onDataChanged()
        {
            notifyDataSetChanged();
        }

        @Override
        public void onDataInserted(int index, int count)
        {
            notifyDataSetChanged();
        }

        @Override
        public void onDataRemoved(int index)
        {
            notifyDataSetChanged();
        }

        @Override
        public void onDataUpdated(int index)
        {
            notifyDataSetChanged();
        }
    });

    public FSimpleAdapter()
    {
    }

    public FSimpleAdapter(Context context)
    {
        mContext = context;
    }

    public Context getContext()
    {
        return mContext;
    }

    @Override
    public DataHolder<T> getDataHolder()
    {
        return mDataHolder;
    }

    public CallbackHolder<T> getCallbackHolder()
    {
        return mCallbackHolder;
    }

    public void setItemClickCallback(ItemClickCallback<T> callback)
    {
        mItemClickCallback = callback;
    }

    public void notifyItemClickCallback(T item, View view)
    {
        if (mItemClickCallback != null)
        {
            mItemClickCallback.onItemClick(mDataHolder.indexOf(item), item, view);
        }
        mCallbackHolder.notifyItemClickCallback(item, view);
    }

    @Override
    public void notifyItemViewChanged(int position)
    {
        // a list view rebinds its visible rows, the changed one among them
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return mDataHolder.size();
    }

    @Override
    public T getItem(int position)
    {
        return mDataHolder.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (mContext == null)
        {
            mContext = parent.getContext();
        }
        if (convertView == null)
        {
            convertView = LayoutInflater.from(mContext).inflate(getLayoutId(position, null, parent), parent, false);
        }
        onBindData(position, convertView, parent, getItem(position));
        return convertView;
    }

    /**
     * the view with this id in a row
     */
    public static <V extends View> V get(int id, View convertView)
    {
        return convertView.findViewById(id);
    }

    public abstract int getLayoutId(int position, View convertView, ViewGroup parent);

    public abstract void onBindData(int position, View convertView, ViewGroup parent, T model);
}
