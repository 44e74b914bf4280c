// Stand-in for the com.sd.lib views library: a RecyclerView with layout-manager and divider helpers.
package com.sd.lib.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FRecyclerView extends RecyclerView
{
    public FRecyclerView(Context context)
    {
        this(context, null);
    }

    public FRecyclerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // a vertical list until the caller picks another layout
        setLinearLayoutManager(VERTICAL);
    }

    public void setLinearLayoutManager(int orientation)
    {
        setLayoutManager(new LinearLayoutManager(getContext(), orientation, false));
    }

    public void setGridLayoutManager(int orientation, int spanCount)
    {
        setLayoutManager(new GridLayoutManager(getContext(), spanCount, orientation, false));
    }

    public GridLayoutManager getGridLayoutManager()
    {
        final LayoutManager manager = getLayoutManager();
        return manager instanceof GridLayoutManager ? (GridLayoutManager) manager : null;
    }

    public int getItemCount()
    {
        final Adapter<?> adapter = getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * A line under each row but the last, as thick as the drawable is high.
     */
    public void addDividerHorizontal(Drawable drawable)
    {
        addItemDecoration(new Divider(drawable, true));
    }

    /**
     * A line right of each column but the last, as thick as the drawable is wide.
     */
    public void addDividerVertical(Drawable drawable)
    {
        addItemDecoration(new Divider(drawable, false));
    }

    private static final class Divider extends ItemDecoration
    {
        private final Drawable mDrawable;
        private final boolean mHorizontal;

        Divider(Drawable drawable, boolean horizontal)
        {
            mDrawable = drawable;
            mHorizontal = horizontal;
        }

        private int getSize()
        {
            final int size = mHorizontal ? mDrawable.getIntrinsicHeight() : mDrawable.getIntrinsicWidth();
            return Math.max(size, 1);
        }

        private boolean hasDivider(View child, RecyclerView parent)
        {
            final int position = parent.getChildAdapterPosition(child);
            final int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
            if (position == NO_POSITION)
            {
                return false;
            }
            final LayoutManager manager = parent.getLayoutManager();
            if (manager instanceof GridLayoutManager)
            {
                final GridLayoutManager grid = (GridLayoutManager) manager;
                final int spanCount = grid.getSpanCount();
                final GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
                final boolean alongRows = (grid.getOrientation() == VERTICAL) == mHorizontal;
                if (alongRows)
                {
                    // not in the last row (or column) of the grid
                    return lookup.getSpanGroupIndex(position, spanCount) < lookup.getSpanGroupIndex(count - 1, spanCount);
                }
                final int spanIndex = lookup.getSpanIndex(position, spanCount);
                return spanIndex + lookup.getSpanSize(position) < spanCount;
            }
            if (manager instanceof LinearLayoutManager)
            {
                final boolean alongItems = (((LinearLayoutManager) manager).getOrientation() == VERTICAL) == mHorizontal;
                return alongItems && position < count - 1;
            }
            return false;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state)
        {
            if (hasDivider(view, parent))
            {
                if (mHorizontal)
                {
                    outRect.bottom = getSize();
                } else
                {
                    outRect.right = getSize();
                }
            }
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull State state)
        {
            for (int i = 0; i < parent.getChildCount(); i++)
            {
                final View child = parent.getChildAt(i);
                if (!hasDivider(child, parent))
                {
                    continue;
                }
                if (mHorizontal)
                {
                    mDrawable.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + getSize());
                } else
                {
                    mDrawable.setBounds(child.getRight(), child.getTop(), child.getRight() + getSize(), child.getBottom());
                }
                mDrawable.draw(c);
            }
        }
    }
}
