// Stand-in for the com.sd.lib indicator library: a row of indicator items, one per page of a ViewPager, the current one selected; a tap on an item selects its page.
package com.sd.lib.indicator.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sd.lib.indicator.adapter.IndicatorAdapter;
import com.sd.lib.indicator.item.IndicatorItem;

public class PagerIndicator extends FrameLayout
{
    private final LinearLayout mItemsLayout;
    private IndicatorAdapter mAdapter;
    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;

    public PagerIndicator(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mItemsLayout = new LinearLayout(context);
        mItemsLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(mItemsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setAdapter(IndicatorAdapter adapter)
    {
        mAdapter = adapter;
        rebuild();
    }

    /**
     * Follows this pager's pages; null detaches, leaving no item selected.
     */
    public void setViewPager(ViewPager viewPager)
    {
        if (mViewPager != null)
        {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
            mViewPager.removeOnAdapterChangeListener(mAdapterChangeListener);
        }
        setPagerAdapter(null);
        mViewPager = viewPager;
        if (viewPager != null)
        {
            viewPager.addOnPageChangeListener(mPageChangeListener);
            viewPager.addOnAdapterChangeListener(mAdapterChangeListener);
            setPagerAdapter(viewPager.getAdapter());
        }
        rebuild();
    }

    private void setPagerAdapter(PagerAdapter adapter)
    {
        if (mPagerAdapter != null)
        {
            mPagerAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mPagerAdapter = adapter;
        if (adapter != null)
        {
            adapter.registerDataSetObserver(mDataSetObserver);
        }
    }

    private void rebuild()
    {
        if (mViewPager == null)
        {
            // without a pager the items stay, none selected
            updateSelected(-1);
            return;
        }
        mItemsLayout.removeAllViews();
        final int count = mPagerAdapter == null ? 0 : mPagerAdapter.getCount();
        if (mAdapter != null)
        {
            for (int i = 0; i < count; i++)
            {
                final IndicatorItem item = mAdapter.createIndicatorItem(i, mItemsLayout);
                if (item instanceof View)
                {
                    final View view = (View) item;
                    // a tap on an item selects its page, unless the caller handles the item's clicks
                    if (!view.hasOnClickListeners())
                    {
                        final int position = i;
                        view.setOnClickListener(v -> mViewPager.setCurrentItem(position));
                    }
                    mItemsLayout.addView(view);
                }
            }
        }
        updateSelected(mViewPager.getCurrentItem());
    }

    private void updateSelected(int position)
    {
        for (int i = 0; i < mItemsLayout.getChildCount(); i++)
        {
            final View child = mItemsLayout.getChildAt(i);
            if (child instanceof IndicatorItem)
            {
                ((IndicatorItem) child).onSelectChanged(i == position);
            }
        }
    }

    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener()
    {
        @Override
        public void onPageSelected(int position)
        {
            updateSelected(position);
        }
    };

    private final ViewPager.OnAdapterChangeListener mAdapterChangeListener = new ViewPager.OnAdapterChangeListener()
    {
        @Override
        public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter)
        {
            setPagerAdapter(newAdapter);
            rebuild();
        }
    };

    private final DataSetObserver mDataSetObserver = new DataSetObserver()
    {
        @Override
        public void onChanged()
        {
            rebuild();
        }
    };
}
