// Stand-in for the com.sd.lib adapter library: a ViewPager adapter over a DataHolder, one view per item.
package com.sd.lib.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.sd.lib.adapter.data.DataHolder;

public abstract class FPagerAdapter<T> extends PagerAdapter implements IAdapter<T>
{
    private final Activity mActivity;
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
            notifyDataSetChanged();
        }

        @Override
        public void onDataRemoved(int index)
        {
            notifyDataSetChanged();
        }

        @Override
        public void onDataUpdated(int index)
        {
            notifyDataSetChanged();
        }
    });

    public FPagerAdapter()
    {
        this(null);
    }

    public FPagerAdapter(Activity activity)
    {
        mActivity = activity;
    }

    public Activity getActivity()
    {
        return mActivity;
    }

    @Override
    public DataHolder<T> getDataHolder()
    {
        return mDataHolder;
    }

    @Override
    public void notifyItemViewChanged(int position)
    {
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return mDataHolder.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object)
    {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object)
    {
        // pages are rebuilt after a data change
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position)
    {
        final View view = getView(container, position);
        final ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup)
        {
            ((ViewGroup) parent).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object)
    {
        container.removeView((View) object);
    }

    public abstract View getView(ViewGroup container, int position);
}
