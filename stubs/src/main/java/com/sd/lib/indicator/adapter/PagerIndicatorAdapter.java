// Stand-in for the com.sd.lib indicator library: creates pager indicator items.
package com.sd.lib.indicator.adapter;

import android.view.ViewGroup;

import com.sd.lib.indicator.item.IndicatorItem;
import com.sd.lib.indicator.item.PagerIndicatorItem;

public abstract class PagerIndicatorAdapter extends IndicatorAdapter
{
    @Override
    protected final IndicatorItem onCreateIndicatorItem(int position, ViewGroup parent)
    {
        return onCreatePagerIndicatorItem(position, parent);
    }

    protected abstract PagerIndicatorItem onCreatePagerIndicatorItem(int position, ViewGroup parent);
}
