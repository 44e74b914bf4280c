// Stand-in for the com.sd.lib viewpager library: pages an adapter's views as grids of a fixed number of cells.
package com.sd.lib.viewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.sd.lib.gridlayout.FGridLayout;

public class FGridViewPager extends FViewPager
{
    private int mItemCountPerPage = 1;
    private int mColumnCountPerPage = 1;
    private int mHorizontalSpacing;
    private int mVerticalSpacing;
    private BaseAdapter mGridAdapter;

    public FGridViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setGridItemCountPerPage(int count)
    {
        mItemCountPerPage = Math.max(1, count);
    }

    public void setGridColumnCountPerPage(int count)
    {
        mColumnCountPerPage = Math.max(1, count);
    }

    /**
     * The space between two columns: the drawable's width.
     */
    public void setGridVerticalDivider(Drawable drawable)
    {
        mHorizontalSpacing = drawable == null ? 0 : Math.max(0, drawable.getIntrinsicWidth());
    }

    /**
     * The space between two rows: the drawable's height.
     */
    public void setGridHorizontalDivider(Drawable drawable)
    {
        mVerticalSpacing = drawable == null ? 0 : Math.max(0, drawable.getIntrinsicHeight());
    }

    public void setGridAdapter(BaseAdapter adapter)
    {
        if (mGridAdapter != null)
        {
            mGridAdapter.unregisterDataSetObserver(mObserver);
        }
        mGridAdapter = adapter;
        if (adapter != null)
        {
            adapter.registerDataSetObserver(mObserver);
        }
        setAdapter(adapter == null ? null : mPagerAdapter);
    }

    private final DataSetObserver mObserver = new DataSetObserver()
    {
        @Override
        public void onChanged()
        {
            mPagerAdapter.notifyDataSetChanged();
        }
    };

    private final PagerAdapter mPagerAdapter = new PagerAdapter()
    {
        @Override
        public int getCount()
        {
            final int count = mGridAdapter == null ? 0 : mGridAdapter.getCount();
            return (count + mItemCountPerPage - 1) / mItemCountPerPage;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object)
        {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object)
        {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position)
        {
            final FGridLayout page = new FGridLayout(container.getContext());
            page.setSpanCount(mColumnCountPerPage);
            page.setHorizontalSpacing(mHorizontalSpacing);
            page.setVerticalSpacing(mVerticalSpacing);
            final int start = position * mItemCountPerPage;
            final int end = Math.min(start + mItemCountPerPage, mGridAdapter.getCount());
            for (int i = start; i < end; i++)
            {
                page.addView(mGridAdapter.getView(i, null, page));
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object)
        {
            container.removeView((View) object);
        }
    };
}
