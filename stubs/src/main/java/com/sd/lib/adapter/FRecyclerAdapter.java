// Stand-in for the com.sd.lib adapter library: a RecyclerView adapter over a DataHolder.
package com.sd.lib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sd.lib.adapter.callback.CallbackHolder;
import com.sd.lib.adapter.callback.ItemClickCallback;
import com.sd.lib.adapter.data.DataHolder;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;

import java.util.HashMap;
import java.util.Map;

public abstract class FRecyclerAdapter<T> extends RecyclerView.Adapter<FRecyclerViewHolder<T>> implements IAdapter<T>
{
    private Context mContext;
    private RecyclerView mRecyclerView;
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
            notifyItemRangeInserted(index, count);
        }

        @Override
        public void onDataRemoved(int index)
        {
            notifyItemRemoved(index);
        }

        @Override
        public void onDataUpdated(int index)
        {
            notifyItemChanged(index);
        }
    });

    public FRecyclerAdapter()
    {
    }

    public FRecyclerAdapter(Context context)
    {
        mContext = context;
    }

    /**
     * The context given, else that of the RecyclerView showing this adapter.
     */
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

    /**
     * Tells both the ItemClickCallback and the OnItemClickCallback of the holder.
     */
    public void notifyItemClickCallback(T item, View view)
    {
        if (mItemClickCallback != null)
        {
            mItemClickCallback.onItemClick(mDataHolder.indexOf(item), item, view);
        }
        mCallbackHolder.notifyItemClickCallback(item, view);
    }

    @Override
    public int getItemCount()
    {
        return mDataHolder.size();
    }

    @Override
    public void notifyItemViewChanged(int position)
    {
        if (position >= 0 && position < getItemCount())
        {
            notifyItemChanged(position);
        }
    }

    public FRecyclerViewHolder<T> getViewHolder(int position)
    {
        return mRecyclerView == null ? null : castHolder(mRecyclerView.findViewHolderForAdapterPosition(position));
    }

    /**
     * The holders of the item views the RecyclerView holds now, by adapter position.
     */
    public Map<Integer, FRecyclerViewHolder<T>> getAllViewHolder()
    {
        final Map<Integer, FRecyclerViewHolder<T>> map = new HashMap<>();
        if (mRecyclerView != null)
        {
            for (int i = 0; i < mRecyclerView.getChildCount(); i++)
            {
                final FRecyclerViewHolder<T> holder = castHolder(mRecyclerView.getChildViewHolder(mRecyclerView.getChildAt(i)));
                if (holder != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                {
                    map.put(holder.getAdapterPosition(), holder);
                }
            }
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    private FRecyclerViewHolder<T> castHolder(RecyclerView.ViewHolder holder)
    {
        return holder instanceof FRecyclerViewHolder ? (FRecyclerViewHolder<T>) holder : null;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView)
    {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        if (mContext == null)
        {
            mContext = recyclerView.getContext();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView)
    {
        super.onDetachedFromRecyclerView(recyclerView);
        if (mRecyclerView == recyclerView)
        {
            mRecyclerView = null;
        }
    }

    @NonNull
    @Override
    public FRecyclerViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        if (mContext == null)
        {
            mContext = parent.getContext();
        }
        final FRecyclerViewHolder<T> holder = onCreateVHolder(parent, viewType);
        holder.setAdapter(this);
        holder.dispatchCreate();
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull FRecyclerViewHolder<T> holder, int position)
    {
        final T model = mDataHolder.get(position);
        holder.setAdapter(this);
        holder.dispatchBindData(position, model);
        onBindData(holder, position, model);
    }

    public abstract FRecyclerViewHolder<T> onCreateVHolder(ViewGroup parent, int viewType);

    public void onBindData(FRecyclerViewHolder<T> holder, int position, T model)
    {
    }
}
