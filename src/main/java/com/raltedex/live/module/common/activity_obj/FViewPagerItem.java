/*
 * Per-activity holder item that keeps a reference to an FViewPager; init does nothing and destroy
 * clears the reference so the pager is not held after the item is destroyed.
 */
package com.raltedex.live.module.common.activity_obj;

import android.app.Activity;

import com.sd.lib.utils.extend.FActivityObjectHolder;
import com.sd.lib.viewpager.FViewPager;

public class FViewPagerItem extends FActivityObjectHolder.BaseItem
{
    private FViewPager mViewPager;

    public FViewPager getViewPager()
    {
        return mViewPager;
    }

    public void setViewPager(FViewPager viewPager)
    {
        mViewPager = viewPager;
    }

    @Override
    protected void initImpl(Activity activity)
    {

    }

    @Override
    protected void destroyImpl()
    {
        mViewPager = null;
    }
}
