// Stand-in for the com.sd.lib viewpager library: turns a ViewPager's pages one after another, back to the first after the last.
package com.sd.lib.viewpager.helper;

import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class FPagerPlayer
{
    private static final long INTERVAL = 5000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ViewPager mViewPager;
    private boolean mPlaying;

    public void setViewPager(ViewPager viewPager)
    {
        mViewPager = viewPager;
    }

    public void startPlay()
    {
        stopPlay();
        mPlaying = true;
        mHandler.postDelayed(mPlayRunnable, INTERVAL);
    }

    public void stopPlay()
    {
        mPlaying = false;
        mHandler.removeCallbacks(mPlayRunnable);
    }

    private final Runnable mPlayRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            if (!mPlaying || mViewPager == null)
            {
                return;
            }
            final PagerAdapter adapter = mViewPager.getAdapter();
            final int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1)
            {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count);
            }
            mHandler.postDelayed(this, INTERVAL);
        }
    };
}
