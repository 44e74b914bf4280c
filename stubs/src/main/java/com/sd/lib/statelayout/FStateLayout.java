// Stand-in for the com.sd.lib statelayout library: shows its content, or an empty view in its place.
package com.sd.lib.statelayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public class FStateLayout extends FrameLayout
{
    private final FStateView mEmptyView;
    private ShowType mShowType = ShowType.Content;
    private Adapter mAdapter;

    public FStateLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mEmptyView = new FStateView(context, "暂无数据");
        mEmptyView.setVisibility(GONE);
        addView(mEmptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public FStateView getEmptyView()
    {
        return mEmptyView;
    }

    public ShowType getShowType()
    {
        return mShowType;
    }

    public void setShowType(ShowType type)
    {
        if (type == null)
        {
            return;
        }
        mShowType = type;
        final boolean empty = type == ShowType.Empty;
        mEmptyView.setVisibility(empty ? VISIBLE : GONE);
        for (int i = 0; i < getChildCount(); i++)
        {
            final View child = getChildAt(i);
            if (child != mEmptyView)
            {
                child.setVisibility(empty ? INVISIBLE : VISIBLE);
            }
        }
    }

    /**
     * From now on the shown state follows whether this adapter is empty.
     */
    public void setAdapter(Adapter adapter)
    {
        if (mAdapter != null)
        {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = adapter;
        if (adapter != null)
        {
            adapter.registerDataSetObserver(mDataSetObserver);
            mDataSetObserver.onChanged();
        }
    }

    private final DataSetObserver mDataSetObserver = new DataSetObserver()
    {
        @Override
        public void onChanged()
        {
            setShowType(mAdapter.getCount() > 0 ? ShowType.Content : ShowType.Empty);
        }
    };

    /**
     * Shows the empty view if the list in the content has no items, else the content.
     */
    public void autoEmpty()
    {
        final int count = findItemCount(this);
        setShowType(count == 0 ? ShowType.Empty : ShowType.Content);
    }

    /**
     * The item count of the first list found in the content, -1 if there is none.
     */
    private int findItemCount(ViewGroup group)
    {
        for (int i = 0; i < group.getChildCount(); i++)
        {
            final View child = group.getChildAt(i);
            if (child == mEmptyView)
            {
                continue;
            }
            if (child instanceof RecyclerView)
            {
                final RecyclerView.Adapter<?> adapter = ((RecyclerView) child).getAdapter();
                return adapter == null ? 0 : adapter.getItemCount();
            }
            if (child instanceof AdapterView)
            {
                final Adapter adapter = ((AdapterView<?>) child).getAdapter();
                return adapter == null ? 0 : adapter.getCount();
            }
            if (child instanceof ViewGroup)
            {
                final int count = findItemCount((ViewGroup) child);
                if (count >= 0)
                {
                    return count;
                }
            }
        }
        return -1;
    }

    public enum ShowType
    {
        Content,
        Empty
    }
}
