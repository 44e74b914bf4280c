// Stand-in for the com.sd.lib adapter library: a RecyclerView holder that binds one item.
package com.sd.lib.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sd.lib.adapter.FRecyclerAdapter;
import com.sd.lib.adapter.callback.CallbackHolder;

public class FRecyclerViewHolder<T> extends RecyclerView.ViewHolder
{
    private FRecyclerAdapter<T> mAdapter;

    public FRecyclerViewHolder(View itemView)
    {
        super(itemView);
    }

    public FRecyclerViewHolder(int layoutId, ViewGroup parent)
    {
        this(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public <V extends View> V findViewById(int id)
    {
        return itemView.findViewById(id);
    }

    public <V extends View> V get(int id)
    {
        return findViewById(id);
    }

    public void setAdapter(FRecyclerAdapter<T> adapter)
    {
        mAdapter = adapter;
    }

    public FRecyclerAdapter<T> getAdapter()
    {
        return mAdapter;
    }

    public CallbackHolder<T> getCallbackHolder()
    {
        return mAdapter.getCallbackHolder();
    }

    /**
     * Called once after the holder is created.
     */
    protected void onCreate()
    {
    }

    protected void onBindData(int position, T model)
    {
    }

    /**
     * The adapter's entry points to the two hooks above.
     */
    public final void dispatchCreate()
    {
        onCreate();
    }

    public final void dispatchBindData(int position, T model)
    {
        onBindData(position, model);
    }
}
