// Stand-in for the com.sd.lib indicator library: an image indicator item for one page of a ViewPager.
package com.sd.lib.indicator.item.impl;

import android.content.Context;

import com.sd.lib.indicator.item.PagerIndicatorItem;

public class ImagePagerIndicatorItem extends ImageIndicatorItem implements PagerIndicatorItem
{
    public ImagePagerIndicatorItem(Context context)
    {
        super(context);
    }
}
