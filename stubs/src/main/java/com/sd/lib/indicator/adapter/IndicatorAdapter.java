// Stand-in for the com.sd.lib indicator library: creates the indicator item of each page.
package com.sd.lib.indicator.adapter;

import android.view.ViewGroup;

import com.sd.lib.indicator.item.IndicatorItem;

public abstract class IndicatorAdapter
{
    public IndicatorItem createIndicatorItem(int position, ViewGroup parent)
    {
        return onCreateIndicatorItem(position, parent);
    }

    /**
     * The returned item must be a View.
     */
    protected abstract IndicatorItem onCreateIndicatorItem(int position, ViewGroup parent);
}
